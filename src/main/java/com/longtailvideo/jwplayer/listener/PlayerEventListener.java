/*
 * Declares four player callbacks: playback errors, play-when-ready changes (reason passed first),
 * first rendered frame and video size changes.
 */
package com.longtailvideo.jwplayer.listener;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.VideoSize;

public interface PlayerEventListener {
    void onPlayerError(PlaybackException playbackException);

    void onPlayWhenReadyChanged(int reason, boolean playWhenReady);

    void onFirstFrameRendered();

    void onVideoSizeChanged(VideoSize videoSize);
}
