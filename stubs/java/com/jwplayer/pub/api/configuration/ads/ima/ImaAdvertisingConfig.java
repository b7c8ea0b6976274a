// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): IMA advertising with an ad schedule.
package com.jwplayer.pub.api.configuration.ads.ima;

import com.jwplayer.pub.api.media.ads.AdBreak;

import java.util.ArrayList;
import java.util.List;

public final class ImaAdvertisingConfig extends AdvertisingWithImaConfig {
    private final List<AdBreak> schedule;

    private ImaAdvertisingConfig(List<AdBreak> schedule) {
        this.schedule = schedule;
    }

    @Override
    public List<AdBreak> getSchedule() { return schedule; }

    public static final class Builder {
        private List<AdBreak> schedule = new ArrayList<>();

        public Builder schedule(List<AdBreak> breaks) {
            schedule = breaks == null ? new ArrayList<>() : new ArrayList<>(breaks);
            return this;
        }

        public ImaAdvertisingConfig build() { return new ImaAdvertisingConfig(schedule); }
    }
}
