// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): the base of the IMA advertising configurations.
package com.jwplayer.pub.api.configuration.ads.ima;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;

public abstract class AdvertisingWithImaConfig extends AdvertisingConfig {
}
