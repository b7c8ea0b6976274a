// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): the event of type AdError.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdErrorEvent {
    private final JWPlayer player;
    private final String message;

    public AdErrorEvent(JWPlayer player, String message) {
        this.player = player;
        this.message = message;
    }

    public JWPlayer getPlayer() { return player; }

    public String getMessage() { return message; }
}
