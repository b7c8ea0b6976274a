package com.jwplayer.pub.api.events;

import androidx.annotation.NonNull;

/**
 * Reasons ad playback can pause; toString returns each value's string form, e.g. "clickthrough".
 */
public enum AdPauseReason {
    INTERACTION("interaction"),
    CLICK_THROUGH("clickthrough"),
    VIEWABLE("viewable"),
    EXTERNAL("external"),
    UNKNOWN("unknown");

    public final String b;

    AdPauseReason(String value) {
        this.b = value;
    }

    @NonNull
    @Override
    public final String toString() {
        return b;
    }
}
