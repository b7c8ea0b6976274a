// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): the player.
package com.jwplayer.pub.api;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.listeners.EventListener;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;

/**
 * Only a part of the SDK's JWPlayer calls is declared here; the SDK player also has others, such
 * as seek.
 */
public interface JWPlayer {
    void setup(PlayerConfig config);

    PlayerConfig getConfig();

    void play();

    void pause();

    void stop();

    PlayerState getState();

    double getPosition();

    double getDuration();

    void playlistItem(int index);

    int getPlaylistIndex();

    void setMute(boolean mute);

    boolean getMute();

    void setFullscreen(boolean fullscreen, boolean allowRotation);

    boolean getFullscreen();

    void setFullscreenHandler(FullscreenHandler handler);

    boolean addListener(EventType type, EventListener listener);

    boolean removeListener(EventType type, EventListener listener);

    interface PlayerInitializationListener {
        void onPlayerInitialized(JWPlayer player);
    }
}
