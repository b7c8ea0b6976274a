/*
 * Builds and wires one complete player in a single call on the main thread. It checks whether the
 * optional cast and IMA modules are present, then gives each event family a primary dispatcher, a
 * secondary dispatcher and a script-side handler. It hands the shared dispatchers, one
 * ScriptExecutor over the given web view and one LifecycleEventDispatcher to every controller,
 * adapter and UI object it constructs. State listeners such as PlayerStateTracker, UiStateListener
 * and ControlsVisibilityHandler subscribe directly to those dispatchers, so they all see the same
 * event stream. Web view setup is queued on the main handler, and the finished JWPlayerImpl is
 * passed to every collected initialization listener.
 */
package com.jwplayer.setup;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;
import androidx.webkit.WebViewAssetLoader;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.api.ApiInitializer;
import com.jwplayer.api.JWPlayerImpl;
import com.jwplayer.api.PlayerMethodHandler;
import com.jwplayer.api.internal.actions.AdsAction;
import com.jwplayer.api.internal.actions.ApiAction;
import com.jwplayer.api.internal.actions.ApiActions;
import com.jwplayer.api.internal.actions.ApiTracker;
import com.jwplayer.api.internal.actions.ApiTrackers;
import com.jwplayer.api.internal.actions.ConfigAction;
import com.jwplayer.api.internal.actions.DaiAction;
import com.jwplayer.api.internal.actions.FileSystemAction;
import com.jwplayer.api.internal.actions.ImaEventAction;
import com.jwplayer.cast.CastApiWrapper;
import com.jwplayer.cast.CastAvailability;
import com.jwplayer.cast.CastController;
import com.jwplayer.cast.CastManager;
import com.jwplayer.cast.CastScriptBridge;
import com.jwplayer.cast.CastSessionHandler;
import com.jwplayer.core.AnalyticsAdapter;
import com.jwplayer.core.CastAdapter;
import com.jwplayer.core.CastPreferenceAdapter;
import com.jwplayer.core.CastStateAdapter;
import com.jwplayer.core.DeviceState;
import com.jwplayer.core.PlayerStateAdapter;
import com.jwplayer.core.VastAdapter;
import com.jwplayer.core.pool.PlayerPool;
import com.jwplayer.core.pool.PlayerPoolHelper;
import com.jwplayer.ima.ImaPlayerProvider;
import com.jwplayer.ima.ImaSdkManager;
import com.jwplayer.ima.ImaViewProvider;
import com.jwplayer.ima.dai.DaiEmptyHolder;
import com.jwplayer.ima.dai.DaiJsBridge;
import com.jwplayer.ima.settings.ImaRenderingSettings;
import com.jwplayer.ima.settings.ImaRequestSettings;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.thumbnails2.ThumbnailPreviewLoader;
import com.jwplayer.thumbnails2.TimeUtils;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.offline.DefaultOfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.ControlsViewBinder;
import com.jwplayer.ui.ControlsVisibilityHandler;
import com.jwplayer.ui.UiBridge;
import com.jwplayer.ui.UiDriver;
import com.jwplayer.ui.helpers.LanguageHelper;
import com.jwplayer.ui.helpers.ViewFactory;
import com.jwplayer.ui.helpers.network.NetworkContentLoader;
import com.jwplayer.ui.helpers.network.ResponseParser;
import com.jwplayer.ui.state.UiStateListener;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.ControlsBridge;
import com.longtailvideo.jwplayer.advertising.AdScriptBridge;
import com.longtailvideo.jwplayer.bridge.BridgeState;
import com.longtailvideo.jwplayer.bridge.ConfigAdapter;
import com.longtailvideo.jwplayer.bridge.PlayerController;
import com.longtailvideo.jwplayer.bridge.PlayerHost;
import com.longtailvideo.jwplayer.bridge.PlayerHostBinder;
import com.longtailvideo.jwplayer.bridge.PlayerStateTracker;
import com.longtailvideo.jwplayer.bridge.PluginBridge;
import com.longtailvideo.jwplayer.bridge.PluginEventTrigger;
import com.longtailvideo.jwplayer.bridge.ScriptExecutor;
import com.longtailvideo.jwplayer.bridge.SubplayerAdapter;
import com.longtailvideo.jwplayer.bridge.VolumeRestoreObserver;
import com.longtailvideo.jwplayer.bridge.commands.AnalyticsCommands;
import com.longtailvideo.jwplayer.bridge.commands.CastCommands;
import com.longtailvideo.jwplayer.bridge.commands.CommandController;
import com.longtailvideo.jwplayer.bridge.commands.CommandTracker;
import com.longtailvideo.jwplayer.bridge.events.JsInterfaceInstaller;
import com.longtailvideo.jwplayer.bridge.events.ListenerRegistry;
import com.longtailvideo.jwplayer.bridge.events.adapters.AdEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.AudioEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.BufferEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.CaptionsEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.CastEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.ControlsEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.CueEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.EventHub;
import com.longtailvideo.jwplayer.bridge.events.adapters.GeneralEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.MetadataEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.PipEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.PlaybackEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.PlaybackSink;
import com.longtailvideo.jwplayer.bridge.events.adapters.PlaylistEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.QualityEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.ResizeEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.SeekEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.ViewabilityEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.adapters.VolumeEventAdapter;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.AdEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.AudioEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.BufferEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.CastEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.CueEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.GeneralEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.MetadataEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.PipEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.QualityEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.ResizeEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.SeekEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.SourceEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.ViewabilityEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatchers.VolumeEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.handlers.CueEventHandler;
import com.longtailvideo.jwplayer.bridge.events.handlers.EventHandler;
import com.longtailvideo.jwplayer.bridge.events.handlers.MetadataEventHandler;
import com.longtailvideo.jwplayer.bridge.events.handlers.PlaybackEventHandler;
import com.longtailvideo.jwplayer.bridge.events.handlers.QualityEventHandler;
import com.longtailvideo.jwplayer.bridge.events.handlers.ScriptEventHandler;
import com.longtailvideo.jwplayer.bridge.events.types.AdEvent;
import com.longtailvideo.jwplayer.bridge.events.types.AudioEvent;
import com.longtailvideo.jwplayer.bridge.events.types.BufferEvent;
import com.longtailvideo.jwplayer.bridge.events.types.CaptionsEvent;
import com.longtailvideo.jwplayer.bridge.events.types.CastEvent;
import com.longtailvideo.jwplayer.bridge.events.types.ControlsEvent;
import com.longtailvideo.jwplayer.bridge.events.types.GeneralEvent;
import com.longtailvideo.jwplayer.bridge.events.types.MetadataEvent;
import com.longtailvideo.jwplayer.bridge.events.types.PipEvent;
import com.longtailvideo.jwplayer.bridge.events.types.PlaybackEvent;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.bridge.events.types.QualityEvent;
import com.longtailvideo.jwplayer.bridge.events.types.ResizeEvent;
import com.longtailvideo.jwplayer.bridge.events.types.SeekEvent;
import com.longtailvideo.jwplayer.bridge.events.types.ViewabilityEvent;
import com.longtailvideo.jwplayer.bridge.events.types.VolumeEvent;
import com.longtailvideo.jwplayer.bridge.playback.LoadTimeData;
import com.longtailvideo.jwplayer.bridge.playback.PlayerInstance;
import com.longtailvideo.jwplayer.bridge.playback.PlayerInstanceBinding;
import com.longtailvideo.jwplayer.bridge.web.PlayerWebView;
import com.longtailvideo.jwplayer.bridge.web.PlayerWebViewClient;
import com.longtailvideo.jwplayer.common.DeviceInfo;
import com.longtailvideo.jwplayer.common.EventForwarder;
import com.longtailvideo.jwplayer.common.JsonEncoder;
import com.longtailvideo.jwplayer.common.JsonWriter;
import com.longtailvideo.jwplayer.common.ScriptCommandAdapter;
import com.longtailvideo.jwplayer.display.DisplayInfo;
import com.longtailvideo.jwplayer.events.listeners.InitializationListener;
import com.longtailvideo.jwplayer.events.listeners.ListenerCollection;
import com.longtailvideo.jwplayer.events.listeners.PlayerPoolListener;
import com.longtailvideo.jwplayer.fullscreen.FullscreenDefaults;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandlerFactory;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHelper;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHolder;
import com.longtailvideo.jwplayer.fullscreen.FullscreenObserver;
import com.longtailvideo.jwplayer.pip.PipHandler;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.player.PlayerCore;
import com.longtailvideo.jwplayer.player.ViewabilityMonitor;
import com.longtailvideo.jwplayer.player.source.SourceManager;
import com.longtailvideo.jwplayer.player.surface.SurfaceAdapter;
import com.longtailvideo.jwplayer.related.RelatedClickData;
import com.longtailvideo.jwplayer.related.RelatedController;
import com.longtailvideo.jwplayer.related.RelatedPluginTrigger;
import com.longtailvideo.jwplayer.util.CastConnectedHandler;
import com.longtailvideo.jwplayer.util.ClassUtil;
import com.longtailvideo.jwplayer.util.DeviceUtil;
import com.longtailvideo.jwplayer.util.ImaModuleValidator;
import com.longtailvideo.jwplayer.util.LicenseKeyChecker;
import com.longtailvideo.jwplayer.util.OptionalModule;
import com.longtailvideo.jwplayer.util.VastUtil;
import com.longtailvideo.jwplayer.util.drm.WidevineLicenseFeature;
import com.longtailvideo.jwplayer.util.license.LicenseFeatureChecker;
import com.longtailvideo.jwplayer.vast.client.AdsLoader;
import com.longtailvideo.jwplayer.vast.client.AdsRequestConfig;
import com.longtailvideo.jwplayer.vast.client.VastClient;
import com.longtailvideo.jwplayer.vast.client.VastFallback;
import com.longtailvideo.jwplayer.vast.client.VastParser;
import com.longtailvideo.jwplayer.vast.client.VastRequestHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds no instance state and has only the static create method. create does write static values
 * that later calls share: the OptionalModule availability flags, RequestQueueHolder.requestQueue
 * and ControlsVisibilityHandler.recommendedTimeout.
 */
