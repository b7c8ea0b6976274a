/*
 * Implements the public player API by forwarding each call to collaborators that the constructor
 * receives, so the class holds no playback logic of its own. The getters read fields straight from
 * the shared state object, and g validates the config's ID, rebuilds the config, stores it, and
 * hands it first to the UI, then to the player controller. Listener registration (o, k) and
 * removal (i) switch on the event type to pick a handler and a handler-specific key; three
 * metadata types go straight into plain collections instead. The constructor subscribes to resume,
 * pause and destroy and posts setup to the main handler. Method a adds two listeners to the hub
 * and j removes them again; j also sets the destroyed flag, which only g checks.
 */
package com.jwplayer.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jwplayer.b.i;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.d_2;
import com.jwplayer.lifecycle.e;
import com.jwplayer.lifecycle.f;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.background.MediaSessionHelper;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.WarningEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.ui.c_2;
import com.longtailvideo.jwplayer.f.a.a.j_2;
import com.longtailvideo.jwplayer.f.a.a.m;
import com.longtailvideo.jwplayer.f.a.a.n_2;
import com.longtailvideo.jwplayer.f.a.a.o_2;
import com.longtailvideo.jwplayer.f.a.a.p;
import com.longtailvideo.jwplayer.f.a.a.q;
import com.longtailvideo.jwplayer.f.a.a.r;
import com.longtailvideo.jwplayer.f.a.a.s;
import com.longtailvideo.jwplayer.f.a.a.t;
import com.longtailvideo.jwplayer.f.a.a.u_2;
import com.longtailvideo.jwplayer.f.a.b.g;
import com.longtailvideo.jwplayer.f.a.b.k_2;
import com.longtailvideo.jwplayer.bridge.l_2;
import com.longtailvideo.jwplayer.bridge.v;
import com.longtailvideo.jwplayer.fullscreen.b;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import es.zenritec.video.presentation.VideoFragment$initializeListeners$2;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Every collaborator sits in a final field assigned once in the constructor. After construction,
 * the only state this class changes is the destroyed flag, the fullscreen holder's handler, and
 * the objects these fields point to.
 */
public final class JWPlayerImpl implements d_2, e, f, JWPlayer {

  /**
   * This state object is shared in many ways: the getters read it, g stores the resolved config in
   * field b, h checks field n before seeking, and stop reads fields q, e and b.
   */
  public final l_2 playerState;
  public final v playerController;
  public final com.longtailvideo.jwplayer.b_2 playlistManager;
  public final com.jwplayer.b.f playerInstance;
  public final com.jwplayer.ui.j_2 uiController;
  public final Handler mainHandler;
  public final com.longtailvideo.jwplayer.d.a.a_2 eventMessageRegistry;
  public final com.longtailvideo.jwplayer.d.a.c timedMetadataRegistry;
  public final com.longtailvideo.jwplayer.player.f playerHub;
  public final t adEventsListener;
  public final t playerEventsListener;
  public final com.longtailvideo.jwplayer.d.a.b fullscreenDispatcher;
  public final c_2 uiComponents;
  public final com.longtailvideo.jwplayer.m.b mediaControlHandler;
  public final b fullscreenHolder;
  public final com.longtailvideo.jwplayer.player.b.a_2 displayController;

  public final com.longtailvideo.jwplayer.f.a.d.c eventBus;
  public final com.longtailvideo.jwplayer.f.a.a.a_2 adEventsHandler;
  public final n_2 playerEventsHandler;
  public final com.longtailvideo.jwplayer.f.a.a.b audioEventsHandler;
  public final com.longtailvideo.jwplayer.f.a.a.c mediaEventsHandler;
  public final com.longtailvideo.jwplayer.f.a.a.d_2 captionEventsHandler;
  public final com.longtailvideo.jwplayer.f.a.a.f controlsEventsHandler;
  public final com.longtailvideo.jwplayer.f.a.a.l_2 metaEventsHandler;
  public final o_2 playlistEventsHandler;
  public final p qualityEventsHandler;
  public final q uiEventsHandler;
  public final m castEventsHandler;
  public final s seekEventsHandler;
  public final u_2 volumeEventsHandler;
  public final j_2 setupEventsHandler;
  public final r playbackEventsHandler;
  public final com.longtailvideo.jwplayer.f.a.a.e adPlaybackEventsHandler;

  /**
   * Set only by j and checked only at the top of g; every other public method keeps forwarding
   * calls after destruction.
   */
  public boolean destroyed = false;

  /**
   * Iteration works on a snapshot, so a listener may add or remove listeners during a callback
   * without a ConcurrentModificationException. Set semantics also mean a listener added twice is
   * notified once.
   */
  public final CopyOnWriteArraySet<com.longtailvideo.jwplayer.c.l_2> lifecycleListeners =
    new CopyOnWriteArraySet<>();

