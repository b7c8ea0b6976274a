/*
 * Turns playlist, ad-break and playback events into three LiveData flags for the controls
 * container: whether an ad break is running, whether play has started, and controlsVisible2. The
 * constructor sets the starting values and subscribes to five event types, and destroy
 * unsubscribes from the same five, so the two lists must stay in step. An ad-break start hides
 * controlsVisible2 and clears playStarted, and the break's end reverses both. A new playlist item
 * marks play as started and outside any ad break.
 */
package com.jwplayer.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.ControlsContainerViewModel;
import com.longtailvideo.jwplayer.core.events.handlers.AdEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.PlayerEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.PlaylistEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.UiEventHandler;
import com.longtailvideo.jwplayer.core.events.types.AdEventType;
import com.longtailvideo.jwplayer.core.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.core.view.PlayerViewEvents;

public final class ControlsContainerViewModelImpl extends ControlsViewModel implements ControlsContainerViewModel, AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnBeforePlayListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistItemListener {

  @NonNull
  public final PlaylistEventHandler playlistEvents;

  @Nullable
  public AdEventHandler adEventSource;

  @NonNull
  public final PlayerViewEvents playerEvents;

  @NonNull
  public final PlayerEventHandler playbackEventSource;

  /**
   * True only between AD_BREAK_START and AD_BREAK_END; a new playlist item also resets it to
   * false.
   */
  @NonNull
  public final MutableLiveData adBreakActive = new MutableLiveData();

  /**
   * Starts false. BEFORE_PLAY and an ad-break start clear it; PLAY, an ad-break end and a new
   * playlist item set it.
   */
  @NonNull
  public final MutableLiveData playStarted;

  /**
   * Starts true and is false only while an ad break runs.
   */
  @NonNull
  public final MutableLiveData controlsVisible2 = new MutableLiveData();

  public ControlsContainerViewModelImpl(
      @NonNull UiEventHandler player,
      @NonNull PlayerViewEvents playerViewEvents,
      @NonNull PlaylistEventHandler playlistEvents,
      @NonNull AdEventHandler adEventSource,
      @NonNull PlayerEventHandler playbackEventSource) {
    super(player);
    this.playerEvents = playerViewEvents;
    this.playlistEvents = playlistEvents;
    this.adEventSource = adEventSource;
    this.playbackEventSource = playbackEventSource;
    // Starting values are set before any listener is registered, so the first event handled
    // already finds every flag defined.
    this.controlsVisible2.setValue(true);
    // Controls start disabled through the inherited setter; nothing in this class enables them
    // again.
    setControlsEnabled(false);
    this.playStarted = new MutableLiveData(false);
    this.adBreakActive.setValue(false);
    this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.adEventSource.addListener(AdEventType.AD_BREAK_START, this);
    this.adEventSource.addListener(AdEventType.AD_BREAK_END, this);
    this.adEventSource.addListener(AdEventType.BEFORE_PLAY, this);
    this.playbackEventSource.addListener(PlayerEventType.PLAY, this);
  }

  @Override
  public final void destroy() {
    super.destroy();
    this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.adEventSource.removeListener(AdEventType.AD_BREAK_START, this);
    this.adEventSource.removeListener(AdEventType.AD_BREAK_END, this);
    this.adEventSource.removeListener(AdEventType.BEFORE_PLAY, this);
    this.playbackEventSource.removeListener(PlayerEventType.PLAY, this);
    // Cleared only after its three listeners have been removed through it.
    this.adEventSource = null;
  }

  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaylistItemListener
  public final void onPlaylistItem(@NonNull PlaylistItemEvent playlistItemEvent) {
    // A new item turns playStarted true without waiting for a PLAY event.
    this.adBreakActive.setValue(false);
    this.playStarted.setValue(true);
  }

  @Override // com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdBreakStartListener
  public final void onAdBreakStart(@NonNull AdBreakStartEvent adBreakStartEvent) {
    // Each ad handler sets visibility first, then the ad flag, then the play flag, and observers
    // see each value as it is set.
    this.controlsVisible2.setValue(false);
    this.adBreakActive.setValue(true);
    this.playStarted.setValue(false);
  }

  @Override // com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnAdBreakEndListener
  public final void onAdBreakEnd(@NonNull AdBreakEndEvent adBreakEndEvent) {
    this.controlsVisible2.setValue(true);
    this.adBreakActive.setValue(false);
    this.playStarted.setValue(true);
  }

  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlayListener
  public final void onPlay() {
    this.playStarted.setValue(Boolean.TRUE);
  }

  @Override // com.jwplayer.pub.api.events.listeners.AdvertisingEvents.OnBeforePlayListener
  public final void onBeforePlay() {
    // Comes before playback begins, so a later PLAY event sets playStarted back to true.
    this.playStarted.setValue(Boolean.FALSE);
  }
}