public final class PlayerFactory {

    /**
     * Builds the whole object graph for one player view. The main-thread check throws
     * IllegalStateException only after a large part of the graph already exists, so call this from
     * the main thread only. initializationListener may be null and is then skipped during
     * notification. offlineDelegate reaches both the pooled player instances and PlayerCore, and
     * lifecycleOwner's Lifecycle drives every observer registered on the LifecycleEventDispatcher.
     */
    @NonNull
    @MainThread
    public static JWPlayerImpl create(Context context, LifecycleOwner lifecycleOwner, JWPlayerView rootView,
                                      ViewGroup playerContainer, PlayerWebView scriptInterface, PlayerConfig playerConfig,
                                      @Nullable JWPlayer.PlayerInitializationListener initializationListener,
                                      DefaultOfflineDelegate offlineDelegate) {
        new DeviceUtil();
        OptionalModule chromecastModule = OptionalModule.CHROMECAST;
        // OptionalModule.CHROMECAST.available acts as a process-wide cache. Once the
        // class-existence probe finds the module indicator, the flag stays true, so later calls
        // and the second probe below skip the lookup. While the flag is false, every call probes
        // again.
        if (!chromecastModule.available) {
            chromecastModule.available = ClassUtil.exists("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        boolean isCastingAvailable;
        // Casting needs two things: the module classes on the classpath, and CastAvailability
        // reporting support for this context. If either is missing, isCastingAvailable stays
        // false, castContext and mediaRouter stay null, and sessionManager further down is null
        // too.
        if (chromecastModule.available) {
            new CastAvailability();
            isCastingAvailable = CastAvailability.isAvailable(context);
        } else {
            isCastingAvailable = false;
        }
        String model = Build.MODEL;
        CastContext castContext;
        MediaRouter mediaRouter;
        // Fire TV models ("AFT...") get no cast support
        if (!model.startsWith("AFT") && isCastingAvailable) {
            // Both cast singletons are fetched with the application context, not the passed
            // context. This branch is the only place they become non-null; every later use gets
            // them as they are set here.
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        } else {
            castContext = null;
            mediaRouter = null;
        }
        // The no-argument Handler binds to the looper of the calling thread. Running on the main
        // thread is what makes it a main-thread handler, because the explicit thread check comes
        // later. Every dispatcher and the posted setup tasks share this one handler.
        Handler mainHandler = new Handler();
        ArrayList<JWPlayer.PlayerInitializationListener> initializationListeners = new ArrayList<>();
        // A single SourceEventDispatcher is shared by SourceManager, the CastController, each
        // pooled player and UiBridge, so source events from any of them reach the same listeners.
        SourceEventDispatcher sourceHandler = new SourceEventDispatcher(mainHandler);
        Looper looper = context.getMainLooper();
        new Handler(looper);
        JsonWriter jsonWriter = new JsonWriter();
        new ArrayList<>();
        JsonEncoder jsonEncoder = new JsonEncoder(jsonWriter);
        // The forwarder encodes through JsonEncoder and JsonWriter. It later subscribes to
        // playlist items and setup errors, feeds the web view client and PlayerCore (through its
        // messageSender), and goes to each pooled player and JWPlayerImpl.
        EventForwarder eventForwarder = new EventForwarder(jsonEncoder);
        Context applicationContext = context.getApplicationContext();
        // SourceManager, the related trigger, CommandController, PlayerHost, AdScriptBridge, the
        // cast and IMA bridges and the various adapters all share this one executor. They
        // therefore all target the same scriptInterface web view.
        ScriptExecutor scriptExecutor = new ScriptExecutor(applicationContext, scriptInterface);
        SourceManager sourceManager = new SourceManager(scriptExecutor, sourceHandler);
        RelatedPluginTrigger relatedPayload = new RelatedPluginTrigger(scriptExecutor);
        CommandController controller = new CommandController(scriptExecutor);
        CommandTracker tracker = new CommandTracker();

        // Each event type gets a primary and a secondary dispatcher
        AdEventDispatcher adBridge = new AdEventDispatcher(mainHandler);
        // Every family gets two dispatchers of the same type. The first goes into the primary
        // Dispatchers bundle and the second into the secondary one. PlayerStateTracker and most
        // controllers attach to the primary set, while JWPlayerImpl receives the secondary set.
        AdEventDispatcher secondaryAdBridge = new AdEventDispatcher(mainHandler);
        AdEventAdapter adAdapter = new AdEventAdapter();
        // Each generic EventHandler takes the same argument shape: a fresh Handler on the calling
        // looper, the shared mainHandler, the web view, a name string, the event class, an
        // adapter, then the primary and secondary dispatchers. Keep that last pair in that order,
        // because the Dispatchers bundles below are built from the same variables in the same
        // roles.
        EventHandler<AdEvent, AdEventDispatcher> advertisingEventHandler =
            new EventHandler<>(new Handler(), mainHandler,
                scriptInterface, "AdvertisingEventHandler", AdEvent.class, adAdapter, adBridge, secondaryAdBridge);
        PlaylistEventDispatcher playlistEventBridge = new PlaylistEventDispatcher(mainHandler);
        PlaylistEventDispatcher secondaryPlaylistEventBridge = new PlaylistEventDispatcher(mainHandler);

        // Only the playlist and cue adapters get an ApiTracker. It is assigned before the adapter
        // goes into its handler; the other families' adapters are built without one.
        ApiTracker apiTracker = ApiTrackers.obtain();
        PlaylistEventAdapter playlistTrackerForHandler = new PlaylistEventAdapter();
        playlistTrackerForHandler.tracker = apiTracker;
        EventHandler<PlaylistEvent, PlaylistEventDispatcher> playlistEventHandler =
            new EventHandler<>(new Handler(), mainHandler, scriptInterface, "PlaylistEventHandler",
                PlaylistEvent.class, playlistTrackerForHandler, playlistEventBridge, secondaryPlaylistEventBridge);

        // The playback, metadata and seek dispatchers also take the playlist and ad dispatchers.
        // Both the primary and the secondary instance receive the primary playlistEventBridge and
        // adBridge, not the secondary ones.
        PlaybackEventDispatcher playerEventBridge = new PlaybackEventDispatcher(mainHandler, playlistEventBridge, adBridge);
        PlaybackEventDispatcher secondaryPlayerEventBridge = new PlaybackEventDispatcher(mainHandler, playlistEventBridge, adBridge);
        PlaybackSink subplayerBridge = new PlaybackSink();
        PlaybackEventAdapter playerAdapter = new PlaybackEventAdapter();
        PlaybackEventHandler playbackHandler = new PlaybackEventHandler(new Handler(), mainHandler,
                scriptInterface, "PlaybackEventHandler", PlaybackEvent.class, playerAdapter, playerEventBridge, secondaryPlayerEventBridge);
        // The playback handler also forwards into a PlaybackSink. It is set as a field after
        // construction, so it is absent only during the constructor itself.
        playbackHandler.sink = subplayerBridge;

        AudioEventDispatcher audioEventBridge = new AudioEventDispatcher(mainHandler);
        AudioEventDispatcher secondaryAudioEventBridge = new AudioEventDispatcher(mainHandler);
        AudioEventAdapter audioAdapter = new AudioEventAdapter();
        EventHandler<AudioEvent, AudioEventDispatcher> audioHandler =
            new EventHandler<>(new Handler(), mainHandler,
                scriptInterface, "AudioEventHandler", AudioEvent.class, audioAdapter, audioEventBridge, secondaryAudioEventBridge);
        BufferEventDispatcher bufferEventBridge = new BufferEventDispatcher(mainHandler);
        BufferEventDispatcher secondaryBufferEventBridge = new BufferEventDispatcher(mainHandler);
        BufferEventAdapter bufferAdapter = new BufferEventAdapter();
        EventHandler<BufferEvent, BufferEventDispatcher> bufferHandler =
            new EventHandler<>(new Handler(), mainHandler,
                scriptInterface, "BufferEventHandler", BufferEvent.class, bufferAdapter, bufferEventBridge, secondaryBufferEventBridge);
        CaptionsEventDispatcher captionEventBridge = new CaptionsEventDispatcher(mainHandler);
        CaptionsEventDispatcher secondaryCaptionEventBridge = new CaptionsEventDispatcher(mainHandler);
        CaptionsEventAdapter captionsAdapter = new CaptionsEventAdapter();
        EventHandler<CaptionsEvent, CaptionsEventDispatcher> captionHandler =
            new EventHandler<>(new Handler(), mainHandler,
                scriptInterface, "CaptionsEventHandler", CaptionsEvent.class, captionsAdapter, captionEventBridge, secondaryCaptionEventBridge);
        ControlsEventDispatcher controlsEventBridge = new ControlsEventDispatcher(mainHandler);
        ControlsEventDispatcher secondaryControlsEventBridge = new ControlsEventDispatcher(mainHandler);
        ControlsEventAdapter controlsAdapter = new ControlsEventAdapter();
        EventHandler<ControlsEvent, ControlsEventDispatcher> controlsHandler =
            new EventHandler<>(new Handler(), mainHandler,
                scriptInterface, "ControlsEventHandler", ControlsEvent.class, controlsAdapter, controlsEventBridge, secondaryControlsEventBridge);
        MetadataEventDispatcher metadataEventBridge = new MetadataEventDispatcher(mainHandler, playlistEventBridge, adBridge);
        MetadataEventDispatcher secondaryMetadataEventBridge = new MetadataEventDispatcher(mainHandler, playlistEventBridge, adBridge);
        MetadataEventAdapter metadataAdapter = new MetadataEventAdapter();
        MetadataEventHandler metadataHandler = new MetadataEventHandler(new Handler(), mainHandler,
                scriptInterface, "MetadataEventHandler", MetadataEvent.class, metadataAdapter, metadataEventBridge, secondaryMetadataEventBridge);
        QualityEventDispatcher qualityEventBridge = new QualityEventDispatcher(mainHandler);
        QualityEventDispatcher secondaryQualityEventBridge = new QualityEventDispatcher(mainHandler);
        QualityEventAdapter qualityAdapter = new QualityEventAdapter();
        QualityEventHandler qualityHandler = new QualityEventHandler(new Handler(), mainHandler,
                scriptInterface, "QualityEventHandler", QualityEvent.class, qualityAdapter, qualityEventBridge, secondaryQualityEventBridge);
        CueEventDispatcher cueEventBridge = new CueEventDispatcher(mainHandler);
        CueEventDispatcher secondaryCueEventBridge = new CueEventDispatcher(mainHandler);
        ApiTracker apiTracker2 = ApiTrackers.obtain();
        CueEventAdapter cueAdapter = new CueEventAdapter();
        cueAdapter.tracker = apiTracker2;
        // The cue handler is built without the name and event-class arguments the generic handlers
        // take. Its adapter carries its own tracker from a separate ApiTrackers.obtain() call.
        CueEventHandler cuesEventHandler = new CueEventHandler<>(new Handler(), mainHandler,
                scriptInterface, cueAdapter, cueEventBridge, secondaryCueEventBridge);
        PipEventDispatcher pipEventBridge = new PipEventDispatcher(mainHandler);
        PipEventDispatcher secondaryPipEventBridge = new PipEventDispatcher(mainHandler);
        PipEventAdapter pipAdapter = new PipEventAdapter();
        EventHandler<PipEvent, PipEventDispatcher> pipHandler =
                new EventHandler<>(new Handler(), mainHandler,
                        scriptInterface, "PipEventHandler", PipEvent.class, pipAdapter, pipEventBridge, secondaryPipEventBridge);
        SeekEventDispatcher seekEventBridge = new SeekEventDispatcher(mainHandler, playlistEventBridge, adBridge);
        SeekEventDispatcher secondarySeekEventBridge = new SeekEventDispatcher(mainHandler, playlistEventBridge, adBridge);
        SeekEventAdapter seekAdapter = new SeekEventAdapter();
        EventHandler<SeekEvent, SeekEventDispatcher> seekHandler =
                new EventHandler<>(new Handler(), mainHandler,
                        scriptInterface, "SeekEventHandler", SeekEvent.class, seekAdapter, seekEventBridge, secondarySeekEventBridge);
        ViewabilityEventDispatcher viewabilityEventBridge = new ViewabilityEventDispatcher(mainHandler);
        ViewabilityEventDispatcher secondaryViewabilityEventBridge = new ViewabilityEventDispatcher(mainHandler);
        ViewabilityEventAdapter viewabilityAdapter = new ViewabilityEventAdapter();
        EventHandler<ViewabilityEvent, ViewabilityEventDispatcher> viewabilityHandler =
                new EventHandler<>(new Handler(), mainHandler,
                        scriptInterface, "ViewabilityEventHandler", ViewabilityEvent.class, viewabilityAdapter, viewabilityEventBridge, secondaryViewabilityEventBridge);
        VolumeEventDispatcher volumeEventBridge = new VolumeEventDispatcher(mainHandler);
        VolumeEventDispatcher secondaryVolumeEventBridge = new VolumeEventDispatcher(mainHandler);
        VolumeEventAdapter volumeAdapter = new VolumeEventAdapter();
        EventHandler<VolumeEvent, VolumeEventDispatcher> volumeHandler =
                new EventHandler<>(new Handler(), mainHandler, scriptInterface, "VolumeEventHandler",
                        VolumeEvent.class, volumeAdapter, volumeEventBridge, secondaryVolumeEventBridge);
        GeneralEventDispatcher generalEventBridge = new GeneralEventDispatcher(mainHandler);
        GeneralEventDispatcher secondaryGeneralEventBridge = new GeneralEventDispatcher(mainHandler);
        GeneralEventAdapter generalAdapter = new GeneralEventAdapter();
        EventHandler<GeneralEvent, GeneralEventDispatcher> generalHandler =
                new EventHandler<>(new Handler(), mainHandler,
                        scriptInterface, "GeneralEventHandler", GeneralEvent.class, generalAdapter, generalEventBridge, secondaryGeneralEventBridge);
        ResizeEventDispatcher resizeEventBridge = new ResizeEventDispatcher(mainHandler);
        ResizeEventDispatcher secondaryResizeEventBridge = new ResizeEventDispatcher(mainHandler);
        ResizeEventAdapter resizeAdapter = new ResizeEventAdapter();
        EventHandler<ResizeEvent, ResizeEventDispatcher> resizeHandler =
                new EventHandler<>(new Handler(), mainHandler, scriptInterface, "ResizeEventHandler",
                        ResizeEvent.class, resizeAdapter, resizeEventBridge, secondaryResizeEventBridge);
        CastEventDispatcher castEventBridge = new CastEventDispatcher(mainHandler);
        CastEventDispatcher secondaryCastEventBridge = new CastEventDispatcher(mainHandler);
        CastEventAdapter castAdapterHandler = new CastEventAdapter();
        EventHandler<CastEvent, CastEventDispatcher>
                castHandler = new EventHandler<>(new Handler(), mainHandler, scriptInterface, "CastEventHandler",
                CastEvent.class, castAdapterHandler, castEventBridge, secondaryCastEventBridge);
        // Collects the seventeen handlers in a fixed family order, together with
        // initializationListeners. That list is still empty here and is appended to several times
        // later in this method.
        EventHub.Handlers bundle = new EventHub.Handlers(advertisingEventHandler, playlistEventHandler,
                playbackHandler, audioHandler, bufferHandler, captionHandler, controlsHandler, metadataHandler, qualityHandler, cuesEventHandler, pipHandler, seekHandler, viewabilityHandler, volumeHandler, generalHandler, resizeHandler, castHandler, initializationListeners);

        // Both Dispatchers bundles list the same seventeen families in the same order as the
        // handler bundle. The first holds the dispatcher each handler was given first, and the
        // second holds the one given second.
        EventHub.Dispatchers ebridges = new EventHub.Dispatchers(adBridge, playlistEventBridge, playerEventBridge,
                audioEventBridge, bufferEventBridge, captionEventBridge, controlsEventBridge, metadataEventBridge, qualityEventBridge, cueEventBridge, pipEventBridge, seekEventBridge,
                viewabilityEventBridge, volumeEventBridge, generalEventBridge, resizeEventBridge, castEventBridge);

        EventHub.Dispatchers secondaryEbridges = new EventHub.Dispatchers(secondaryAdBridge,
                secondaryPlaylistEventBridge, secondaryPlayerEventBridge, secondaryAudioEventBridge, secondaryBufferEventBridge, secondaryCaptionEventBridge,
                secondaryControlsEventBridge, secondaryMetadataEventBridge, secondaryQualityEventBridge, secondaryCueEventBridge, secondaryPipEventBridge,
                secondarySeekEventBridge, secondaryViewabilityEventBridge, secondaryVolumeEventBridge, secondaryGeneralEventBridge, secondaryResizeEventBridge, secondaryCastEventBridge);
        // Later code mostly reaches these objects through pairing.primary, pairing.secondary and
        // pairing.handlers instead of the local variables. Either route must lead to the
        // dispatchers the handlers publish to.
        EventHub.Pairing pairing = new EventHub.Pairing(bundle, ebridges, secondaryEbridges);
        ListenerCollection eventListenerCollection = new ListenerCollection();
        InitializationListener eventListener = new InitializationListener();
        // The internal InitializationListener is the first entry, so in the synchronous
        // notification loop at the end it runs before the cast controller, ControlsBridge and the
        // caller's listener. It also goes to each pooled player and to JWPlayerImpl.
        initializationListeners.add(eventListener);
        ExoPlayerSettingImpl exoPlayerSettings = new ExoPlayerSettingImpl();
        PlayerMethodHandler playerMethodHandler = new PlayerMethodHandler();
        ControlsContainerView controlsContainerView = rootView.getControlsContainer();
        new PoiInfoCallback();
        new PoiErrorCallback();
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        LifecycleEventDispatcher lifecycleEventDispatcher = new LifecycleEventDispatcher(lifecycle);
        RequestQueueHolder requestQueueHolding = new RequestQueueHolder();
        // RequestQueueHolder observes only create, destroy, start and resume of the owner's
        // lifecycle; pause and stop are never routed to it. Only one dispatcher wraps this
        // Lifecycle, and every later lifecycle observer registers on it.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_CREATE, requestQueueHolding);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, requestQueueHolding);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_START, requestQueueHolding);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, requestQueueHolding);
        RelatedClickData clickData = new RelatedClickData();
        clickData.relatedPayload = relatedPayload;
        PlaylistEventDispatcher playlistDispatcher = ebridges.playlistEvents;
        PlaybackEventHandler playbackHandler1 = bundle.playbackHandler;
        // RelatedController listens to the primary playback and playlist dispatchers and the
        // shared playback handler. Clicks go out through clickData, whose relatedPayload was set
        // just before.
        RelatedController relatedController = new RelatedController(context, playerEventBridge, playlistDispatcher, playbackHandler1, clickData);
        BridgeState bridgeState = new BridgeState();
        // When this throws, everything built above already exists, including the lifecycle
        // observers and the posted-free setup so far. Everything after this point, including
        // LiveData.setValue on the UI state, therefore runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }
        // The forwarder receives the current playlist item and setup errors from the primary
        // dispatchers. SETUP_ERROR is registered on generalEventBridge, the same variable that
        // fills the primary bundle's general slot.
        playlistDispatcher.addListener(PlaylistEvent.PLAYLIST_ITEM, eventForwarder);
        generalEventBridge.addListener(GeneralEvent.SETUP_ERROR, eventForwarder);

        PlayerStateTracker playerStateTracker = new PlayerStateTracker();
        // The tracker starts as IDLE at rate 1.0. muted copies the config's mute and treats null
        // as false: a config with mute unset starts unmuted, and one with mute set to true starts
        // muted.
        playerStateTracker.state = PlayerState.IDLE;
        playerStateTracker.playbackRate = 1.0D;
        playerStateTracker.config = playerConfig;
        Boolean mute = playerStateTracker.config.mute;
        playerStateTracker.muted = mute != null ? mute.booleanValue() : false;
        PlaybackEventDispatcher playbackDispatcher = ebridges.playbackEvents;
        // The tracker subscribes to playback, captions, resize, playlist, seek, quality, audio,
        // volume, controls, buffer, ad and cast events, so its fields follow the primary event
        // stream. Any field it should keep current needs a matching addListener call here.
        playbackDispatcher.addListener(PlaybackEvent.BUFFER, playerStateTracker);
        CaptionsEventDispatcher captionsDispatcher = ebridges.captionsEvents;
        captionsDispatcher.addListener(CaptionsEvent.CAPTIONS_LIST, playerStateTracker);
        captionsDispatcher.addListener(CaptionsEvent.CAPTIONS_CHANGED, playerStateTracker);
        resizeEventBridge.addListener(ResizeEvent.RESIZE, playerStateTracker);
        playbackDispatcher.addListener(PlaybackEvent.IDLE, playerStateTracker);
        playbackDispatcher.addListener(PlaybackEvent.PAUSE, playerStateTracker);
        playbackDispatcher.addListener(PlaybackEvent.PLAY, playerStateTracker);
        playbackDispatcher.addListener(PlaybackEvent.COMPLETE, playerStateTracker);
        playbackDispatcher.addListener(PlaybackEvent.ERROR, playerStateTracker);
        generalEventBridge.addListener(GeneralEvent.SETUP_ERROR, playerStateTracker);
        playlistDispatcher.addListener(PlaylistEvent.PLAYLIST_ITEM, playerStateTracker);
        playlistDispatcher.addListener(PlaylistEvent.PLAYLIST, playerStateTracker);
        SeekEventDispatcher seekDispatcher = ebridges.seekEvents;
        seekDispatcher.addListener(SeekEvent.TIME, playerStateTracker);
        seekDispatcher.addListener(SeekEvent.SEEKED, playerStateTracker);
        QualityEventDispatcher qualityDispatcher = ebridges.qualityEvents;
        qualityDispatcher.addListener(QualityEvent.LEVELS, playerStateTracker);
        qualityDispatcher.addListener(QualityEvent.VISUAL_QUALITY, playerStateTracker);
        AudioEventDispatcher audioDispatcher = ebridges.audioEvents;
        audioDispatcher.addListener(AudioEvent.AUDIO_TRACKS, playerStateTracker);
        audioDispatcher.addListener(AudioEvent.AUDIO_TRACK_CHANGED, playerStateTracker);
        volumeEventBridge.addListener(VolumeEvent.MUTE, playerStateTracker);
        volumeEventBridge.addListener(VolumeEvent.VOLUME, playerStateTracker);
        playbackDispatcher.addListener(PlaybackEvent.PLAYBACK_RATE_CHANGED, playerStateTracker);
        ebridges.controlsEvents.addListener(ControlsEvent.CONTROLBAR_VISIBILITY, playerStateTracker);
        ebridges.bufferEvents.addListener(BufferEvent.BUFFER_CHANGE, playerStateTracker);
        qualityDispatcher.addListener(QualityEvent.LEVELS_CHANGED, playerStateTracker);
        AdEventDispatcher adDispatcher = ebridges.adEvents;
        adDispatcher.addListener(AdEvent.AD_PLAY, playerStateTracker);
        adDispatcher.addListener(AdEvent.AD_PAUSE, playerStateTracker);
        adDispatcher.addListener(AdEvent.AD_COMPLETE, playerStateTracker);
        adDispatcher.addListener(AdEvent.AD_TIME, playerStateTracker);
        adDispatcher.addListener(AdEvent.AD_BREAK_END, playerStateTracker);
        adDispatcher.addListener(AdEvent.AD_IMPRESSION, playerStateTracker);
        castEventBridge.addListener(CastEvent.CAST, playerStateTracker);

        FullscreenHolder fullscreenCacheHolder = new FullscreenHolder();
        // The holder starts not fullscreen and uses mainHandler. Its fullscreenHandler is filled
        // with a default at the end of create, but only if nothing set one in between. The holder
        // is read back as controller1.fullscreenHolder.
        fullscreenCacheHolder.isFullscreen = false;
        fullscreenCacheHolder.handler = mainHandler;
        DisplayInfo displayInfo = new DisplayInfo(context);
        LicenseFeatureChecker licenseFeatureChecker = new LicenseFeatureChecker(context);
        PlayerHost playerHost1 = new PlayerHost(scriptExecutor);
        // PlayerHost wraps the executor and the trigger wraps the host. PluginBridge goes to each
        // pooled player and to PlayerController. The host is reached again later through
        // controller1.pluginEventTrigger.host for the PlayerHostBinder.
        PluginEventTrigger pluginEventTrigger = new PluginEventTrigger(scriptExecutor, playerHost1);
        ConfigAction configAction = new ConfigAction();
        AnalyticsCommands analyticsCommands = new AnalyticsCommands(scriptExecutor, configAction);
        CastCommands castCommands = new CastCommands();
        PluginBridge pluginBridge = new PluginBridge(pluginEventTrigger);
        EventHub.Dispatchers ebridges1 = pairing.primary;
        PlaybackEventDispatcher eventHandler1 = ebridges1.playbackEvents;
        AdEventDispatcher adHandler1 = ebridges1.adEvents;
        VolumeRestoreObserver configObserverForVolumeRestore = new VolumeRestoreObserver();
        configObserverForVolumeRestore.context = context;
        // The volume restore observer gets the caller's context and reacts to three events: an ad
        // about to play, playback completing and playback pausing, all on the primary dispatchers.
        adHandler1.addListener(AdEvent.BEFORE_PLAY, configObserverForVolumeRestore);
        eventHandler1.addListener(PlaybackEvent.COMPLETE, configObserverForVolumeRestore);
        eventHandler1.addListener(PlaybackEvent.PAUSE, configObserverForVolumeRestore);

        AdScriptBridge adScriptBridge = new AdScriptBridge(scriptExecutor);
        ScriptCommandAdapter adapter = new ScriptCommandAdapter(scriptExecutor);

        new DeviceUtil();
        boolean isAftModel = model.startsWith("AFT");
        // Repeats the cast probe. Because the module flag stays true once set, usually only
        // CastAvailability.isAvailable is asked again. The cast objects below depend on this
        // second answer, while the castContext and mediaRouter they receive come from the first
        // check.
        if (!chromecastModule.available) {
            chromecastModule.available = ClassUtil.exists("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        boolean isCastingAvailable1;
        if (chromecastModule.available) {
            new CastAvailability();
            isCastingAvailable1 = CastAvailability.isAvailable(context);
        } else {
            isCastingAvailable1 = false;
        }
        EventHub.Dispatchers ebridges2 = pairing.secondary;
        SeekEventDispatcher playerSeekEventBridge = ebridges1.seekEvents;
        GeneralEventDispatcher generalEventBridge1 = ebridges1.generalEvents;
        SeekEventDispatcher adPlayerSeekEventBridge = ebridges2.seekEvents;
        CastManager castSession;
        // Builds the cast session handler and controller only off Fire TV and with casting
        // available. Without them castSession is null, and CastAdapter, PlayerController and
        // CastStateAdapter all receive that null.
        if (!isAftModel && isCastingAvailable1) {
            CastScriptBridge castController = new CastScriptBridge(scriptExecutor);
            CastSessionHandler castSessionHandler = new CastSessionHandler(castContext, mediaRouter, castController,
                    mainHandler, lifecycleEventDispatcher, generalEventBridge1, castCommands, scriptInterface);
            // The cast controller spans both seek dispatchers (primary and secondary), the primary
            // ad and playback dispatchers, the shared source dispatcher and the analytics
            // commands. It therefore sees player and ad seeks as well as source changes.
            CastController playerCastController = new CastController(castContext, castController, mainHandler,
                    ApiTrackers.obtain(), new CastApiWrapper(new ConfigAction()), playerSeekEventBridge, adPlayerSeekEventBridge,
                    adHandler1, sourceHandler, eventHandler1, analyticsCommands, scriptInterface, bridgeState);
            // Adding the cast controller to initializationListeners means it receives the finished
            // JWPlayerImpl in the same notification pass as the other listeners.
            initializationListeners.add(playerCastController);
            castSession = new CastManager(playerCastController, castSessionHandler);
        } else {
            castSession = null;
        }

        ApiAction apiAction = ApiActions.create();
        EventHub.Handlers bundle1 = pairing.handlers;
        // Clears the container's background so the container itself draws nothing over its
        // content.
        playerContainer.setBackgroundColor(Color.TRANSPARENT);
        // Handler.post only queues these tasks. create runs on the main thread, so none of them
        // runs before create returns and the synchronous initialization callbacks have fired. They
        // then run in the order posted, settings tasks and dispatcher actions interleaved exactly
        // as written.
        mainHandler.post(new SetupTasks.WebViewSettingsTask(scriptInterface, 0));
        mainHandler.post(new SetupTasks.WebViewSettingsTask(scriptInterface, 1));
        mainHandler.post(new SetupTasks.ActionDispatcher(1, scriptInterface, context));
        mainHandler.post(new SetupTasks.WebViewSettingsTask(scriptInterface, 2));
        mainHandler.post(new SetupTasks.WebViewSettingsTask(scriptInterface, 3));
        mainHandler.post(new SetupTasks.WebViewSettingsTask(scriptInterface, 4));
        mainHandler.post(new SetupTasks.WebViewSettingsTask(scriptInterface, 5));
        PlaybackEventHandler playbackHandler2 = bundle1.playbackHandler;
        // This task receives the whole pairing plus the shared playback handler, so it runs with
        // all three dispatcher and handler bundles already complete.
        mainHandler.post(new SetupTasks.TaskDispatcher(scriptInterface, 0, pairing, playbackHandler2));

        // The installer is built with the context, web view, main handler and executor; this
        // method keeps no reference to it.
        new JsInterfaceInstaller(context, scriptInterface, mainHandler, scriptExecutor);

        // The registry starts with empty event and listener sets and uses mainHandler. The same
        // instance is queued to the web view below, bundled into webComponents and handed to
        // PlayerController as listenerRegistry.
        ListenerRegistry eventHandler2 = new ListenerRegistry();
        eventHandler2.handler = mainHandler;
        eventHandler2.events = new HashSet<>();
        eventHandler2.listeners = new HashSet<>();

        mainHandler.post(new SetupTasks.ActionDispatcher(eventHandler2, scriptInterface, 6));
        SubplayerAdapter subplayerAdapter = new SubplayerAdapter();
        // Concatenate the script of every event handler for the web view client
        StringBuilder sb = new StringBuilder();
        // Appends each handler's script in bundle order into one string for the web view client.
        // For example, handlers returning "A;" then "B;" yield "A;B;", so reordering the handler
        // bundle reorders the combined script.
        for (ScriptEventHandler cue : bundle1.handlers) {
            sb.append(cue.getScript());
        }
        String reduce = sb.toString();
        // Requests for the configured domain whose path starts with /assets/ are answered from the
        // app's assets folder by AssetsPathHandler. The web view client takes this loader, the
        // forwarder and the combined handler script.
        WebViewAssetLoader loader = new WebViewAssetLoader.Builder()
                .setDomain("intercept.jw")
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(context))
                .build();
        PlayerWebViewClient scriptWebViewClient = new PlayerWebViewClient(context, loader,
                eventForwarder, reduce);

        // The client is attached through a queued action rather than directly, so it takes effect
        // after create returns, after the earlier queued tasks.
        mainHandler.post(new SetupTasks.ActionDispatcher(0, scriptInterface, scriptWebViewClient));
        // Bundles the client, subplayer adapter and listener registry. The subplayer adapter and
        // registry are read back from this bundle for PlayerController and DeviceState.
        PoiErrorCallback.Components webComponents = new PoiErrorCallback.Components(scriptWebViewClient, subplayerAdapter, eventHandler2);
        LoadTimeData loadTimeData = new LoadTimeData();
        loadTimeData.playlistItem = null;
        // LoadTimeData starts with no playlist item and listens for SETUP on the primary general
        // dispatcher. The same instance goes to every pooled player and, when IMA is present, to
        // the IMA manager.
        generalEventBridge1.addListener(GeneralEvent.SETUP, loadTimeData);

        // Builds three PlayerInstance objects that share the lifecycle dispatcher, dispatchers,
        // state tracker, forwarder and listeners. PlayerInstanceBinding links each one to the web
        // view with its index 0, 1 or 2, and the list keeps that index order when it becomes the
        // PlayerPool.
        ArrayList<PlayerInstance> controllers = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            PlayerInstance instance = PoiInfoCallback.createPlayer(lifecycleEventDispatcher,
                    mainHandler, context, rootView, exoPlayerSettings, pairing, playerStateTracker,
                    eventListener, eventForwarder, eventListenerCollection, isAftModel, initializationListeners,
                    pluginBridge, loadTimeData, sourceHandler, analyticsCommands, offlineDelegate);
            new PlayerInstanceBinding(mainHandler, instance, i, scriptInterface);
            controllers.add(instance);
        }
        new RequestQueueHolder();
        PlayerPool playerPool = new PlayerPool(controllers, mainHandler, scriptInterface);
        PoiInfoCallback.createPlayer(lifecycleEventDispatcher,
                mainHandler, context, rootView, exoPlayerSettings, pairing, playerStateTracker,
                eventListener, eventForwarder, eventListenerCollection, isAftModel, initializationListeners,
                pluginBridge, loadTimeData, sourceHandler, analyticsCommands, offlineDelegate);

        String version = "4.20.0+" + String.valueOf(3);
        Context playerContext = context.getApplicationContext();
        VolumeEventDispatcher primaryVolumeEventHandler = ebridges1.volumeEvents;
        ResizeEventDispatcher primaryResizeEventHandler = ebridges1.resizeEvents;
        VastRequestHandler vastListener = new VastRequestHandler();
        // The Volley queue lives in a static holder and is created only when absent. The first
        // create in a process builds it from this context, and every later create, as well as the
        // thumbnail and content loaders below, reuses that same queue.
        if (RequestQueueHolder.requestQueue == null) {
            RequestQueueHolder.requestQueue = Volley.newRequestQueue(context);
        }
        vastListener.requestQueue = RequestQueueHolder.requestQueue;
        // The VAST request handler shares the static queue and is told when the owner's lifecycle
        // reaches destroy.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, vastListener);

        new VastParser();
        new VastFallback();
        new VastUtil();
        AdsRequestConfig adsRequestConfig = new AdsRequestConfig();
        new AdsLoader();
        // The VAST client is wired to the primary ad, volume, resize and general dispatchers, the
        // request handler, the lifecycle dispatcher and the shared PlayerMethodHandler; this
        // method keeps no reference to it.
        new VastClient(rootView, version, playerContext,
                adHandler1, primaryVolumeEventHandler, primaryResizeEventHandler, generalEventBridge1, vastListener, lifecycleEventDispatcher,
                adsRequestConfig, playerMethodHandler);

        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        // If the package manager cannot resolve this app's own package, the exception is printed
        // and applicationName falls back to "Unknown" instead of failing setup.
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            applicationInfo = null;
        }

        String applicationName = (applicationInfo != null) ? packageManager.getApplicationLabel(applicationInfo).toString() : "Unknown";
        String applicationPackage = context.getPackageName();

        String dmtVersion = "4.20.0+" + String.valueOf(3);

        String deviceModel = Build.MODEL;
        new DeviceUtil();
        // 6: Fire TV, 8: Kindle Fire, 1: any other device
        int platformType;
        // Example traces: "AFTMM" gives 6; "KFTHWI" starts with KF and ends with WI, giving 8;
        // "Kindle Fire" goes to the second branch and matches exactly, giving 8; "Pixel 7" gives
        // 1.
        if (deviceModel.startsWith("AFT")) {
            platformType = 6;
        } else {
            boolean isKindleFire = deviceModel.startsWith("KF")
                    ? deviceModel.endsWith("WI") || deviceModel.endsWith("WA")
                    : deviceModel.equals("Kindle Fire") || deviceModel.equals("KFOT") || deviceModel.equals("KFTT");
            platformType = isKindleFire ? 8 : 1;
        }

        // Both accessibility flags are read once here, so DeviceInfo records the state at setup
        // time. ControlsVisibilityHandler tracks later accessibility changes itself through its
        // listener.
        boolean closedCaptionsIsOn = ((CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE)).isEnabled();
        boolean accessibilityIsOn = ((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).isTouchExplorationEnabled();

        // Joins all codec names with commas. For codecs named c1, c2 and c3 the loop yields
        // "c1,c2,c3": every name but the last gets a trailing comma. With no codecs the loop body
        // never runs.
        MediaCodecInfo[] codecList = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
        String codecs = "";
        for (int i = 0; i < codecList.length; i++) {
            MediaCodecInfo mediaCodecInfo = codecList[i];
            if (i != codecList.length - 1) {
                codecs = codecs + mediaCodecInfo.getName() + ",";
            } else {
                codecs = codecs + mediaCodecInfo.getName();
            }
        }

        // The DeviceInfo snapshot is shared by PlayerController and DeviceState, so both report
        // the same app, SDK, model, accessibility, codec and platform values.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.appName = applicationName;
        deviceInfo.packageName = applicationPackage;
        deviceInfo.sdkVersion = dmtVersion;
        deviceInfo.deviceModel = deviceModel;
        deviceInfo.captioningEnabled = closedCaptionsIsOn;
        deviceInfo.touchExplorationEnabled = accessibilityIsOn;
        deviceInfo.codecNames = codecs;
        deviceInfo.platformType = platformType;

        // CastAdapter gets castSession, which is null when cast objects were not built, and
        // RelatedController. It goes on to PlayerController, UiBridge, PiP, analytics, the DAI
        // bridge and JWPlayerImpl.
        CastAdapter castAdapter = new CastAdapter(scriptExecutor, playerStateTracker, castSession, relatedController);
        new ImaModuleValidator();
        PlaylistEventDispatcher playlistEvents = ebridges1.playlistEvents;
        CastEventDispatcher castHander = ebridges1.castEvents;
        ResizeEventDispatcher secondaryResizeEvents = ebridges2.resizeEvents;
        SubplayerAdapter subplayerAdapter1 = webComponents.subplayerAdapter;
        ListenerRegistry listenerRegistry = webComponents.listenerRegistry;

        // PlayerController joins the primary playback, playlist, general, cast and resize
        // dispatchers, the secondary resize dispatcher, the tracker, the fullscreen holder, the
        // device snapshot, the plugin pieces, the pool and the possibly null cast manager. Later
        // wiring reads its playerState, playerPool, castManager, fullscreenHolder and
        // pluginEventTrigger fields.
        PlayerController controller1 = new PlayerController(context, lifecycleEventDispatcher,
                mainHandler, scriptInterface, rootView, playerConfig, eventHandler1, playlistEvents, generalEventBridge1, castHander,
                primaryResizeEventHandler, secondaryResizeEvents, playerStateTracker, fullscreenCacheHolder, deviceInfo, adapter,
                eventForwarder, displayInfo, licenseFeatureChecker, scriptExecutor, pluginEventTrigger, pluginBridge, subplayerAdapter1,
                apiAction, listenerRegistry, controlsContainerView, relatedController, castSession, playerPool, castAdapter);

        SurfaceAdapter surfaceAdapter = new SurfaceAdapter(
                context, rootView, mainHandler, playerStateTracker);
        // PlayerCore uses the same state tracker as SurfaceAdapter and publishes on the primary
        // ad, controls and resize dispatchers. It gets the forwarder's messageSender rather than
        // the forwarder itself.
        PlayerCore player = new PlayerCore(context, lifecycleEventDispatcher,
                rootView, mainHandler, playerStateTracker, exoPlayerSettings,
                adHandler1, ebridges1.controlsEvents, primaryResizeEventHandler, surfaceAdapter, eventForwarder.messageSender, offlineDelegate);

        OptionalModule imaModule = OptionalModule.IMA;
        // The IMA flag is cached the same way as the cast flag: once the indicator class is found
        // it stays true, and only a false flag triggers another probe.
        if (!imaModule.available) {
            imaModule.available = ClassUtil.exists("com.jwplayer.modules.ImaModuleIndicator");
        }
        boolean isImaAvailable = imaModule.available;
        ViewabilityEventDispatcher viewabilityEvents = ebridges1.viewabilityEvents;
        // Without the IMA module no IMA or DAI object is created. Both managers then take the
        // container, the web view, PlayerCore, PlayerController, the pool and the shared
        // AdScriptBridge.
        if (isImaAvailable) {
            ImaPlayerProvider imaPlayerProvider = new ImaPlayerProvider(playerPool);
            ImaEventAction imaEventAction = new ImaEventAction();
            AdsAction actionHandler = new AdsAction();
            int sdkInt = Build.VERSION.SDK_INT;
            ImaViewProvider itemProvider = new ImaViewProvider(playerContainer, sdkInt);
            new ImaRequestSettings();
            new ImaRenderingSettings();
            ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
            new ImaSdkManager(context, lifecycleEventDispatcher, scriptInterface, mainHandler, scriptExecutor,
                    playerContainer, imaPlayerProvider, itemProvider, player, controller1, playerStateTracker,
                    viewabilityEvents, adHandler1, imaEventAction, actionHandler, imaSdkFactory, loadTimeData, adScriptBridge);

            DaiAction imaHandler1 = new DaiAction();
            new DaiEmptyHolder();
            new DaiJsBridge(playerContainer,
                    scriptInterface,
                    mainHandler,
                    context,
                    lifecycleEventDispatcher,
                    controller1,
                    castAdapter,
                    scriptExecutor,
                    eventHandler1,
                    playlistEvents,
                    playerSeekEventBridge,
                    playerMethodHandler,
                    playerPool,
                    imaHandler1,
                    generalEventBridge1,
                    adScriptBridge,
                    lifecycleOwner);
        }

        // Connects the cast adapter, PlayerController and the primary ad and general dispatchers
        // for the connected-cast case; it is built whether or not casting is available.
        new CastConnectedHandler(scriptInterface, controller1, castAdapter, adHandler1, generalEventBridge1);

        LicenseUtil licenseUtil = new LicenseUtil();
        new WidevineLicenseFeature();
        new LicenseKeyChecker();
        FileSystemAction fileSystemAction = new FileSystemAction();
        // DeviceState reuses the subplayer adapter from webComponents and the same DeviceInfo
        // given to PlayerController.
        DeviceState deviceState2 = new DeviceState(context, scriptInterface, subplayerAdapter1, deviceInfo, licenseUtil, fileSystemAction);
        // A second LicenseFeatureChecker is built here for UiBridge; PlayerController received the
        // one built earlier.
        LicenseFeatureChecker featureChecker1 = new LicenseFeatureChecker(context);

        CastPreferenceAdapter castPreferenceAdapter = new CastPreferenceAdapter(scriptExecutor);
        PlayerStateTracker controllerState = controller1.playerState;
        // Both adapters read their inputs back from controller1, so they see whatever tracker,
        // pool and cast manager PlayerController holds, not the local variables.
        PlayerStateAdapter playerStateAdapter = new PlayerStateAdapter(scriptExecutor, controllerState);
        CastStateAdapter castStateAdapter = new CastStateAdapter(controller1.playerPool, controller1.castManager);

        ApiTracker apiTracker3 = ApiTrackers.obtain();
        PlayerHost controllerHost = controller1.pluginEventTrigger.host;
        // Binds the host reached through controller1's plugin trigger to the web view, with a
        // fresh ApiTracker and the main handler.
        new PlayerHostBinder(mainHandler, scriptInterface, controllerHost, apiTracker3);
        ConfigAdapter configAdapter = new ConfigAdapter(scriptExecutor);

        // ViewabilityMonitor publishes to its dispatchers list. The primary and secondary
        // viewability dispatchers are added to it further down, so both streams receive
        // viewability events.
        ViewabilityMonitor viewabilityMonitor = new ViewabilityMonitor(lifecycleEventDispatcher,
                rootView, configAdapter, generalEventBridge1, adHandler1);
        ControlsBridge controlsBridge = new ControlsBridge(playerSeekEventBridge, eventHandler1, playlistEvents, playerPool);
        // ControlsBridge spans the primary seek, playback and playlist dispatchers and the pool.
        // As an initialization listener it receives the finished player before the caller's
        // listener does.
        initializationListeners.add(controlsBridge);
        AccessibilityManager systemService = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        ControlsVisibilityHandler controlsVisibilityHandler = new ControlsVisibilityHandler();
        // The handler starts hidden with an empty item list, and publishes through mainHandler. It
        // watches the primary playback, playlist, ad and cast dispatchers and the system
        // accessibility manager.
        controlsVisibilityHandler.visible = false;
        controlsVisibilityHandler.items = new ArrayList<>();
        controlsVisibilityHandler.handler = mainHandler;
        controlsVisibilityHandler.playbackEvents = eventHandler1;
        controlsVisibilityHandler.playlistEvents = playlistEvents;
        controlsVisibilityHandler.adEvents = adHandler1;
        controlsVisibilityHandler.castEvents = castHander;
        controlsVisibilityHandler.accessibilityManager = systemService;
        // Only from API level 29 on is the static recommendedTimeout reassigned, with the
        // accessibility service and the current value passed in. Because the field is static, the
        // new value applies to every ControlsVisibilityHandler.
        if (Build.VERSION.SDK_INT >= 29) {
            ControlsVisibilityHandler.recommendedTimeout = com.huawei.hms.framework.common.a_2.b(systemService, ControlsVisibilityHandler.recommendedTimeout);
        }
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, controlsVisibilityHandler);
        // The current accessibility state is applied before the listener is registered. This makes
        // the handler correct from the start, and the listener then delivers later changes.
        controlsVisibilityHandler.onAccessibilityStateChanged(systemService.isEnabled());
        systemService.addAccessibilityStateChangeListener(controlsVisibilityHandler);
        // The handler reacts to play, error, pause and idle, playlist completion, ad-break start
        // and end, and cast changes. These are the events that can change whether controls should
        // stay visible.
        eventHandler1.addListener(PlaybackEvent.PLAY, controlsVisibilityHandler);
        eventHandler1.addListener(PlaybackEvent.ERROR, controlsVisibilityHandler);
        eventHandler1.addListener(PlaybackEvent.PAUSE, controlsVisibilityHandler);
        eventHandler1.addListener(PlaybackEvent.IDLE, controlsVisibilityHandler);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST_COMPLETE, controlsVisibilityHandler);
        adHandler1.addListener(AdEvent.AD_BREAK_START, controlsVisibilityHandler);
        adHandler1.addListener(AdEvent.AD_BREAK_END, controlsVisibilityHandler);
        castHander.addListener(CastEvent.CAST, controlsVisibilityHandler);

        // Registers the primary dispatcher first, then the secondary one.
        viewabilityMonitor.dispatchers.add(viewabilityEvents);
        ViewabilityEventDispatcher secondaryViewabilityEvents = ebridges2.viewabilityEvents;
        viewabilityMonitor.dispatchers.add(secondaryViewabilityEvents);

        UiStateListener uiStateListener = new UiStateListener();
        (uiStateListener.uiState = new MutableLiveData<>()).setValue(UiState.UNSET);
        // UiStateListener follows setup success and failure, the play, pause, idle, buffer and
        // error states, playlist item changes and completion, and ad breaks.
        generalEventBridge1.addListener(GeneralEvent.SETUP_ERROR, uiStateListener);
        generalEventBridge1.addListener(GeneralEvent.SETUP, uiStateListener);
        eventHandler1.addListener(PlaybackEvent.ERROR, uiStateListener);
        eventHandler1.addListener(PlaybackEvent.PLAY, uiStateListener);
        eventHandler1.addListener(PlaybackEvent.PAUSE, uiStateListener);
        eventHandler1.addListener(PlaybackEvent.IDLE, uiStateListener);
        eventHandler1.addListener(PlaybackEvent.BUFFER, uiStateListener);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, uiStateListener);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST_COMPLETE, uiStateListener);
        adHandler1.addListener(AdEvent.AD_BREAK_START, uiStateListener);
        adHandler1.addListener(AdEvent.AD_BREAK_END, uiStateListener);

        new TimeUtils();
        ThumbnailPreviewLoader thumbnailPreviewLoader = new ThumbnailPreviewLoader(context, playlistEvents);
        // The queue is normally already present from the VAST setup above; this null check keeps
        // the loaders working even if that order changes.
        if (RequestQueueHolder.requestQueue == null) {
            RequestQueueHolder.requestQueue = Volley.newRequestQueue(context);
        }
        RequestQueue queue = RequestQueueHolder.requestQueue;
        ResponseParser responseParser = new ResponseParser();
        PlayerPoolHelper playerPoolHelper = new PlayerPoolHelper();
        LanguageHelper languageAdapter = new LanguageHelper(context);
        // The content loader shares the Volley queue and listens on the primary playlist, seek and
        // general dispatchers. It parses responses through ResponseParser and resolves languages
        // through LanguageHelper.
        NetworkContentLoader contentLoader = new NetworkContentLoader(queue, playlistEvents, playerSeekEventBridge, generalEventBridge1, responseParser, playerPoolHelper, languageAdapter);
        VastAdapter vastAdapter1 = new VastAdapter(scriptExecutor);
        // Analytics combines the cast and VAST adapters with the primary ad, playlist and general
        // dispatchers, the state read back from PlayerController, and PlayerController itself.
        AnalyticsAdapter analyticsAdapter1 = new AnalyticsAdapter(context, castAdapter, vastAdapter1, adHandler1,
                playlistEvents, generalEventBridge1, controllerState, controller1);

        // sessionManager is null whenever casting was unavailable at the first check, and UiBridge
        // receives it that way.
        SessionManager sessionManager = castContext != null ? castContext.getSessionManager() : null;

        // UiBridge collects everything the controls UI reads: the UI state listener, the primary
        // bundle, the visibility handler, the listener list, thumbnails, cast routing, source
        // handling, content loading and the various adapters. Its viewModels map then feeds the
        // view binder.
        UiBridge uiBridge = new UiBridge(featureChecker1,
                uiStateListener, ebridges1, controller1, castAdapter, mainHandler, controlsVisibilityHandler,
                initializationListeners, thumbnailPreviewLoader, mediaRouter, sessionManager, sourceHandler,
                contentLoader, sourceManager, castPreferenceAdapter, playerStateAdapter,
                controller, castStateAdapter, relatedController, vastAdapter1,
                analyticsAdapter1, bridgeState);
        UiDriver uiDriver = new UiDriver();
        uiDriver.uiBridge = uiBridge;
        uiDriver.handler = mainHandler;
        HashMap viewModels = uiBridge.viewModels;
        ViewFactory viewFactory = new ViewFactory();
        // The binder builds controls into the container from UiBridge's view models through
        // ViewFactory. It is scoped to lifecycleOwner, and UiDriver uses uiBridge and mainHandler
        // to drive it.
        uiDriver.viewBinder = new ControlsViewBinder(controlsContainerView, viewModels, viewFactory, lifecycleOwner);

        new Rational(42, 100);
        new Rational(23, 10);

        EventHub.Dispatchers secondaryEvents = pairing.secondary;
        PlaybackEventDispatcher secondaryPlaybackEvents = secondaryEvents.playbackEvents;
        PlaybackEventHandler playbackHandler3 = bundle1.playbackHandler;
        // The PiP handler is stored on controller1 and also kept locally for JWPlayerImpl. It
        // listens on the secondary playback dispatcher and the primary ad dispatcher, and uses the
        // CommandTracker built at the start.
        PipHandler pipController = controller1.pipHandler = new PipHandler(castAdapter, uiBridge, controllerState,
                playbackHandler3, secondaryPlaybackEvents, adHandler1, tracker, rootView, lifecycleEventDispatcher);
        PlayerPoolListener playerPoolListener = new PlayerPoolListener();
        playerPoolListener.playerPool = playerPool;
        // The listener registers itself on the same pool it stores, so pool changes reach it
        // without any further wiring.
        playerPoolListener.playerPool.addListener(playerPoolListener);
        new ApiInitializer();
        AdEventDispatcher secondaryAdEvents = secondaryEvents.adEvents;
        AudioEventDispatcher secondaryAudioEvents = secondaryEvents.audioEvents;
        BufferEventDispatcher secondaryBufferEvents = secondaryEvents.bufferEvents;
        CaptionsEventDispatcher secondaryCaptionsEvents = secondaryEvents.captionsEvents;
        ControlsEventDispatcher secondaryControlsEvents = secondaryEvents.controlsEvents;
        MetadataEventDispatcher secondaryMetadataEvents = secondaryEvents.metadataEvents;
        PlaylistEventDispatcher secondaryPlaylistEvents = secondaryEvents.playlistEvents;
        QualityEventDispatcher secondaryQualityEvents = secondaryEvents.qualityEvents;
        CueEventDispatcher secondaryCueEvents = secondaryEvents.cueEvents;
        PipEventDispatcher secondaryPipEvents = secondaryEvents.pipEvents;
        VolumeEventDispatcher secondaryVolumeEvents = secondaryEvents.volumeEvents;
        GeneralEventDispatcher secondaryGeneralEvents = secondaryEvents.generalEvents;
        CastEventDispatcher secondaryCastEvents = secondaryEvents.castEvents;
        FullscreenHolder playerFullscreenHolder = controller1.fullscreenHolder;
        PlaybackEventHandler playbackHandler4 = bundle1.playbackHandler;
        // JWPlayerImpl receives the secondary dispatcher of every family, plus the primary
        // viewability dispatcher, the shared playback handler, the UI bridge and driver, the PiP
        // handler, the pool listener, SourceManager and the related trigger. It is the object
        // passed to the initialization listeners.
        JWPlayerImpl jwPlayer1 = new JWPlayerImpl(lifecycleEventDispatcher, mainHandler, scriptInterface, controller1,
                deviceState2, controllerState, playerFullscreenHolder, controlsBridge, eventListenerCollection, eventListener,
                exoPlayerSettings, playerMethodHandler, eventForwarder, viewabilityMonitor, playbackHandler4, viewabilityEvents,
                secondaryPlaybackEvents, secondaryAdEvents, secondaryAudioEvents, secondaryBufferEvents, secondaryCaptionsEvents,
                secondaryControlsEvents, secondaryMetadataEvents, secondaryPlaylistEvents, secondaryQualityEvents, secondaryCueEvents,
                secondaryPipEvents, adPlayerSeekEventBridge, secondaryViewabilityEvents, secondaryVolumeEvents, secondaryGeneralEvents,
                secondaryResizeEvents, secondaryCastEvents, uiBridge, uiDriver, pipController, playerPoolListener, sourceManager,
                relatedPayload, castAdapter);
        // The caller's listener is appended last, so internal listeners see the finished player
        // before it. A null listener is still added but is skipped during notification.
        initializationListeners.add(initializationListener);

        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread: set up the default fullscreen handler and notify the listeners now
            rootView.getLayoutParams();
            // A default fullscreen handler is built only when none is set yet and the context is
            // an Activity. Otherwise a warning is logged and the holder keeps a null handler,
            // which leaves fullscreen off until one is provided.
            if (playerFullscreenHolder.fullscreenHandler == null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    new FullscreenDefaults();
                    new FullscreenHelper();
                    new FullscreenObserver();
                    PoiIdCallback idCallback = new PoiIdCallback();
                    FullscreenHandlerFactory handlerFactory = new FullscreenHandlerFactory(idCallback);
                    Context playerContext1 = rootView.getContext();
                    FullscreenDialog dialog = new FullscreenDialog(activity, playerContext1);
                    // The handler comes from the factory with the Activity, main handler, owner
                    // lifecycle, root view and a dialog built on the root view's context.
                    playerFullscreenHolder.fullscreenHandler = handlerFactory.create(activity, mainHandler, lifecycleOwner.getLifecycle(), rootView, dialog);
                } else {
                    Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }

            // Notifies in list order (internal listener, cast controller if built, ControlsBridge,
            // then the caller), skipping null entries. All of this happens before create returns.
            for (JWPlayer.PlayerInitializationListener listener2 : initializationListeners) {
                if (listener2 != null) {
                    listener2.onPlayerInitialized(jwPlayer1);
                }
            }
        } else {
            // Off the main thread: run the same setup on the main handler
            mainHandler.post(new SetupTasks.FullscreenSetupTask(playerFullscreenHolder, rootView, context, mainHandler, lifecycleOwner, initializationListeners, jwPlayer1));
        }
        // The player returned here is the same instance the initialization listeners receive.
        return jwPlayer1;
    }
}
