/*
 * Drives the settings menu that groups the quality, audio-track, captions and playback-rate
 * submenus. onPlayerConfig resets the published state, subscribes to playlist-item and fullscreen
 * events, attaches eight forever-observers to the submenus and posts updateMenuState to the
 * handler. updateMenuState publishes which submenu groups are enabled and closes the menu when
 * none is. Opening and closing go through setControlsEnabled, which also updates the menu views
 * and the container and pauses or resumes playback. removeListeners detaches what onPlayerConfig
 * attached, and destroy drops the handler and state-provider references.
 */
package com.jwplayer.ui.viewmodel;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.controls.PlayerControls;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.SettingsMenuViewModel;
import com.jwplayer.ui.ControlsContainer;
import com.jwplayer.ui.MenuComponent;
import com.jwplayer.ui.UiComponents;
import com.longtailvideo.jwplayer.core.PlayerStateProvider;
import com.longtailvideo.jwplayer.core.events.handlers.FullscreenEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.PlaylistEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.UiEventHandler;
import com.longtailvideo.jwplayer.core.events.types.FullscreenEventType;
import com.longtailvideo.jwplayer.core.events.types.PlaylistEventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class SettingsMenuViewModelImpl extends ControlsViewModel implements SettingsMenuViewModel, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlaylistItemListener {

  @NonNull
  public final Handler handler;

  @NonNull
  public PlaylistEventHandler playlistEvents;

  @NonNull
  public FullscreenEventHandler settingsEvents;

  @NonNull
  public final PlayerControls playerControls;

  @Nullable
  public PlayerStateProvider playerStateProvider;

  @NonNull
  public final ControlsContainer controlsContainer;

  @NonNull
  public final QualityLevelMenu qualityMenu;

  @NonNull
  public final CaptionsMenu captionsMenu;

  @NonNull
  public final AudioTracksMenu audioTracksMenu;

  @NonNull
  public final PlaybackRatesViewModel playbackRatesMenu;

  @NonNull
  public final MutableLiveData menuMap;

  @NonNull
  public final MutableLiveData menuEnabled;

  @NonNull
  public final MutableLiveData fullscreen;

  @NonNull
  public final MutableLiveData ready;

  @NonNull
  public final MutableLiveData selectedItem;

  @NonNull
  public final MutableLiveData label;

  @NonNull
  public final MutableLiveData activeMenu;

  /**
   * Views opened and closed together through UiComponents.setSettingsMenuOpen.
   */
  @NonNull
  public final ArrayList menuViews;
  /**
   * Player state captured when the menu last opened; a close resumes playback only if this is
   * PLAYING.
   */
  public PlayerState playerState;
  /**
   * Whether the menu views were last set open; in fullscreen it stays false while the menu is
   * enabled.
   */
  public boolean menuVisible = false;

  public ControllerObserver qualitySelectionObserver;
  public ControllerObserver audioTrackSelectionObserver;
  public ControllerObserver playbackRateSelectionObserver;
  public ControllerObserver captionsSelectionObserver;
  public ControllerObserver qualityEnabledObserver;
  public ControllerObserver audioTracksEnabledObserver;
  public ControllerObserver playbackRatesEnabledObserver;
  public ControllerObserver captionsEnabledObserver;

  public SettingsMenuViewModelImpl(@NonNull UiEventHandler player, @NonNull PlaylistEventHandler playlistEvents, @NonNull FullscreenEventHandler settingsEvents, @NonNull QualityLevelMenu nextUpViewModel, @NonNull CaptionsMenu captionsViewModel, @NonNull AudioTracksMenu adViewModel, @NonNull PlaybackRatesViewModel settingsViewModel, @NonNull Handler handler, @NonNull PlayerControls playerControls, @NonNull PlayerStateProvider playerStateProvider, @NonNull ArrayList menuViews, @NonNull ControlsContainer controlsContainer) {
    super(player);
    this.playlistEvents = playlistEvents;
    this.settingsEvents = settingsEvents;
    this.playerControls = playerControls;
    this.playerStateProvider = playerStateProvider;
    this.menuViews = menuViews;
    this.controlsContainer = controlsContainer;
    this.handler = handler;
    this.qualityMenu = nextUpViewModel;
    this.captionsMenu = captionsViewModel;
    this.audioTracksMenu = adViewModel;
    this.playbackRatesMenu = settingsViewModel;
    this.menuMap = new MutableLiveData();
    this.menuEnabled = new MutableLiveData();
    this.fullscreen = new MutableLiveData();
    this.ready = new MutableLiveData();
    this.selectedItem = new MutableLiveData();
    this.label = new MutableLiveData();
    this.activeMenu = new MutableLiveData();
  }

  @Override
  public final void removeListeners() {
    super.removeListeners();
    this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.settingsEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
    this.qualityMenu.selectedTrack.removeObserver(this.qualitySelectionObserver);
    this.audioTracksMenu.selectedAudioTrack.removeObserver(this.audioTrackSelectionObserver);
    this.playbackRatesMenu.selectedPlaybackRate.removeObserver(this.playbackRateSelectionObserver);
    this.captionsMenu.selectedTrack.removeObserver(this.captionsSelectionObserver);
    this.qualityMenu.menuEnabled.removeObserver(this.qualityEnabledObserver);
    this.audioTracksMenu.menuEnabled.removeObserver(this.audioTracksEnabledObserver);
    this.playbackRatesMenu.menuEnabled.removeObserver(this.playbackRatesEnabledObserver);
    this.captionsMenu.menuEnabled.removeObserver(this.captionsEnabledObserver);
  }

  @Override
  public final void destroy() {
    super.destroy();
    this.playlistEvents = null;
    this.settingsEvents = null;
    this.playerStateProvider = null;
  }

  /**
   * Opening the menu pauses playback, closing it resumes playback if it was
   * playing when the menu was opened; both only outside fullscreen.
   */
  @Override
  public final void setControlsEnabled(Boolean controllerVisible) {
    // An unset value counts as closed, and nothing happens unless the request changes the state,
    // so a second close cannot call play again.
    Boolean current = (Boolean) this.controlsEnabled.getValue();
    boolean visible = false;
    boolean enabled = current != null ? current.booleanValue() : false;
    boolean requested = controllerVisible;
    if (enabled != requested) {
      super.setControlsEnabled(requested);
      Boolean fullscreenValue = (Boolean) this.fullscreen.getValue();
      boolean isFullscreen = fullscreenValue != null ? fullscreenValue.booleanValue() : false;
      // Menu views open only outside fullscreen. Example: opening in fullscreen gives v0 false, so
      // if menuVisible is already false the views are not touched.
      boolean v0 = controllerVisible && !isFullscreen;
      if (v0 != this.menuVisible) {
        UiComponents.setSettingsMenuOpen(this.menuViews, v0);
      }
      Boolean fullscreenNow = (Boolean) this.fullscreen.getValue();
      if (fullscreenNow != null) {
        // visible here holds the fullscreen flag; pause and resume are both skipped when it is
        // true.
        visible = fullscreenNow;
      }
      if (controllerVisible) {
        // The state is captured before the pause below, so it records PLAYING rather than the
        // paused state. Example: opened while playing outside fullscreen pauses playback, and the
        // later close sees PLAYING and calls play; opened while paused, neither happens.
        this.playerState = this.playerStateProvider.getState();
      }
      if (controllerVisible &&
              (this.playerStateProvider.getState() == PlayerState.PLAYING) && !visible) {
        this.playerControls.pause();
      }
      if (!controllerVisible &&
              (this.playerState == PlayerState.PLAYING) && !visible) {
        this.playerControls.play();
      }
      // The container gets the requested state even in fullscreen, where the menu views were not
      // opened.
      this.controlsContainer.setSettingsMenuVisible(requested);
      this.menuVisible = v0;
    }
  }

  public final void updateMenuState() {
    // Maps each submenu's UiGroup to its enabled flag; a submenu whose flag is still unset is left
    // out.
    HashMap menuMap = new HashMap();
    UiGroup uiGroup = null;
    for (MenuComponent menu : Arrays.asList(this.qualityMenu, this.audioTracksMenu, this.captionsMenu, this.playbackRatesMenu)) {
      Boolean bool = (Boolean) menu.isMenuEnabled().getValue();
      if (bool != null) {
        menuMap.put(menu.getUiGroup(), bool);
        // Keeps the first enabled group in the order quality, audio, captions, rates, but only its
        // presence is used.
        if (bool.booleanValue() && uiGroup == null) {
          uiGroup = menu.getUiGroup();
        }
      }
    }
    boolean z = uiGroup != null;
    this.menuEnabled.setValue(z);
    this.menuMap.setValue(menuMap);
    // With no enabled submenu the menu is closed, which may resume playback through
    // setControlsEnabled.
    if (!z) {
      setControlsEnabled(false);
    }
  }

  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnPlaylistItemListener
  @UiThread
  public final void onPlaylistItem(@NonNull PlaylistItemEvent playlistItemEvent) {
    // A new item closes the menu; if opening it paused playback, the close calls play.
    setControlsEnabled(false);
  }

  @Override // com.jwplayer.pub.api.events.listeners.VideoPlayerEvents.OnFullscreenListener
  public final void onFullscreen(@NonNull FullscreenEvent fullscreenEvent) {
    // The close runs before the flag is updated, so setControlsEnabled still reads fullscreen as
    // true and neither resumes playback nor toggles the menu views.
    if (!fullscreenEvent.fullscreen) {
      setControlsEnabled(false);
    }
    this.fullscreen.setValue(Boolean.valueOf(fullscreenEvent.fullscreen));
  }

  @Override
  public final void onPlayerConfig(@NonNull PlayerConfig playerConfig) {
    super.onPlayerConfig(playerConfig);
    this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.settingsEvents.addListener(FullscreenEventType.FULLSCREEN, this);
    this.menuEnabled.setValue(false);
    this.fullscreen.setValue(false);
    this.ready.setValue(false);
    this.selectedItem.setValue(null);
    this.label.setValue("");
    // Gives playerState a value before the menu has ever been opened.
    this.playerState = this.playerStateProvider.getState();
    // A submenu's enabled flag recomputes the menu state, and a selection in a submenu closes the
    // menu. removeListeners detaches the same eight observers.
    this.qualityEnabledObserver = new ControllerObserver(this, 0);
    this.audioTracksEnabledObserver = new ControllerObserver(this, 1);
    this.playbackRatesEnabledObserver = new ControllerObserver(this, 2);
    this.captionsEnabledObserver = new ControllerObserver(this, 3);
    this.qualitySelectionObserver = new ControllerObserver(this, 4);
    this.audioTrackSelectionObserver = new ControllerObserver(this, 5);
    this.playbackRateSelectionObserver = new ControllerObserver(this, 6);
    this.captionsSelectionObserver = new ControllerObserver(this, 7);
    this.qualityMenu.menuEnabled.observeForever(this.qualityEnabledObserver);
    this.audioTracksMenu.menuEnabled.observeForever(this.audioTracksEnabledObserver);
    this.playbackRatesMenu.menuEnabled.observeForever(this.playbackRatesEnabledObserver);
    this.captionsMenu.menuEnabled.observeForever(this.captionsEnabledObserver);
    this.qualityMenu.selectedTrack.observeForever(this.qualitySelectionObserver);
    this.audioTracksMenu.selectedAudioTrack.observeForever(this.audioTrackSelectionObserver);
    this.playbackRatesMenu.selectedPlaybackRate.observeForever(this.playbackRateSelectionObserver);
    this.captionsMenu.selectedTrack.observeForever(this.captionsSelectionObserver);
    // Posted rather than called directly, so the first menu map is built later on the handler's
    // looper from the submenus' enabled values at that time.
    this.handler.post(() -> updateMenuState());
  }
}
