/*
 * Turns player, playlist, seek, ad, fullscreen, cast and setup events into LiveData flags that
 * decide which playback buttons, menus and the loading indicator are shown, and whether the
 * controls as a whole are enabled. setup must run first: it stores the PlayerConfig read by
 * several handlers, seeds the initial flags and registers this object with every event source.
 * removeListeners undoes those registrations and clears the config, and destroy then drops the
 * source references. Handlers share plain fields for error, ad break, live-stream and playlist
 * state that later events read. Many of them end by recomputing the enabled state through
 * setControlsEnabled, often via shouldShowControls.
 */
package com.jwplayer.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.events.EventBus;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.seeking.SeekHandler;
import com.jwplayer.ui.UiGroupHost;
import com.jwplayer.ui.UiHost;
import com.jwplayer.ui.host.ViewModelHost;
import com.jwplayer.ui.state.UiStateListener;
import com.longtailvideo.jwplayer.bridge.PlayerController;
import com.longtailvideo.jwplayer.bridge.PlayerStateTracker;
import com.longtailvideo.jwplayer.bridge.events.sources.AdvertisingEventSource;
import com.longtailvideo.jwplayer.bridge.events.sources.CastEventSource;
import com.longtailvideo.jwplayer.bridge.events.sources.ControlsEventSource;
import com.longtailvideo.jwplayer.bridge.events.sources.FullscreenEventSource;
import com.longtailvideo.jwplayer.bridge.events.sources.PlayerEventSource;
import com.longtailvideo.jwplayer.bridge.events.sources.PlaylistEventSource;
import com.longtailvideo.jwplayer.bridge.events.sources.SeekEventSource;
import com.longtailvideo.jwplayer.bridge.events.sources.SetupEventSource;
import com.longtailvideo.jwplayer.bridge.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.bridge.events.types.CastEventType;
import com.longtailvideo.jwplayer.bridge.events.types.FullscreenEventType;
import com.longtailvideo.jwplayer.bridge.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.bridge.events.types.SeekEventType;
import com.longtailvideo.jwplayer.bridge.events.types.SetupEventType;
import com.longtailvideo.jwplayer.exoplayer.PlaybackController;
import com.longtailvideo.jwplayer.player.api.PlayerApi;

/**
 * View model for the player's playback controls.
 * Updates the visibility of the control buttons from player events.
 */
