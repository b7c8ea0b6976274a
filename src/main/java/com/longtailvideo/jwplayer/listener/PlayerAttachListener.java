/*
 * Declares one callback through which an ExoPlaybackWrapper is handed over.
 */
package com.longtailvideo.jwplayer.listener;

import com.longtailvideo.jwplayer.player.ExoPlaybackWrapper;

public interface PlayerAttachListener {
    void setPlayer(ExoPlaybackWrapper exoPlaybackWrapper);
}
