// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): the configuration of which control groups show.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.UiGroup;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class UiConfig {
    private final Set<UiGroup> shown;

    private UiConfig(Set<UiGroup> shown) {
        this.shown = Collections.unmodifiableSet(shown);
    }

    public boolean isUiGroupVisible(UiGroup group) { return shown.contains(group); }

    public static final class Builder {
        private final EnumSet<UiGroup> shown = EnumSet.allOf(UiGroup.class);

        public Builder displayAllControls() {
            shown.addAll(EnumSet.allOf(UiGroup.class));
            return this;
        }

        public Builder hideAllControls() {
            shown.clear();
            return this;
        }

        public Builder show(UiGroup group) {
            shown.add(group);
            return this;
        }

        public Builder hide(UiGroup group) {
            shown.remove(group);
            return this;
        }

        public UiConfig build() { return new UiConfig(EnumSet.copyOf(shown.isEmpty() ? EnumSet.noneOf(UiGroup.class) : shown)); }
    }
}