  public JWPlayerImpl(
      LifecycleEventDispatcher lifecycleEventDispatcher,
      Handler mainHandler,
      com.longtailvideo.jwplayer.f.d.b viewBridge,
      v playerController,
      i playerSetup,
      l_2 playerStateTracker,
      b fullscreenHolder,
      com.longtailvideo.jwplayer.b_2 playlistManager,
      com.longtailvideo.jwplayer.d.a.c timedMetadataRegistry,
      com.longtailvideo.jwplayer.d.a.a_2 eventMessageRegistry,
      ExoPlayerSettingImpl setting,
      a_2 apiSettings,
      com.longtailvideo.jwplayer.c.c pluginLifecycleListener,
      com.longtailvideo.jwplayer.player.f playerHub,
      com.longtailvideo.jwplayer.f.a.d.c eventBus,
      t adEventsListener,
      n_2 playerEventsHandler,
      com.longtailvideo.jwplayer.f.a.a.a_2 adEventsHandler,
      com.longtailvideo.jwplayer.f.a.a.b audioEventsHandler,
      com.longtailvideo.jwplayer.f.a.a.c mediaEventsHandler,
      com.longtailvideo.jwplayer.f.a.a.d_2 captionEventsHandler,
      com.longtailvideo.jwplayer.f.a.a.f controlsEventsHandler,
      com.longtailvideo.jwplayer.f.a.a.l_2 metaEventsHandler,
      o_2 playlistEventsHandler,
      p qualityEventsHandler,
      q uiEventsHandler,
      m castEventsHandler,
      s seekEventsHandler,
      t playerEventsListener,
      u_2 volumeEventsHandler,
      j_2 setupEventsHandler,
      r playbackEventsHandler,
      com.longtailvideo.jwplayer.f.a.a.e adPlaybackEventsHandler,
      com.jwplayer.ui.j_2 uiController,
      c_2 uiComponents,
      com.longtailvideo.jwplayer.m.b mediaControlHandler,
      com.longtailvideo.jwplayer.d.a.b fullscreenDispatcher,
      com.longtailvideo.jwplayer.player.b.a_2 displayController,
      com.longtailvideo.jwplayer.n.b relatedPluginTrigger,
      com.jwplayer.b.f playerInstance) {
    this.mainHandler = mainHandler;
    this.playerController = playerController;
    this.playerState = playerStateTracker;
    this.fullscreenHolder = fullscreenHolder;
    this.playlistManager = playlistManager;
    this.displayController = displayController;
    this.timedMetadataRegistry = timedMetadataRegistry;
    this.eventMessageRegistry = eventMessageRegistry;
    this.playerHub = playerHub;
    this.eventBus = eventBus;
    this.adEventsListener = adEventsListener;
    this.adEventsHandler = adEventsHandler;
    this.playerEventsHandler = playerEventsHandler;
    this.audioEventsHandler = audioEventsHandler;
    this.mediaEventsHandler = mediaEventsHandler;
    this.captionEventsHandler = captionEventsHandler;
    this.controlsEventsHandler = controlsEventsHandler;
    this.metaEventsHandler = metaEventsHandler;
    this.playlistEventsHandler = playlistEventsHandler;
    this.qualityEventsHandler = qualityEventsHandler;
    this.uiEventsHandler = uiEventsHandler;
    this.castEventsHandler = castEventsHandler;
    this.seekEventsHandler = seekEventsHandler;
    this.playerEventsListener = playerEventsListener;
    this.volumeEventsHandler = volumeEventsHandler;
    this.setupEventsHandler = setupEventsHandler;
    this.playbackEventsHandler = playbackEventsHandler;
    this.adPlaybackEventsHandler = adPlaybackEventsHandler;
    this.uiController = uiController;
    this.uiComponents = uiComponents;
    this.mediaControlHandler = mediaControlHandler;
    this.fullscreenDispatcher = fullscreenDispatcher;
    this.playerInstance = playerInstance;

    // The dispatcher calls back into this object through the implemented interfaces for these
    // three events, so the object must be fully assigned before this point, which the field
    // assignments above ensure.
    lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a_2.ON_RESUME, this);
    lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a_2.ON_PAUSE, this);
    lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a_2.ON_DESTROY, this);

    // Setup is queued rather than run inline. It therefore runs on the handler's looper after the
    // constructor returns, even when the object is constructed on that same thread.
    mainHandler.post(playerSetup::setup);

    // The set is empty until this add, so the loop below calls c() on exactly this one plugin
    // listener.
    lifecycleListeners.add(pluginLifecycleListener);
    for (com.longtailvideo.jwplayer.c.l_2 lifecycleListener : lifecycleListeners) {
      lifecycleListener.c();
    }
  }

  /**
   * Each getter through getState returns a field of the shared state object as it is at call time;
   * nothing here copies or recomputes the value.
   */
  @Override
  public boolean e() {
    return playerState.f;
  }

  @Override
  public double l() {
    return playerState.o;
  }

  @Override
  public double getDuration() {
    return playerState.i;
  }

  @Override
  public double getPosition() {
    return playerState.h;
  }

  @Override
  public int f() {
    return playerState.e;
  }

  @Override
  public PlaylistItem m() {
    return playerState.k;
  }

  /**
   * Returns the state's list reference itself with a raw type, since no copy is made in this
   * method.
   */
  @Override
  public List n() {
    return playerState.d;
  }

  @Override
  public PlayerState getState() {
    return playerState.c;
  }

  /**
   * Applies a new config in a fixed order: validate the ID, build twice, store the result in the
   * state, reset the two view flags, push the config to the UI controller, recompute the enabled
   * UI groups, and finally hand the config to the player controller.
   */
  @Override
  public void g(PlayerConfig playerConfig) {
    // After j has run, the call is ignored silently, and neither the state nor the UI is touched.
    if (destroyed) {
      return;
    }

    // The builder starts as a copy of the incoming config, so when the ID is empty or null the
    // builder's t keeps whatever the copy put there.
    PlayerConfig.Builder builder = new PlayerConfig.Builder(playerConfig);

    String id = playerConfig.o;
    // An empty or null ID skips validation entirely, and no warning is raised.
    if (!TextUtils.isEmpty(id)) {
      // The ID must be exactly 8 characters from A-Z, a-z and 0-9. For example, "abc12345" is
      // accepted, "abc-1234" fails on the hyphen, and "abc123" fails on its length of 6.
      if (id != null && id.matches("^[a-zA-Z0-9]*$") && id.length() == 8) {
        builder.t = id;
      } else {
        // For an invalid ID the field is cleared and the config is still applied. The only signal
        // to the caller is a WARNING event with code -1 on the event bus, which listeners
        // registered for WARNING through o receive.
        String message =
            id + " is an invalid ID string. JW Platform requires IDs to be 8-character alphanumerics only.";
        builder.t = null;
        eventBus.b(k_2.WARNING, new WarningEvent(null, message, -1));
      }
    }

    PlayerConfig finalConfig = builder.a();

    // A second builder pass over the built config produces the instance that is stored in the
    // state and given to every consumer below, so all of them share one object.
    PlayerConfig playerConfigResolved = new PlayerConfig.Builder(finalConfig).a();

    playerState.b = playerConfigResolved;

    // Both view-state flags are cleared before the controller sees the config, even when the
    // controller's update is deferred to another thread.
    com.jwplayer.ui.j_2 controller = uiComponents.a;
    com.jwplayer.ui.b_2 viewState = controller.d;
    viewState.h = false;
    viewState.l = false;
    // UI updates are applied on the main thread
    if (Looper.myLooper() == Looper.getMainLooper()) {
      // On the main thread the UI update runs synchronously. From any other thread it is queued on
      // the controller's handler i, so it may run after playerController.c at the end of this
      // method.
      controller.b(playerConfigResolved);
    } else {
      controller.i.post(() -> controller.b(playerConfigResolved));
    }

    // Each flag on the UI config adds one UiGroup, and flags left false leave their group out. For
    // example, with only a and b true the set is {OVERLAY, CONTROLBAR}. Flag m (SETTINGS_MENU) is
    // checked before i through l, which makes no difference in a HashSet.
    UiConfig uiConfig = playerConfigResolved.r;
    HashSet<UiGroup> enabledGroups = new HashSet<>();
    if (uiConfig.a) {
      enabledGroups.add(UiGroup.OVERLAY);
    }
    if (uiConfig.b) {
      enabledGroups.add(UiGroup.CONTROLBAR);
    }
    if (uiConfig.c) {
      enabledGroups.add(UiGroup.CENTER_CONTROLS);
    }
    if (uiConfig.d) {
      enabledGroups.add(UiGroup.NEXT_UP);
    }
    if (uiConfig.e) {
      enabledGroups.add(UiGroup.SIDE_SEEK);
    }
    if (uiConfig.f) {
      enabledGroups.add(UiGroup.LOGO_VIEW);
    }
    if (uiConfig.g) {
      enabledGroups.add(UiGroup.ERROR);
    }
    if (uiConfig.h) {
      enabledGroups.add(UiGroup.PLAYLIST);
    }
    if (uiConfig.m) {
      enabledGroups.add(UiGroup.SETTINGS_MENU);
    }
    if (uiConfig.i) {
      enabledGroups.add(UiGroup.SETTINGS_QUALITY_SUBMENU);
    }
    if (uiConfig.j) {
      enabledGroups.add(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
    }
    if (uiConfig.k) {
      enabledGroups.add(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
    }
    if (uiConfig.l) {
      enabledGroups.add(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU);
    }
    if (uiConfig.n) {
      enabledGroups.add(UiGroup.PLAYER_CONTROLS_CONTAINER);
    }
    if (uiConfig.o) {
      enabledGroups.add(UiGroup.CASTING_MENU);
    }
    if (uiConfig.p) {
      enabledGroups.add(UiGroup.CHAPTERS);
    }
    if (uiConfig.q) {
      enabledGroups.add(UiGroup.ADS_CONTROL);
    }
    // The groups state gets a fresh set, replacing the previous one rather than merging with it,
    // so a group enabled by an earlier config is disabled unless this config enables it again.
    com.jwplayer.ui.h_2 groupsState = uiComponents.c;
    groupsState.a = enabledGroups;
    // Every UiGroup value is passed to i.a, including groups not in the enabled set. This lets the
    // groups state update both the enabled and the disabled groups. Off the main thread the same
    // loop is queued on uiComponents.b.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      for (UiGroup group : UiGroup.values()) {
        com.jwplayer.ui.i.a(groupsState, group);
      }
    } else {
      uiComponents.b.post(() -> {
        for (UiGroup group : UiGroup.values()) {
          com.jwplayer.ui.i.a(groupsState, group);
        }
      });
    }

    // The player controller always receives the config last, but only synchronously with respect
    // to this thread; the UI work above may still be pending in a handler queue.
    playerController.c(playerConfigResolved);
  }

  /**
   * Routes a listener to the handler for its event type. Most handlers are keyed by an enum
   * constant specific to that handler, and the result is whatever that handler's add method
   * returns. Types not listed fall to default and return false without registering anything. The
   * destroyed flag is not checked.
   */
  @Override
  public boolean o(EventType eventType, EventListener eventListener) {
    switch (eventType) {
      case RELATED_PLAY:
        return uiEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.n_2.PLAY, eventListener);
      case RELATED_CLOSE:
        return uiEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.n_2.CLOSE, eventListener);
      case RELATED_OPEN:
        return uiEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.n_2.OPEN, eventListener);
      case CAPTION_TEXT:
        return captionEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTION_TEXT, eventListener);
      case CAPTIONS_LIST:
        return captionEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTIONS_LIST, eventListener);
      case CAPTIONS_CHANGED:
        return captionEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTIONS_CHANGED, eventListener);
      case META:
        return metaEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.i.META, eventListener);
      case METADATA_CUE_PARSED:
        return metaEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.i.METADATA_CUE_PARSED, eventListener);
      case MEDIA_EVENT:
        return mediaEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.c.d, eventListener);
      case CONTROLS:
        return controlsEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.f.CONTROLS, eventListener);
      case CONTROLBAR_VISIBILITY:
        return controlsEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.f.CONTROLBAR_VISIBILITY, eventListener);
      case PLAYLIST_COMPLETE:
        return playlistEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_COMPLETE, eventListener);
      case COMPLETE:
        return playerEventsHandler.a(k_2.COMPLETE, eventListener);
      case DISPLAY_CLICK:
        return controlsEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.f.DISPLAY_CLICK, eventListener);
      case FIRST_FRAME:
        return playerEventsHandler.a(k_2.FIRST_FRAME, eventListener);
      case SEEKED:
        return seekEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.p.SEEKED, eventListener);
      case PLAYBACK_RATE_CHANGED:
        return playerEventsHandler.a(k_2.PLAYBACK_RATE_CHANGED, eventListener);
      case PLAY_PAUSE:
        return playerEventsListener.a(com.longtailvideo.jwplayer.f.a.b.q.d, eventListener);
      // The three metadata types bypass the handlers and add the listener directly to a
      // collection. The cast throws ClassCastException if the listener does not implement the
      // matching VideoPlayerEvents interface.
      case IN_PLAYLIST_TIMED_METADATA: {
        VideoPlayerEvents.OnInPlaylistTimedMetadataListener timedMetadataListener =
            (VideoPlayerEvents.OnInPlaylistTimedMetadataListener)eventListener;
        return timedMetadataRegistry.a.add(timedMetadataListener);
      }
      case EVENT_MESSAGE_METADATA: {
        VideoPlayerEvents.OnEventMessageMetadataListener eventMessageListener =
            (VideoPlayerEvents.OnEventMessageMetadataListener)eventListener;
        return eventMessageRegistry.b.add(eventMessageListener);
      }
      case EXTERNAL_METADATA: {
        VideoPlayerEvents.OnExternalMetadataListener externalMetadataListener =
            (VideoPlayerEvents.OnExternalMetadataListener)eventListener;
        return playlistManager.j.add(externalMetadataListener);
      }
      case CAST_OPEN:
        return castEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.j_2.OPEN, eventListener);
      case CAST_CLOSE:
        return castEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.j_2.CLOSE, eventListener);
      case READY:
        return setupEventsHandler.a(g.READY, eventListener);
      case SETUP_ERROR:
        return setupEventsHandler.a(g.SETUP_ERROR, eventListener);
      case PLAYLIST:
        return playlistEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST, eventListener);
      case PLAYLIST_ITEM:
        return playlistEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, eventListener);
      case PLAY:
        return playerEventsHandler.a(k_2.PLAY, eventListener);
      case PAUSE:
        return playerEventsHandler.a(k_2.PAUSE, eventListener);
      case BUFFER:
        return playerEventsHandler.a(k_2.BUFFER, eventListener);
      case IDLE:
        return playerEventsHandler.a(k_2.IDLE, eventListener);
      case WARNING:
        return playerEventsHandler.a(k_2.WARNING, eventListener);
      case ERROR:
        return playerEventsHandler.a(k_2.ERROR, eventListener);
      case SEEK:
        return seekEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.p.SEEK, eventListener);
      case TIME:
        return seekEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.p.TIME, eventListener);
      case PLAYBACK:
        return playbackEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.o_2.d, eventListener);
      // FULLSCREEN is registered on adPlaybackEventsHandler under key e.d; i removes it from the
      // same place, so both methods must keep this pairing.
      case FULLSCREEN:
        return adPlaybackEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.e.d, eventListener);
      case LEVELS:
        return qualityEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.m.LEVELS, eventListener);
      case LEVELS_CHANGED:
        return qualityEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.m.LEVELS_CHANGED, eventListener);
      case VISUAL_QUALITY:
        return qualityEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.m.VISUAL_QUALITY, eventListener);
      case AUDIO_TRACKS:
        return audioEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.b.AUDIO_TRACKS, eventListener);
      case MUTE:
        return volumeEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.r.MUTE, eventListener);
      case VOLUME:
        return volumeEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.r.VOLUME, eventListener);
      case AUDIO_TRACK_CHANGED:
        return audioEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.b.AUDIO_TRACK_CHANGED, eventListener);
      case AD_BREAK_START:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_START, eventListener);
      case AD_BREAK_END:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_END, eventListener);
      case AD_BREAK_IGNORED:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_IGNORED, eventListener);
      case AD_CLICK:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_CLICK, eventListener);
      case AD_COMPANIONS:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_COMPANIONS, eventListener);
      case AD_LOADED:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_LOADED, eventListener);
      case AD_LOADED_XML:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_LOADED_XML, eventListener);
      case AD_COMPLETE:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_COMPLETE, eventListener);
      case AD_ERROR:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_ERROR, eventListener);
      case AD_WARNING:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_WARNING, eventListener);
      case AD_IMPRESSION:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_IMPRESSION, eventListener);
      case AD_META:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_META, eventListener);
      case AD_PAUSE:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_PAUSE, eventListener);
      case AD_PLAY:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_PLAY, eventListener);
      case AD_REQUEST:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_REQUEST, eventListener);
      case AD_SCHEDULE:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_SCHEDULE, eventListener);
      case AD_SKIPPED:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_SKIPPED, eventListener);
      case AD_STARTED:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_STARTED, eventListener);
      case AD_TIME:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_TIME, eventListener);
      case BEFORE_PLAY:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.BEFORE_PLAY, eventListener);
      case BEFORE_COMPLETE:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.BEFORE_COMPLETE, eventListener);
      case AD_VIEWABLE_IMPRESSION:
        return adEventsHandler.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_VIEWABLE_IMPRESSION, eventListener);
      default:
        return false;
    }
  }

  /**
   * Registers one helper for many event types. Because the call to o sits on the left of the &&,
   * every type is attempted even after a failure. For example, with [PLAY, an unlisted type,
   * PAUSE], PLAY and PAUSE are both registered and the result is false. An empty argument list
   * returns true.
   */
  @Override
  public boolean k(MediaSessionHelper mediaSessionHelper,
      EventType... eventTypes) {
    boolean result = true;
    for (EventType eventType : eventTypes) {
      result = o(eventType, mediaSessionHelper) && result;
    }
    return result;
  }

  /**
   * Mirror of o and k: it removes the helper for each type with the handler's c method and
   * combines the results the same way, so every type is tried and the result is true only if every
   * removal succeeded. An empty argument list returns true.
   */
  @Override
  public boolean i(MediaSessionHelper mediaSessionHelper,
      EventType... eventTypes) {
    boolean result = true;
    for (EventType eventType : eventTypes) {
      // Each case must use the same handler and key that o uses for that type, or a registered
      // listener can never be removed through this method.
      switch (eventType) {
        case RELATED_PLAY:
          result = uiEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.n_2.PLAY, mediaSessionHelper) && result;
          break;
        case RELATED_CLOSE:
          result = uiEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.n_2.CLOSE, mediaSessionHelper) && result;
          break;
        case RELATED_OPEN:
          result = uiEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.n_2.OPEN, mediaSessionHelper) && result;
          break;
        case CAPTION_TEXT:
          result = captionEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTION_TEXT, mediaSessionHelper) && result;
          break;
        case CAPTIONS_LIST:
          result = captionEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTIONS_LIST, mediaSessionHelper) && result;
          break;
        case CAPTIONS_CHANGED:
          result = captionEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTIONS_CHANGED, mediaSessionHelper) && result;
          break;
        case META:
          result = metaEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.i.META, mediaSessionHelper) && result;
          break;
        case METADATA_CUE_PARSED:
          result = metaEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.i.METADATA_CUE_PARSED, mediaSessionHelper) && result;
          break;
        case MEDIA_EVENT:
          result = mediaEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.c.d, mediaSessionHelper) && result;
          break;
        case CONTROLS:
          result = controlsEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.f.CONTROLS, mediaSessionHelper) && result;
          break;
        case CONTROLBAR_VISIBILITY:
          result = controlsEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.f.CONTROLBAR_VISIBILITY, mediaSessionHelper) && result;
          break;
        case PLAYLIST_COMPLETE:
          result = playlistEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_COMPLETE, mediaSessionHelper) && result;
          break;
        case COMPLETE:
          result = playerEventsHandler.c(k_2.COMPLETE, mediaSessionHelper) && result;
          break;
        case DISPLAY_CLICK:
          result = controlsEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.f.DISPLAY_CLICK, mediaSessionHelper) && result;
          break;
        case FIRST_FRAME:
          result = playerEventsHandler.c(k_2.FIRST_FRAME, mediaSessionHelper) && result;
          break;
        case SEEKED:
          result = seekEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.p.SEEKED, mediaSessionHelper) && result;
          break;
        case PLAYBACK_RATE_CHANGED:
          result = playerEventsHandler.c(k_2.PLAYBACK_RATE_CHANGED, mediaSessionHelper) && result;
          break;
        case PLAY_PAUSE:
          result = playerEventsListener.c(com.longtailvideo.jwplayer.f.a.b.q.d, mediaSessionHelper) && result;
          break;
        // As in o, these three types cast the helper to the metadata listener interface and remove
        // it directly from the same collection o adds it to. A helper that does not implement the
        // interface throws ClassCastException here.
        case IN_PLAYLIST_TIMED_METADATA: {
          VideoPlayerEvents.OnInPlaylistTimedMetadataListener eventListener =
              (VideoPlayerEvents.OnInPlaylistTimedMetadataListener)mediaSessionHelper;
          result = timedMetadataRegistry.a.remove(eventListener) && result;
        }
        break;
        case EVENT_MESSAGE_METADATA:
          VideoPlayerEvents.OnEventMessageMetadataListener eventMessageListener =
              (VideoPlayerEvents.OnEventMessageMetadataListener)mediaSessionHelper;
          result = eventMessageRegistry.b.remove(eventMessageListener) && result;
          break;
        case EXTERNAL_METADATA: {
          VideoPlayerEvents.OnExternalMetadataListener eventListener =
              (VideoPlayerEvents.OnExternalMetadataListener)mediaSessionHelper;
          result = playlistManager.j.remove(eventListener) && result;
        }
        break;
        case CAST_OPEN:
          result = castEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.j_2.OPEN, mediaSessionHelper) && result;
          break;
        case CAST_CLOSE:
          result = castEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.j_2.CLOSE, mediaSessionHelper) && result;
          break;
        case READY:
          result = setupEventsHandler.c(g.READY, mediaSessionHelper) && result;
          break;
        case SETUP_ERROR:
          result = setupEventsHandler.c(g.SETUP_ERROR, mediaSessionHelper) && result;
          break;
        case PLAYLIST:
          result = playlistEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST, mediaSessionHelper) && result;
          break;
        case PLAYLIST_ITEM:
          result = playlistEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, mediaSessionHelper) && result;
          break;
        case PLAY:
          result = playerEventsHandler.c(k_2.PLAY, mediaSessionHelper) && result;
          break;
        case PAUSE:
          result = playerEventsHandler.c(k_2.PAUSE, mediaSessionHelper) && result;
          break;
        case BUFFER:
          result = playerEventsHandler.c(k_2.BUFFER, mediaSessionHelper) && result;
          break;
        case IDLE:
          result = playerEventsHandler.c(k_2.IDLE, mediaSessionHelper) && result;
          break;
        case WARNING:
          result = playerEventsHandler.c(k_2.WARNING, mediaSessionHelper) && result;
          break;
        case ERROR:
          result = playerEventsHandler.c(k_2.ERROR, mediaSessionHelper) && result;
          break;
        case SEEK:
          result = seekEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.p.SEEK, mediaSessionHelper) && result;
          break;
        case TIME:
          result = seekEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.p.TIME, mediaSessionHelper) && result;
          break;
        case PLAYBACK:
          result = playbackEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.o_2.d, mediaSessionHelper) && result;
          break;
        case FULLSCREEN:
          result = adPlaybackEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.e.d, mediaSessionHelper) && result;
          break;
        case LEVELS:
          result = qualityEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.m.LEVELS, mediaSessionHelper) && result;
          break;
        case LEVELS_CHANGED:
          result = qualityEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.m.LEVELS_CHANGED, mediaSessionHelper) && result;
          break;
        case VISUAL_QUALITY:
          result = qualityEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.m.VISUAL_QUALITY, mediaSessionHelper) && result;
          break;
        case AUDIO_TRACKS:
          result = audioEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.b.AUDIO_TRACKS, mediaSessionHelper) && result;
          break;
        case MUTE:
          result = volumeEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.r.MUTE, mediaSessionHelper) && result;
          break;
        case VOLUME:
          result = volumeEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.r.VOLUME, mediaSessionHelper) && result;
          break;
        case AUDIO_TRACK_CHANGED:
          result = audioEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.b.AUDIO_TRACK_CHANGED, mediaSessionHelper) && result;
          break;
        case AD_BREAK_START:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_START, mediaSessionHelper) && result;
          break;
        case AD_BREAK_END:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_END, mediaSessionHelper) && result;
          break;
        case AD_BREAK_IGNORED:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_IGNORED, mediaSessionHelper) && result;
          break;
        case AD_CLICK:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_CLICK, mediaSessionHelper) && result;
          break;
        case AD_COMPANIONS:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_COMPANIONS, mediaSessionHelper) && result;
          break;
        case AD_LOADED:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_LOADED, mediaSessionHelper) && result;
          break;
        case AD_LOADED_XML:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_LOADED_XML, mediaSessionHelper) && result;
          break;
        case AD_COMPLETE:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_COMPLETE, mediaSessionHelper) && result;
          break;
        case AD_ERROR:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_ERROR, mediaSessionHelper) && result;
          break;
        case AD_WARNING:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_WARNING, mediaSessionHelper) && result;
          break;
        case AD_IMPRESSION:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_IMPRESSION, mediaSessionHelper) && result;
          break;
        case AD_META:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_META, mediaSessionHelper) && result;
          break;
        case AD_PAUSE:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_PAUSE, mediaSessionHelper) && result;
          break;
        case AD_PLAY:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_PLAY, mediaSessionHelper) && result;
          break;
        case AD_REQUEST:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_REQUEST, mediaSessionHelper) && result;
          break;
        case AD_SCHEDULE:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_SCHEDULE, mediaSessionHelper) && result;
          break;
        case AD_SKIPPED:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_SKIPPED, mediaSessionHelper) && result;
          break;
        case AD_STARTED:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_STARTED, mediaSessionHelper) && result;
          break;
        case AD_TIME:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_TIME, mediaSessionHelper) && result;
          break;
        case BEFORE_PLAY:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.BEFORE_PLAY, mediaSessionHelper) && result;
          break;
        case BEFORE_COMPLETE:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.BEFORE_COMPLETE, mediaSessionHelper) && result;
          break;
        case AD_VIEWABLE_IMPRESSION:
          result = adEventsHandler.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_VIEWABLE_IMPRESSION, mediaSessionHelper) && result;
          break;
        // An unlisted type forces the overall result to false, but the loop continues and still
        // removes the remaining types.
        default:
          result = false;
          break;
      }
    }
    return result;
  }

  @Override
  public void pause() {
    playerInstance.K();
  }

  @Override
  public void play() {
    playerInstance.a();
  }

  /**
   * Seeks to the given position unless the state's n flag is set. In that case the request is
   * dropped silently, and nothing reaches the player instance.
   */
  @Override
  public void h(double position) {
    if (playerState.n) {
      return;
    }
    playerInstance.c(position);
  }

  @Override
  public void a(boolean fullScreen) {
    // The handler is called first, told to enter or to exit as fullScreen says. With no handler
    // set, only the controller is told.
    FullscreenHandler fullscreenHandler = fullscreenHolder.b;
    // The handler is read at call time, so a handler installed later through b takes effect on the
    // next call.
    if (fullscreenHandler != null) {
      if (fullScreen) {
        fullscreenHandler.onFullscreenRequested();
      } else {
        fullscreenHandler.onFullscreenExitRequested();
      }
    }

    // The controller is told in both cases and is told after the handler, so a handler cannot stop
    // the controller update.
    playerController.h(fullScreen);
  }

  /**
   * Replaces any previous handler in the shared holder. Passing null makes a skip the handler and
   * tell only the controller.
   */
  @Override
  public void b(VideoFragment$initializeListeners$2 fullscreenHandler) {
    this.fullscreenHolder.b = fullscreenHandler;
  }

  /**
   * Forwards the index unchanged to the display controller, without checking its range here.
   */
  @Override
  public void c(int index) {
    displayController.a(index);
  }

  @Override
  public void stop() {
    // IMA DAI streams are restarted by re-applying the current config.
    if (playerState.q == AdClient.IMA_DAI) {
      // The stored config is copied with its builder field m set to the state's e, the same value
      // f() returns, and then goes through g in full. The destroyed check, the ID validation and
      // the UI refresh all run again, and the idle reset below is skipped.
      PlayerConfig.Builder builder = new PlayerConfig.Builder(playerState.b);
      builder.m = playerState.e;
      g(builder.a());
      return;
    }

    // Resets the player instance's state object: c, the field getState reads on the l_2 type,
    // becomes IDLE; n, which gates seeking in h, is cleared; and h, i and j are zeroed, where h
    // and i are the fields getPosition and getDuration read.
    l_2 instanceState = playerInstance.c;
    instanceState.c = PlayerState.IDLE;
    instanceState.n = false;
    instanceState.q = null;
    instanceState.h = 0.0;
    instanceState.i = 0.0;
    instanceState.j = 0.0;
    // Hands the literal command string to playerInstance.b together with the flag true and an
    // empty argument array.
    playerInstance.b.a("playerInstance.stop();", true, new com.longtailvideo.jwplayer.j.a.c[0]);

    // The view models are looked up by UiGroup in the controller's map. Each may be missing, for
    // example after j has cleared the map, so each is null-checked. The casts assume the map
    // stores these exact types under these keys.
    com.jwplayer.ui.c.n_2 overlay = (com.jwplayer.ui.c.n_2) uiController.b.get(UiGroup.OVERLAY);
    if (overlay != null) {
      overlay.C0(Boolean.TRUE);
    }
    HashMap viewModels = uiController.b;
    com.jwplayer.ui.c.h_2 controlbar = (com.jwplayer.ui.c.h_2) viewModels.get(UiGroup.CONTROLBAR);
    if (controlbar != null) {
      // The control bar gets q0 set and u0 cleared before C0 receives FALSE, while the overlay
      // above receives TRUE.
      controlbar.q0 = true;
      controlbar.u0 = false;
      controlbar.C0(Boolean.FALSE);
    }
    com.jwplayer.ui.c.f centerControls = (com.jwplayer.ui.c.f) viewModels.get(UiGroup.CENTER_CONTROLS);
    if (centerControls != null) {
      centerControls.E0();
    }
  }

  /**
   * Tears the player down. The flag is set first so that a g call from here on returns early. The
   * lifecycle listeners' d() is queued rather than run inline, so it runs after this method
   * finishes.
   */
  @Override
  public void j() {
    this.destroyed = true;

    mainHandler.post(this::b);

    // Undoes the two additions made in a, so the hub stops delivering to the ad and player
    // listeners.
    playerHub.h.remove(adEventsListener);
    playerHub.h.remove(playerEventsListener);

    com.jwplayer.ui.j_2 controller = uiComponents.a;
    // Each view model gets B0 before the map is cleared. After this, stop finds no view models,
    // and its null checks skip all UI updates.
    for (com.jwplayer.ui.c.c viewModel : (Collection<com.jwplayer.ui.c.c>) controller.b.values()) {
      viewModel.B0();
    }
    controller.b.clear();

    com.longtailvideo.jwplayer.f.b.e exoPlayerController = fullscreenDispatcher.c;
    // fullscreenDispatcher.c may be null, which is why it is checked. fullscreenDispatcher.b has
    // no check and must be non-null here; because both fields are nulled just below, this step
    // relies on j running only once.
    if (exoPlayerController != null) {
      exoPlayerController.e().I();
    }
    // The dispatcher is passed to its own b.b before both references are dropped.
    fullscreenDispatcher.b.b(fullscreenDispatcher);
    fullscreenDispatcher.b = null;
    fullscreenDispatcher.c = null;
  }

  /**
   * Notifies every lifecycle listener through d(). j posts it to the main handler, and it can also
   * be called directly through the interface.
   */
  @Override
  public void b() {
    for (com.longtailvideo.jwplayer.c.l_2 listener : lifecycleListeners) {
      listener.d();
    }
  }

  /**
   * Counterpart of j's removals: it adds the ad and player listeners to the hub and then calls e()
   * on every lifecycle listener, in that order.
   */
  @Override
  public void a() {
    playerHub.h.add(adEventsListener);
    playerHub.h.add(playerEventsListener);

    for (com.longtailvideo.jwplayer.c.l_2 lifecycleListener : lifecycleListeners) {
      lifecycleListener.e();
    }
  }
}
