/*
 * Maps player callbacks onto one UiState value held in uiState. Setup and playback errors give
 * ERROR, play and the end of an ad break give PLAYING, pause gives PAUSED, buffering gives
 * LOADING, idle and range events give IDLE, and playlist completion gives COMPLETE. The field must
 * be assigned before any callback fires, because each setter uses it directly.
 */
package com.jwplayer.ui.state;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.core.events.internal.RangeEvent;
import com.jwplayer.playerlisteners.RangeEventListener;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public final class UiStateListener implements RangeEventListener,
        AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSetupErrorListener {

    public MutableLiveData uiState;

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
    }

    @Override
    public final void onSetupError(SetupErrorEvent event) {
        uiState.setValue(UiState.ERROR);
    }

    @Override
    public final void onError(ErrorEvent event) {
        uiState.setValue(UiState.ERROR);
    }

    @Override
    public final void onPlay() {
        uiState.setValue(UiState.PLAYING);
    }

    @Override
    public final void onPause() {
        uiState.setValue(UiState.PAUSED);
    }

    @Override
    public final void onBuffer() {
        uiState.setValue(UiState.LOADING);
    }

    @Override
    public final void onIdle() {
        uiState.setValue(UiState.IDLE);
    }

    @Override
    public final void onRangeEvent(RangeEvent event) {
        // A range event is handled like idle: the state resets to IDLE and nothing from the event
        // is used.
        uiState.setValue(UiState.IDLE);
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        // Always reports PLAYING at the end of a break, whatever the state was before it.
        uiState.setValue(UiState.PLAYING);
    }

    @Override
    public final void onPlaylistComplete() {
        uiState.setValue(UiState.COMPLETE);
    }
}
