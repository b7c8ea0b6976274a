// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): the event of type Fullscreen.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class FullscreenEvent {
    private final JWPlayer player;
    private final boolean fullscreen;

    public FullscreenEvent(JWPlayer player, boolean fullscreen) {
        this.player = player;
        this.fullscreen = fullscreen;
    }

    public JWPlayer getPlayer() { return player; }

    public boolean getFullscreen() { return fullscreen; }
}
