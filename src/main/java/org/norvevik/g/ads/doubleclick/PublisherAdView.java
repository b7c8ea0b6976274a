package org.norvevik.g.ads.doubleclick;

import org.norvevik.g.ads.AdSize;

/**
 * The publisher ad view of the org.norvevik.g layer. Its conversion takes an {@link AdSize} to the size of the
 * services side; only one side is built into this app, so it hands the size on.
 */
public final class PublisherAdView {
    private PublisherAdView() {}

    public static Object a(AdSize adSize) {
        return adSize;
    }
}
