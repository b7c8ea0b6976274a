package com.jwplayer.pub.api.events;

import androidx.annotation.NonNull;

/**
 * Reasons ad playback can start; toString returns the stored string, e.g. AUTO_START gives
 * "autostart".
 */
public enum AdPlayReason {
    AUTO_START("autostart"),
    INTERACTION("interaction"),
    CLICK_THROUGH("clickthrough"),
    VIEWABLE("viewable"),
    EXTERNAL("external"),
    UNKNOWN("unknown");

    public final String b;

    AdPlayReason(String value) {
        this.b = value;
    }

    @NonNull
    @Override
    public final String toString() {
        return b;
    }
}
