/*
 * Declares one callback that receives Media3 PlaybackParameters when they change.
 */
package com.longtailvideo.jwplayer.listener;

import androidx.media3.common.PlaybackParameters;

public interface PlaybackParametersListener {
    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
}
