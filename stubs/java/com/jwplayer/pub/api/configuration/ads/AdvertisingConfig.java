// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): the base of the advertising configurations.
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdBreak;

import java.util.List;

public abstract class AdvertisingConfig {
    public abstract List<AdBreak> getSchedule();
}
