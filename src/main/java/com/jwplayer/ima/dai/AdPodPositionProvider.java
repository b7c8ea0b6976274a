/*
 * Labels IMA DAI ad pods for the shared ad-break reporting in AdBreakBase: it sets the ad system
 * name before delegating, and classifies each pod by its time offset.
 */
package com.jwplayer.ima.dai;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.jwplayer.ima.AdBreakBase;
import com.longtailvideo.jwplayer.config.PlayerConfig;

import java.util.HashMap;
import java.util.Locale;

public final class AdPodPositionProvider extends AdBreakBase {
    public boolean isCueSource;
    public boolean isFirstPod;

    @Override
    public final String getAdSystem(Ad ad, HashMap adConfigUpdate) {
        adSystem = "IMA_DAI";
        return super.getAdSystem(ad, adConfigUpdate);
    }

    /**
     * Checks run in order: offset 0 is "pre"; a pod ending at or past the content duration, or
     * offset -1, is "post". For example, offset 600, max 30 and duration 620 give 630 ≥ 620, so
     * "post".
     */
    @Override
    public final String getPodPosition(AdPodInfo podInfo) {
        double timeOffset = podInfo.getTimeOffset();
        if (timeOffset == 0d) {
            return "PRE".toLowerCase(Locale.US);
        }
        if (timeOffset + podInfo.getMaxDuration() >= contentPlayer.getDuration() || timeOffset == -1d) {
            return "POST".toLowerCase(Locale.US);
        }
        return "MID".toLowerCase(Locale.US);
    }

    public AdPodPositionProvider(PlayerConfig config) {
        super(config);
    }
}
