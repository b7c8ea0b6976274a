// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): the event of type AdSkipped.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdSkippedEvent {
    private final JWPlayer player;

    public AdSkippedEvent(JWPlayer player) {
        this.player = player;
    }

    public JWPlayer getPlayer() { return player; }
}
