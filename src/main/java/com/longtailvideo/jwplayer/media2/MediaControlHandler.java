/*
 * Handles a player's media-control side: it watches the host's pause and resume lifecycle events
 * and keeps a flag that is set on pause and cleared on resume. On resume it also switches off cast
 * state on the controls view model and progress on the ad view model, when those have been
 * assigned. Its picture-in-picture entry reports error 309101 and returns false. Its nested
 * broadcast receiver reacts to intents whose action is media_control and that carry a player_state
 * extra, and to the close-system-dialogs broadcast.
 */
package com.longtailvideo.jwplayer.media2;

import app.callbacks.FrameworkHelpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;

import com.jwplayer.lifecycle.LifecycleCallback;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.LifecycleObserver;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.setup.PlayerContext;
import com.jwplayer.ui.UiComponents;
import com.jwplayer.ui.viewmodel.ControlsViewModel2;
import com.jwplayer.ui.viewmodel.VastAdViewModel;
import com.longtailvideo.jwplayer.bridge.PlayerStateTracker;
import com.longtailvideo.jwplayer.bridge.events.dispatch.EventBus;
import com.longtailvideo.jwplayer.bridge.events.dispatch.EventSink;
import com.longtailvideo.jwplayer.bridge.events.errors.ErrorReporter;
import com.longtailvideo.jwplayer.bridge.tracking.PlaybackTracker;

public final class MediaControlHandler implements LifecycleObserver, LifecycleCallback, AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, PlaybackEventListener {

    /**
     * Intent action that MediaControlReceiver compares against; a broadcast meant for this handler
     * must use exactly this string.
     */
    public static final String ACTION_MEDIA_CONTROL = "media_control";
    public final ErrorReporter errorReporter;
    public final UiComponents uiComponents;

    /**
     * Not set by the constructor, so it stays null until assigned from outside; resetPlaybackViews
     * checks for that.
     */
    public ControlsViewModel2 playerControls;
    public VastAdViewModel playbackView;
    /**
     * Set to true by onPause and back to false by onResume, so it is true only between a host
     * pause and the next resume.
     */
    public boolean adBreakActive = false;
    public final EventBus pluginBridge;
    public final PlayerContext playerContext;
    public final EventSink eventSink;

    public MediaControlHandler(
            PlayerContext playerContext,
            UiComponents uiComponents,
            final PlayerStateTracker playerState,
            final ErrorReporter errorReporter,
            final EventBus pluginBridge,
            final EventSink eventSink,
            PlaybackTracker playbackTracker,
            final JWPlayerView player,
            LifecycleEventDispatcher lifecycleDispatcher){
        this.errorReporter = errorReporter;
        this.uiComponents = uiComponents;
        this.playerContext = playerContext;
        this.pluginBridge = pluginBridge;
        this.eventSink = eventSink;

        // PictureInPictureParams exists only from Android O (API 26), so the builder is only
        // touched on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FrameworkHelpers.newPictureInPictureParamsBuilder();
        }
        // Only ON_PAUSE and ON_RESUME are registered, so onStop and destroy are not reached
        // through this dispatcher.
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void onResume() {
        // Clearing the flag before the views are reset means the handler is in its resumed state
        // before any view model changes.
        adBreakActive = false;
        resetPlaybackViews();
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakEvent) {
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEvent) {
    }

    @Override
    public final void onPause() {
        adBreakActive = true;
    }

    @Override
    public final void onStop() {
    }

    public interface MediaControlListener {
    }

    //region Picture-in-Picture

    public final boolean enterPictureInPicture() {
        // Reports with code 309101 on every call, so callers always get false and the error path
        // runs each time.
        errorReporter.reportError("Error Code: 309101 Picture in picture is not supported", 309101);
        return false;
    }

    //endregion

    //region Private methods

    public final void resetPlaybackViews() {
        // Both view models are public fields that may not be set yet, so each one is checked
        // before it is written.
        if (playerControls != null) {
            playerControls.castActive = false;
            // castSupported is a value holder rather than a plain field, so observers of it see
            // the change.
            playerControls.castSupported.setValue(false);
        }
        if (playbackView != null) {
            playbackView.isProgressEnabled = false;
        }
    }

    //endregion

    //region BroadcastReceiver
    public final class MediaControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // A null intent is ignored rather than being treated as an unknown action.
            if (intent == null)
                return;

            if (ACTION_MEDIA_CONTROL.equals(intent.getAction())) {
                if (intent.hasExtra("player_state")) {
                    // The extras bundle can still be null even though hasExtra passed, so
                    // playerState falls back to 0 in that case.
                    BaseBundle bundle = intent.getExtras();
                    int playerState = 0;

                    if (bundle != null) {
                        // An extra that is missing or not an int also gives 0, which lands in the
                        // first branch below.
                        playerState = bundle.getInt("player_state", 0);
                    }

                    // No handler is wired for these states; each one fails with a NullPointerException.
                    if (playerState == 0) {
                        throw null;
                    }
                    if (playerState == 1) {
                        throw null;
                    }
                    if (playerState == 3) {
                        throw null;
                    }
                    if (playerState == 4) {
                        throw null;
                    }
                }
            } else if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                throw null;
            }
        }
    }

    //endregion
}
