/*
 * Holds the current error for the error view. Setup errors and playback errors copy their message
 * and code into LiveData and enable the view, while each new playlist item clears them to an empty
 * message and code -1 and disables it. The constructor leaves the handler and LiveData fields
 * unset, so they must be assigned before onPlayerConfig, which subscribes to the three events.
 * removeListeners detaches the same three, and destroy then drops the handler references.
 */
package com.jwplayer.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.ErrorViewModel;
import com.longtailvideo.jwplayer.core.events.handlers.PlayerEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.PlaylistEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.SetupEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.UiEventHandler;
import com.longtailvideo.jwplayer.core.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events.types.SetupEventType;

public final class ErrorViewModelImpl extends ControlsViewModel implements ErrorViewModel, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSetupErrorListener {
  /**
   * An empty string means no error is shown.
   */
  public MutableLiveData errorMessage;
  /**
   * -1 means no error; otherwise it holds the code from the last error event.
   */
  public MutableLiveData errorCode;
  public SetupEventHandler setupEvents;
  public PlayerEventHandler playbackEvents;
  public PlaylistEventHandler playlistEvents;

  public ErrorViewModelImpl(@NonNull UiEventHandler player) {
    super(player);
  }

  @Override
  public final void removeListeners() {
    super.removeListeners();
    this.setupEvents.removeListener(SetupEventType.SETUP_ERROR, this);
    this.playbackEvents.removeListener(PlayerEventType.ERROR, this);
    this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
  }

  @Override
  public final void destroy() {
    super.destroy();
    this.playbackEvents = null;
    this.playlistEvents = null;
    this.setupEvents = null;
  }

  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaylistItemListener
  public final void onPlaylistItem(@NonNull PlaylistItemEvent playlistItemEvent) {
    // Clearing on each new item keeps an error from the previous item off the screen.
    setControlsEnabled(false);
    this.errorMessage.setValue("");
    this.errorCode.setValue(-1);
  }

  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnErrorListener
  public final void onError(@NonNull ErrorEvent errorEvent) {
    this.errorMessage.setValue(errorEvent.message);
    this.errorCode.setValue(errorEvent.code);
    // Message and code are set before the view is enabled, so anything reacting to the enable
    // already sees the new values.
    setControlsEnabled(true);
  }

  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnSetupErrorListener
  public final void onSetupError(@NonNull SetupErrorEvent setupErrorEvent) {
    this.errorMessage.setValue(setupErrorEvent.message);
    this.errorCode.setValue(setupErrorEvent.code);
    // Setup errors take the same path as playback errors, so the view does not tell them apart
    // except by code.
    setControlsEnabled(true);
  }

  @Override
  public final void onPlayerConfig(@NonNull PlayerConfig playerConfig) {
    super.onPlayerConfig(playerConfig);
    this.setupEvents.addListener(SetupEventType.SETUP_ERROR, this);
    this.playbackEvents.addListener(PlayerEventType.ERROR, this);
    this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    // Starts in the same cleared state that a new playlist item produces.
    this.errorMessage.setValue("");
    this.errorCode.setValue(-1);
  }
}
