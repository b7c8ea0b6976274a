/*
 * Reasons playback can start, each carrying its own string form; it also covers playlist advance,
 * repeat and related autoplay.
 */
package com.jwplayer.pub.api;

import androidx.annotation.NonNull;

public enum PlayReason {
    EXTERNAL("external"),
    INTERACTION("interaction"),
    CLICK_THROUGH("clickthrough"),
    PLAY_LIST("playlist"),
    VIEWABLE("viewable"),
    SETTINGS_INTERACTION("settingsInteraction"),
    RELATED_INTERACTION("related-interaction"),
    AUTO_START("autostart"),
    REPEAT_CONTENT("repeat"),
    RELATED_AUTO("related-auto"),
    UNKNOWN("unknown");

    public final String b;

    PlayReason(String value) {
        this.b = value;
    }

    /**
     * Returns the stored string, not the constant name, e.g. REPEAT_CONTENT gives "repeat" and
     * PLAY_LIST gives "playlist".
     */
    @NonNull
    @Override
    public final String toString() {
        return b;
    }
}
