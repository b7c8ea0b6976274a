/*
 * Empties a shared list of playlist items on every playlist item event. When j() is called, it
 * removes itself from the dispatcher's PLAYLIST_ITEM events. Both public fields must be assigned
 * before use, because neither method checks them for null.
 */
package com.longtailvideo.jwplayer.playlist;

import com.jwplayer.lifecycle.d_2;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.bridge.events.handlers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEventType;

import java.util.ArrayList;

/** Clears the stored list whenever a playlist item event arrives. */
public final class PlaylistClearListener implements d_2, VideoPlayerEvents.OnPlaylistItemListener {
    public ArrayList playlistItems;
    public PlaylistEventDispatcher eventDispatcher;

    @Override // com.jwplayer.lifecycle.d_2
    public final void j() {
        eventDispatcher.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaylistItemListener
    public final void E(PlaylistItemEvent event) {
        playlistItems.clear();
    }
}
