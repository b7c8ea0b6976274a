/*
 * Reasons playback can pause, each carrying the string form that toString returns.
 */
package com.jwplayer.pub.api;

import androidx.annotation.NonNull;

public enum PauseReason {
    EXTERNAL("external"),
    INTERACTION("interaction"),
    CLICK_THROUGH("clickthrough"),
    VIEWABLE("viewable"),
    SETTINGS_INTERACTION("settingsInteraction"),
    RELATED_INTERACTION("related-interaction"),
    AUTO_START("autostart"),
    UNKNOWN("unknown");

    public final String b;

    PauseReason(String value) {
        this.b = value;
    }

    /**
     * Returns the stored string rather than the constant name, e.g. SETTINGS_INTERACTION gives
     * "settingsInteraction".
     */
    @NonNull
    @Override
    public final String toString() {
        return b;
    }
}