public final class ControlsViewModel2 extends MenuViewModel implements AdvertisingEvents.OnAdBreakEndListener,
                                                                       AdvertisingEvents.OnAdBreakStartListener,
                                                                       CastingEvents.OnCastListener,
                                                                       VideoPlayerEvents.OnBufferListener,
                                                                       VideoPlayerEvents.OnErrorListener,
                                                                       VideoPlayerEvents.OnFullscreenListener,
                                                                       VideoPlayerEvents.OnPauseListener,
                                                                       VideoPlayerEvents.OnPlayListener,
                                                                       VideoPlayerEvents.OnPlaylistCompleteListener,
                                                                       VideoPlayerEvents.OnPlaylistItemListener,
                                                                       VideoPlayerEvents.OnPlaylistListener,
                                                                       VideoPlayerEvents.OnReadyListener,
                                                                       VideoPlayerEvents.OnSeekListener,
                                                                       VideoPlayerEvents.OnSeekedListener,
                                                                       VideoPlayerEvents.OnSetupErrorListener,
                                                                       VideoPlayerEvents.OnTimeListener {

  // Supplies the player state and the idle and locked flags that shouldShowControls and several
  // handlers read.
  public final PlayerStateTracker playerStateTracker;

  // Set by playback and setup errors and cleared by resetState; while true, onFullscreen keeps
  // settings and captions disabled.
  public boolean hasError = false;

  // One-shot flag: set by resetState and at each ad break end, then consumed by the next onPlay,
  // which re-enables the controls and calls refreshControls.
  public boolean resumeAfterAd = false;

  // True between ad break start and end; while it holds, onBuffer keeps the controls disabled.
  public boolean inAdBreak = false;

  public boolean completed = false;

  // Live-stream flags are updated only in onTime; liveStreamEnded also stops onPlay and onPause
  // from showing rewind and forward.
  public boolean liveStreamEnded = false;

  public boolean liveStreamStarted = false;

  // Copied from the playlist config's enabled flag in setup.
  public boolean hasPlaylistConfig;

  // Index of the current item, taken from each playlist item event.
  public int playlistIndex = 0;
  // Decides whether nextVisible is set.
  public int playlistSize = 0;

  @NonNull
  public final MutableLiveData<Boolean> nextVisible;

  @NonNull
  public final MutableLiveData<Boolean> forwardVisible;

  @NonNull
  public final MutableLiveData<Boolean> rewindVisible;

  @NonNull
  public final MutableLiveData<Boolean> playVisible;

  @NonNull
  public final MutableLiveData<Boolean> pauseVisible;

  @NonNull
  public final MutableLiveData<String> itemTitle;

  @NonNull
  public final MutableLiveData<String> itemDescription;

  @NonNull
  public final MutableLiveData<Boolean> settingsEnabled;

  @NonNull
  public final MutableLiveData<Boolean> captionsEnabled;

  @NonNull
  public final MutableLiveData<Boolean> castVisible;

  @NonNull
  public final MutableLiveData<Boolean> castSupported;

  @NonNull
  public final MutableLiveData<Boolean> castingActive;

  @NonNull
  public final MutableLiveData<Boolean> fullscreenState;

  @NonNull
  public final MutableLiveData<Boolean> fullscreenActive;

  @NonNull
  public final MutableLiveData<Boolean> loadingVisible;

  public PlayerController playerHost;
  public PlayerApi playerApi;
  public PlayerEventSource playerEvents;
  public PlaylistEventSource playlistEvents;
  public SeekEventSource seekEvents;
  public SetupEventSource setupEvents;
  public AdvertisingEventSource advertisingEvents;
  public FullscreenEventSource fullscreenEvents;
  public final CastEventSource castEvents;
  public PlayerConfig playerConfig;
  public final EventBus eventBus;
  public boolean castActive;
  public ViewModelHost viewModelHost;

  public ControlsViewModel2(@NonNull UiStateListener stateListener,
                            @NonNull PlayerController playerController,
                            @NonNull EventBus eventBus,
                            @NonNull PlayerApi playerApi,
                            @NonNull SetupEventSource setupEventSource,
                            @NonNull ControlsEventSource controlsEventSource,
                            @NonNull PlayerEventSource playerEventSource,
                            @NonNull PlaylistEventSource playlistEventSource,
                            @NonNull SeekEventSource seekEventSource,
                            @NonNull AdvertisingEventSource advertisingEventSource,
                            @NonNull FullscreenEventSource fullscreenEventSource,
                            @NonNull CastEventSource castEventSource,
                            @NonNull UiHost uiHost, @NonNull UiGroupHost uiGroupHost,
                            @NonNull PlayerStateTracker playerStateTracker,
                            @NonNull ViewModelHost viewModelHost) {
    super(controlsEventSource, uiGroupHost, stateListener, uiHost, playerStateTracker);
    this.playerStateTracker = playerStateTracker;
    // All flags start with no value and setup gives most of them their first values; onCast treats
    // a missing castVisible as false.
    nextVisible = new MutableLiveData<>();
    forwardVisible = new MutableLiveData<>();
    rewindVisible = new MutableLiveData<>();
    playVisible = new MutableLiveData<>();
    pauseVisible = new MutableLiveData<>();
    castVisible = new MutableLiveData<>();
    castingActive = new MutableLiveData<>();
    fullscreenActive = new MutableLiveData<>();
    itemTitle = new MutableLiveData<>();
    settingsEnabled = new MutableLiveData<>();
    itemDescription = new MutableLiveData<>();
    captionsEnabled = new MutableLiveData<>();
    castSupported = new MutableLiveData<>();
    fullscreenState = new MutableLiveData<>();
    loadingVisible = new MutableLiveData<>();
    this.viewModelHost = viewModelHost;

    playerHost = playerController;

    this.eventBus = eventBus;
    this.playerApi = playerApi;
    this.playerEvents = playerEventSource;
    this.playlistEvents = playlistEventSource;
    this.seekEvents = seekEventSource;
    this.setupEvents = setupEventSource;
    this.advertisingEvents = advertisingEventSource;
    castEvents = castEventSource;
    fullscreenEvents = fullscreenEventSource;
  }

  @Override
  public final void removeListeners() {
    super.removeListeners();

    setupEvents.removeListener(SetupEventType.SETUP_ERROR, this);
    setupEvents.removeListener(SetupEventType.READY, this);

    playerEvents.removeListener(PlayerEventType.PLAY, this);
    playerEvents.removeListener(PlayerEventType.PAUSE, this);
    playerEvents.removeListener(PlayerEventType.ERROR, this);
    playerEvents.removeListener(PlayerEventType.BUFFER, this);

    playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
    playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);

    seekEvents.removeListener(SeekEventType.SEEK, this);
    seekEvents.removeListener(SeekEventType.SEEKED, this);
    seekEvents.removeListener(SeekEventType.TIME, this);

    advertisingEvents.removeListener(AdvertisingEventType.AD_BREAK_START, this);
    advertisingEvents.removeListener(AdvertisingEventType.AD_BREAK_END, this);

    fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
    castEvents.removeListener(CastEventType.CAST, this);
    // Cleared after unregistering; onPlay, onFullscreen and onPlaylistComplete dereference it, so
    // they rely on setup having stored it.
    playerConfig = null;
  }

  @Override
  public final void destroy() {
    // removeListeners uses these sources, so it has to run before they are nulled here.
    super.destroy();
    playerHost = null;
    playerApi = null;
    playerEvents = null;
    playlistEvents = null;
    seekEvents = null;
    setupEvents = null;
    advertisingEvents = null;
    fullscreenEvents = null;
    viewModelHost = null;
  }

  @Override
  public final void onPlaylistItem(@NonNull PlaylistItemEvent event) {
    PlaylistItem playlistItem = event.item;
    String title = playlistItem.title;
    // A missing title or description becomes an empty string, so observers get a non-null value
    // for each item.
    if (title == null) {
      title = "";
    }
    String description = playlistItem.description;
    if (description == null) {
      description = "";
    }

    itemTitle.setValue(title);
    itemDescription.setValue(description);

    this.playlistIndex = event.index;

    // Each new item clears the inherited disabled flag that setUserActive and shouldShowControls
    // use.
    disabled = false;
  }

  // Called on ready: shows play and the loading indicator, turns every other button and the
  // settings, captions and cast-support flags off, clears errors, and arms resumeAfterAd so the
  // first play re-enables the controls.
  public final void resetState() {
    hasError = false;
    disabled = false;
    completed = true;
    resumeAfterAd = true;

    playVisible.setValue(true);
    pauseVisible.setValue(false);
    castVisible.setValue(false);
    castingActive.setValue(false);
    nextVisible.setValue(false);
    rewindVisible.setValue(false);
    forwardVisible.setValue(false);
    loadingVisible.setValue(true);

    settingsEnabled.setValue(false);
    captionsEnabled.setValue(false);
    castSupported.setValue(false);

    setControlsEnabled(true);
  }

  // Shared by both error handlers: hides every playback button, the cast state and the loading
  // indicator, and leaves the controls enabled only if shouldShowControls allows it, e.g. an ERROR
  // state that is neither locked nor disabled keeps them enabled.
  public final void showErrorState() {
    boolean showControls = shouldShowControls();
    setControlsEnabled(showControls);

    nextVisible.setValue(false);
    rewindVisible.setValue(false);
    forwardVisible.setValue(false);
    castVisible.setValue(false);
    castingActive.setValue(false);
    playVisible.setValue(false);
    pauseVisible.setValue(false);
    castSupported.setValue(false);
    loadingVisible.setValue(false);
  }

  // True when the player is buffering, errored, paused, complete or idle, and the tracker is not
  // locked and disabled is not set; e.g. PLAYING and not idle gives false, while PAUSED, unlocked
  // and not disabled gives true.
  public final boolean shouldShowControls() {
    PlayerState state = playerStateTracker.state;
    return (((state == PlayerState.BUFFERING || state == PlayerState.ERROR) || playerStateTracker.idle) || state == PlayerState.PAUSED || state == PlayerState.COMPLETE) &&
           !playerStateTracker.locked && !disabled;
  }

  @Override
  public final void onAdBreakStart(@NonNull AdBreakStartEvent event) {
    // Controls stay disabled through the ad break; onPlay re-enables them after onAdBreakEnd arms
    // resumeAfterAd.
    inAdBreak = true;
    loadingVisible.setValue(false);
    setControlsEnabled(false);
  }

  @Override
  public final void onPlaylistComplete() {
    completed = false;

    // Controls end up enabled unless the tracker is locked or disabled is set; only the cast
    // button stays visible, and settings and captions follow the config, each defaulting to shown
    // when unset.
    boolean enabled = !(playerStateTracker.locked || disabled);
    setControlsEnabled(enabled);

    castVisible.setValue(true);
    playVisible.setValue(false);
    pauseVisible.setValue(false);
    nextVisible.setValue(false);
    rewindVisible.setValue(false);
    forwardVisible.setValue(false);
    castingActive.setValue(false);

    Boolean settingsVisibility = playerConfig.settingsVisible;
    settingsEnabled.setValue(settingsVisibility != null ? settingsVisibility : true);

    Boolean captionsMenuVisibility = playerConfig.captionsVisible;
    captionsEnabled.setValue(captionsMenuVisibility != null ? captionsMenuVisibility : true);

    loadingVisible.setValue(false);
  }

  @Override
  public final void setUserActive(boolean active) {
    // Skips the recompute when the flag is unchanged; otherwise stores it as disabled, so true
    // disables the controls through shouldShowControls and false re-evaluates them from the player
    // state.
    if (disabled == active) {
      return;
    }
    disabled = active;
    boolean showControls = shouldShowControls();
    setControlsEnabled(showControls);
  }

  @Override
  public final void onSeeked(@NonNull SeekedEvent event) {
    SeekHandler seekHandler = playerHost.seekHandler;
    // When a SeekHandler is handling the seek, the controls are left as they are; otherwise they
    // come back after a seek that onSeek disabled them for.
    if (seekHandler == null || !seekHandler.isHandlingSeek()) {
      setControlsEnabled(true);
    }
  }

  @Override
  public final void onAdBreakEnd(@NonNull AdBreakEndEvent event) {
    // The controls are not re-enabled here; that waits for the next play event, which reads
    // resumeAfterAd.
    inAdBreak = false;
    resumeAfterAd = true;
  }

  @Override
  public final void onError(@NonNull ErrorEvent event) {
    // Recorded so that onFullscreen keeps settings and captions off until the next ready event
    // resets it.
    hasError = true;
    showErrorState();
  }

  @Override
  public final void onSetupError(@NonNull SetupErrorEvent event) {
    hasError = true;
    showErrorState();
  }

  @Override
  public final void onFullscreen(@NonNull FullscreenEvent event) {
    // Both fullscreen flags mirror the event; settings and captions are enabled only when the
    // config allows them (unset counts as allowed) and no error was seen, e.g. settingsVisible
    // unset with hasError true gives false.
    fullscreenState.setValue(event.fullscreen);
    fullscreenActive.setValue(event.fullscreen);

    Boolean settingsVisibility = playerConfig.settingsVisible;
    settingsEnabled.setValue((settingsVisibility != null ? settingsVisibility : true) && !hasError);

    Boolean captionsMenuVisibility = playerConfig.captionsVisible;
    captionsEnabled.setValue((captionsMenuVisibility != null ? captionsMenuVisibility : true) && !hasError);
  }

  @Override
  public final void onPlay() {
    completed = false;
    loadingVisible.setValue(false);
    playVisible.setValue(false);
    pauseVisible.setValue(true);
    // Rewind and forward stay hidden once onTime has marked the live stream as ended.
    if (!liveStreamEnded) {
      rewindVisible.setValue(true);
      forwardVisible.setValue(true);
    }
    castingActive.setValue(false);
    castVisible.setValue(false);
    // Next is shown only for playlists of more than one item, e.g. 3 items give true and 1 gives
    // false.
    nextVisible.setValue(playlistSize > 1);

    Boolean settingsVisibility = playerConfig.settingsVisible;
    // Settings and captions are disabled while the playback controller reports casting; the
    // controller is cast to PlaybackController to ask.
    settingsEnabled.setValue((settingsVisibility != null ? settingsVisibility : true)
        && !((PlaybackController) playerHost.playbackHost.controller).isCasting());

    Boolean captionsMenuVisibility = playerConfig.captionsVisible;
    captionsEnabled.setValue((captionsMenuVisibility != null ? captionsMenuVisibility : true)
        && !((PlaybackController) playerHost.playbackHost.controller).isCasting());
    castSupported.setValue(castActive);

    // Controls come back once after ready or after an ad break ended
    if (resumeAfterAd) {
      // Cleared before enabling, so later play events, e.g. after a pause, do not call
      // refreshControls again.
      resumeAfterAd = false;
      setControlsEnabled(!(playerStateTracker.locked || disabled));
      refreshControls();
    }
  }

  @Override
  public final void onSeek(@NonNull SeekEvent event) {
    SeekHandler seekHandler = playerHost.seekHandler;
    // The controls are disabled for the seek unless a SeekHandler is handling it; onSeeked applies
    // the same check when re-enabling them.
    if (seekHandler == null || !seekHandler.isHandlingSeek()) {
      setControlsEnabled(false);
    }
  }

  @Override
  public final void onBuffer() {
    // Unlike onPause, an ad break also keeps the controls disabled here; play, pause and cast are
    // hidden and castingActive is set while buffering.
    setControlsEnabled(!playerStateTracker.locked && !disabled && !inAdBreak);
    castVisible.setValue(false);
    playVisible.setValue(false);
    pauseVisible.setValue(false);
    castingActive.setValue(true);
  }

  @Override
  public final void onReady() {
    resetState();
  }

  @Override
  public final void onTime(@NonNull TimeEvent event) {
    // Returns early when the live state is unchanged: a duration of exactly -1.0 after
    // liveStreamEnded, or one below -1.0 after liveStreamStarted. Trace: -2.0 first sets
    // liveStreamStarted and shows rewind and forward, a second -2.0 returns, then -1.0 clears
    // liveStreamStarted, sets liveStreamEnded and hides both, and a duration above -1.0, e.g.
    // 30.0, clears both flags without touching the buttons.
    if ((event.duration == -1.0 && liveStreamEnded) || (event.duration < -1.0 && liveStreamStarted)) {
      return;
    }
    if (event.duration < -1.0) {
      liveStreamStarted = true;
      rewindVisible.setValue(true);
      forwardVisible.setValue(true);
    } else {
      liveStreamStarted = false;
    }
    if (event.duration == -1.0) {
      liveStreamEnded = true;
      rewindVisible.setValue(false);
      forwardVisible.setValue(false);
    } else {
      liveStreamEnded = false;
    }
  }

  @Override
  public final void onPause() {
    // Shows play, hides pause and cast, and re-enables the controls unless locked or disabled;
    // next and the seek buttons follow the same rules as in onPlay.
    setControlsEnabled(!(playerStateTracker.locked || disabled));
    playVisible.setValue(true);
    pauseVisible.setValue(false);
    castingActive.setValue(false);
    castVisible.setValue(false);
    nextVisible.setValue(playlistSize > 1);
    if (!liveStreamEnded) {
      rewindVisible.setValue(true);
      forwardVisible.setValue(true);
    }
  }

  @Override
  public final void onCast(@NonNull CastEvent event) {
    // castVisible is read before it is overwritten below: rewind and forward are shown unless the
    // cast button was visible, and a missing value counts as not visible.
    Boolean castVisibleValue = castVisible.getValue();
    boolean showRewindAndForward = !(castVisibleValue != null && castVisibleValue);
    nextVisible.setValue(playlistSize > 1);
    rewindVisible.setValue(showRewindAndForward);
    forwardVisible.setValue(showRewindAndForward);
    castVisible.setValue(false);
    playVisible.setValue(false);
    pauseVisible.setValue(false);
    castingActive.setValue(true);

    // An inactive cast event undoes the casting look by showing play and clearing castingActive.
    if (!event.active) {
      playVisible.setValue(true);
      pauseVisible.setValue(false);
      castingActive.setValue(false);
    }
    // The enabled state is recomputed last, from the player state rather than from the cast flags
    // set above.
    setControlsEnabled(shouldShowControls());
  }

  @Override
  public final void onPlaylist(@NonNull PlaylistEvent event) {
    // Only the size is kept; it decides nextVisible in onPlay, onPause and onCast.
    playlistSize = event.playlist.size();
  }

  @Override
  public final void setup(@NonNull PlayerConfig config) {
    // Base setup runs first, then the config is stored before any listener is registered, because
    // onPlay, onFullscreen and onPlaylistComplete read it.
    super.setup(config);

    playerConfig = config;

    // Set initial state of UI controls
    playVisible.setValue(false);
    pauseVisible.setValue(false);
    nextVisible.setValue(false);
    rewindVisible.setValue(false);
    castVisible.setValue(false);
    forwardVisible.setValue(false);
    castingActive.setValue(false);
    fullscreenActive.setValue(false);
    fullscreenState.setValue(false);
    // The loading indicator stays on until a play, an ad break start, playlist completion or an
    // error hides it.
    loadingVisible.setValue(true);

    // These registrations match the removals in removeListeners one for one, so an event added
    // here needs a matching removal there.
    setupEvents.addListener(SetupEventType.READY, this);
    setupEvents.addListener(SetupEventType.SETUP_ERROR, this);

    playerEvents.addListener(PlayerEventType.ERROR, this);
    playerEvents.addListener(PlayerEventType.PLAY, this);
    playerEvents.addListener(PlayerEventType.PAUSE, this);
    playerEvents.addListener(PlayerEventType.BUFFER, this);

    playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
    playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);

    seekEvents.addListener(SeekEventType.SEEKED, this);
    seekEvents.addListener(SeekEventType.SEEK, this);
    seekEvents.addListener(SeekEventType.TIME, this);

    advertisingEvents.addListener(AdvertisingEventType.AD_BREAK_START, this);
    advertisingEvents.addListener(AdvertisingEventType.AD_BREAK_END, this);

    fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);

    castEvents.addListener(CastEventType.CAST, this);

    itemTitle.setValue("");
    itemDescription.setValue("");
    // Unset menu visibility in the config counts as shown.
    Boolean settingsVisibility = config.settingsVisible;
    settingsEnabled.setValue(settingsVisibility != null ? settingsVisibility : true);
    Boolean captionsMenuVisibility = config.captionsVisible;
    captionsEnabled.setValue(captionsMenuVisibility != null ? captionsMenuVisibility : true);

    // config.playlistConfig is dereferenced here, so the config passed to setup must carry a
    // playlist config.
    hasPlaylistConfig = config.playlistConfig.enabled;
  }
}
