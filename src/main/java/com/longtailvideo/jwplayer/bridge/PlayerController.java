/*
 * Ties the native player view to the page that runs the web player, mostly by building script
 * strings and passing them to ScriptExecutor. The constructor subscribes this object to lifecycle,
 * controller and ready events and applies the initial config when it has a playlist. applyConfig
 * blocks script execution, resets the playlist tracker, serializes the config into a setup script
 * and gates it on the license; m() later reopens execution and flushes queued scripts.
 * stopPlayback and a() share the active, playerState and pauseReason fields, so a resume can act
 * on what was recorded at the stop.
 */
package com.longtailvideo.jwplayer.bridge;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.ima.ImaVmapAdvertisingConfig;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.Update;

/**
 * Connects the native player view with the web player: follows the host
 * lifecycle, cast and fullscreen changes, passes cues to the web player and
 * sets the web player up from a PlayerConfig.
 */
public final class PlayerController implements com.jwplayer.lifecycle.d_2, com.jwplayer.lifecycle.e, com.jwplayer.lifecycle.f, com.jwplayer.lifecycle.h_2, CastingEvents.OnCastListener, VideoPlayerEvents.OnReadyListener, com.longtailvideo.jwplayer.f.a.c_2.a_2, com.longtailvideo.jwplayer.f.r {
    /**
     * Set by stopPlayback and cleared by a(); onCast only reacts while it is true.
     */
    public boolean active = false;
    /**
     * Snapshot taken from the playlist tracker in stopPlayback, compared with PLAYING in a(), then
     * reset to IDLE.
     */
    public PlayerState playerState = PlayerState.IDLE;
    /**
     * Read by stopPlayback to skip playbackController.K() on CLICK_THROUGH; a() resets it to null.
     */
    public PauseReason pauseReason = null;
    public final com.longtailvideo.jwplayer.f.l_2 playlistState;
    public final com.longtailvideo.jwplayer.f.d.b webView;
    public final com.longtailvideo.jwplayer.h.b fullscreenState;
    public final Context context;
    public final LifecycleEventDispatcher lifecycleDispatcher;
    public final com.jwplayer.api.b.a.r configSerializer;
    public final Handler mainHandler;
    public final com.longtailvideo.jwplayer.c.m connectionState;
    public final com.longtailvideo.jwplayer.c.a_2 analyticsProvider;
    public final com.longtailvideo.jwplayer.c.c metricsReporter;
    public final com.longtailvideo.jwplayer.f.a.a.j_2 playerEvents;
    public final JWPlayerView playerView;
    public final com.longtailvideo.jwplayer.f.a.a.r primaryFullscreenEvents;
    public final com.longtailvideo.jwplayer.f.a.a.r secondaryFullscreenEvents;
    public final com.longtailvideo.jwplayer.f.a.d_2 listenerRegistry;
    public final JsEventTrigger eventTrigger;
    public final ControlsContainerView controlsView;
    public final com.longtailvideo.jwplayer.f.a.a.n_2 bufferListener;
    public final ScriptExecutor scriptExecutor;
    public final com.longtailvideo.jwplayer.n.d_2 relatedController;
    public final com.longtailvideo.jwplayer.e.a_2 localeSource;
    public final com.jwplayer.b.b.b uiController;
    public final com.jwplayer.a.g adsProvider;
    public final com.jwplayer.b.f playbackController;
    /**
     * Starts null; while null, stopPlayback posts no pause task and skips playbackController.K().
     */
    public com.longtailvideo.jwplayer.m.b mediaControls;
    /**
     * Created lazily on the first m() call and reused on later calls.
     */
    public com.longtailvideo.jwplayer.c.j_2 sessionManager;

    /**
     * Only stores its collaborators and registers listeners, except that it calls applyConfig when
     * the config carries a playlist.
     */
    public PlayerController(Context context, LifecycleEventDispatcher lifecycleDispatcher, Handler mainHandler, com.longtailvideo.jwplayer.f.d.b webView, JWPlayerView playerView, PlayerConfig config, com.longtailvideo.jwplayer.f.a.a.n_2 bufferListener, com.longtailvideo.jwplayer.f.a.a.o_2 eventDispatcher, com.longtailvideo.jwplayer.f.a.a.j_2 playerEvents, com.longtailvideo.jwplayer.f.a.a.e controllerEvents, com.longtailvideo.jwplayer.f.a.a.r primaryFullscreenEvents, com.longtailvideo.jwplayer.f.a.a.r secondaryFullscreenEvents, com.longtailvideo.jwplayer.f.l_2 playlistState, com.longtailvideo.jwplayer.h.b fullscreenState, com.longtailvideo.jwplayer.c.a_2 analyticsProvider, com.longtailvideo.jwplayer.c.m connectionState, com.longtailvideo.jwplayer.c.c metricsReporter, com.longtailvideo.jwplayer.e.a_2 localeSource, com.longtailvideo.jwplayer.o.a.b errorSettings, ScriptExecutor scriptExecutor, JsEventTrigger eventTrigger, com.longtailvideo.jwplayer.f.d_2 eventBridge, com.longtailvideo.jwplayer.f.o_2 noopAdapter, com.jwplayer.api.b.a.r configSerializer, com.longtailvideo.jwplayer.f.a.d_2 listenerRegistry, ControlsContainerView controlsView, com.longtailvideo.jwplayer.n.d_2 relatedController, com.jwplayer.a.g adsProvider, com.jwplayer.b.b.b uiController, com.jwplayer.b.f playbackController) {
        this.context = context;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.mainHandler = mainHandler;
        this.webView = webView;
        this.playerView = playerView;
        this.bufferListener = bufferListener;
        this.playerEvents = playerEvents;
        this.primaryFullscreenEvents = primaryFullscreenEvents;
        this.secondaryFullscreenEvents = secondaryFullscreenEvents;
        this.playlistState = playlistState;
        this.fullscreenState = fullscreenState;
        this.analyticsProvider = analyticsProvider;
        this.connectionState = connectionState;
        this.metricsReporter = metricsReporter;
        this.localeSource = localeSource;
        this.scriptExecutor = scriptExecutor;
        this.eventTrigger = eventTrigger;
        this.configSerializer = configSerializer;
        this.listenerRegistry = listenerRegistry;
        this.controlsView = controlsView;
        this.relatedController = relatedController;
        this.uiController = uiController;
        this.adsProvider = adsProvider;
        this.playbackController = playbackController;

        // This object observes pause, resume, stop and destroy, routed through the lifecycle
        // callbacks it implements.
        lifecycleDispatcher.addObserver(com.jwplayer.lifecycle.a_2.ON_PAUSE, this);
        lifecycleDispatcher.addObserver(com.jwplayer.lifecycle.a_2.ON_RESUME, this);
        lifecycleDispatcher.addObserver(com.jwplayer.lifecycle.a_2.ON_STOP, this);
        lifecycleDispatcher.addObserver(com.jwplayer.lifecycle.a_2.ON_DESTROY, this);

        // Registering for READY and adding to the listener registry here is undone in part by j(),
        // which removes this object from the registry.
        controllerEvents.a(com.longtailvideo.jwplayer.f.a.b.e.d, this);
        playerEvents.a(com.longtailvideo.jwplayer.f.a.b.g.READY, this);
        listenerRegistry.c.add(this);

        // The playlist item listener is built with an empty list and the event dispatcher, then
        // observes destroy as well as playlist item events.
        com.longtailvideo.jwplayer.i.a_2 playlistItemListener = new com.longtailvideo.jwplayer.i.a_2();
        playlistItemListener.b = new ArrayList<>();
        playlistItemListener.c = eventDispatcher;

        lifecycleDispatcher.addObserver(com.jwplayer.lifecycle.a_2.ON_DESTROY, playlistItemListener);
        eventDispatcher.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, playlistItemListener);

        // A config whose playlist field is null skips setup entirely here, so applyConfig must be
        // called later for the web player to receive it.
        if (config.l != null) {
            applyConfig(config);
        }
    }

    /**
     * Sends the cues twice, first as an array literal to setCues and then as a quoted JSON string
     * to getCues, both through the web handle's executor.
     */
    public final void sendCues(List<CueMarker> cueMarkers) {
        // An empty list sends nothing, so existing cues in the web player are left as they were.
        if (!cueMarkers.isEmpty()) {
            com.longtailvideo.jwplayer.f.t webHandle = eventTrigger.webHandle;
            new com.jwplayer.api.b.a.i();
            JSONArray cuesJson = new JSONArray();
            for (CueMarker marker : cueMarkers) {
                JSONObject cueJson;
                // A null marker becomes a JSON null entry, keeping positions aligned with the
                // input list.
                if (marker == null) {
                    cueJson = null;
                } else {
                    cueJson = new JSONObject();
                    try {
                        // put always writes begin, while putOpt omits end, text and cueType when
                        // they are null. Example: begin 5 with only text "A" gives
                        // {"begin":5,"text":"A"}.
                        cueJson.put("begin", marker.a);
                        cueJson.putOpt("end", marker.b);
                        cueJson.putOpt("text", marker.c);
                        cueJson.putOpt("cueType", marker.d);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                cuesJson.put(cueJson);
            }
            String setCuesScript = "playerInstance.setCues(" + cuesJson.toString() + ");";
            ScriptExecutor executor = webHandle.a;
            // The empty feature array leaves nothing for the license loop to check, and both
            // scripts queue until the executor can run them.
            executor.evaluate(setCuesScript, true, new com.longtailvideo.jwplayer.j.a.c[0]);
            // The cue JSON is passed as a quoted JavaScript string literal.
            executor.evaluate("WebResultHandler.getCues(" + JSONObject.quote(cuesJson.toString()) + ")", true);
        }
    }

    /**
     * Records the playback state so a later a() call can decide whether to act, then pauses the
     * web view when media controls exist.
     */
    public final void stopPlayback() {
        this.active = true;

        // The snapshot is taken before anything else, so a() sees the tracker's state as it was at
        // this moment.
        this.playerState = playlistState.c;
        com.longtailvideo.jwplayer.f.d.b webViewHost = this.webView;

        if (this.mediaControls != null) {
            // Action 2 falls to PlayerTask's default branch, which calls webView.onPause() on the
            // handler's thread.
            this.mainHandler.post(new PlayerTask(this, 2));
        }

        // The mute entry is removed from the page's local storage on every call, whether or not
        // media controls exist.
        webViewHost.evaluateJavascript("localStorage.removeItem('jwplayer.mute');", null);

        // Both conditions must hold, so an unset mediaControls or a CLICK_THROUGH pause skips this
        // call.
        if (this.mediaControls != null && this.pauseReason != PauseReason.CLICK_THROUGH) {
            this.playbackController.K();
        }
    }

    /**
     * Posts a resume of the web view and calls playbackController.a() only if stopPlayback ran
     * while the tracker reported PLAYING. It then clears all three shared fields, so a second a()
     * without a new stop does nothing extra.
     */
    @Override
    public final void a() {
        this.mainHandler.post(new PlayerTask(this, 0));

        if (this.active && this.playerState == PlayerState.PLAYING) {
            this.playbackController.a();
        }

        this.active = false;
        this.playerState = PlayerState.IDLE;
        this.pauseReason = null;
    }

    /**
     * Delegates to stopPlayback, like d() and an inactive-cast onCast.
     */
    @Override
    public final void b() {
        stopPlayback();
    }

    // Resets the player state and sends the setup script built from the config to the web player.
    public final void applyConfig(PlayerConfig config) {
        // Copies the config so the advertising override from adsProvider can be applied without
        // touching the caller's object.
        PlayerConfig.Builder builder = new PlayerConfig.Builder(config);

        if (adsProvider != null && adsProvider.a()) {
            builder.m = adsProvider.a.a();
        }

        config = builder.build();
        List<PlaylistItem> itemList = config.l;
        List<com.longtailvideo.jwplayer.j.a.c> featureList = new LinkedList<>();

        // ADS is required when the config has advertising, or when any item has field k or l.
        // Example: no config advertising and one item with k set gives [ADS].
        if (config.q != null) {
            featureList.add(com.longtailvideo.jwplayer.j.a.c.ADS);
        } else if (itemList == null || itemList.stream().filter(item -> item.k != null || item.l != null).findFirst().orElse(null) == null) {
        } else {
            featureList.add(com.longtailvideo.jwplayer.j.a.c.ADS);
        }

        // DRM is required when any item has field p; an item list of null or with no p adds
        // nothing.
        if (itemList != null && itemList.stream().filter(item -> item.p != null).findFirst().orElse(null) != null) {
            featureList.add(com.longtailvideo.jwplayer.j.a.c.DRM);
        }

        // IMA_DAI comes from a config advertising object of that class, or else from any item with
        // field q.
        if (config.q != null && (config.q instanceof com.jwplayer.api.a.a.a.c)) {
            featureList.add(com.longtailvideo.jwplayer.j.a.c.IMA_DAI);
        } else if (itemList == null || itemList.stream().filter(item -> item.q != null).findFirst().orElse(null) == null) {
        } else {
            featureList.add(com.longtailvideo.jwplayer.j.a.c.IMA_DAI);
        }

        // The array is passed to evaluate as the features the license must allow before the setup
        // script runs.
        com.longtailvideo.jwplayer.j.a.c[] featureArray = featureList.toArray(new com.longtailvideo.jwplayer.j.a.c[featureList.size()]);

        // From here on, scripts sent with queueIfNotReady true are queued until m() sets this back
        // to true.
        this.scriptExecutor.canRunScripts = false;
        this.playlistState.b = config;
        ((com.longtailvideo.jwplayer.f.b.c) this.uiController.c).y();

        // Reset the playlist state to the start of the new playlist.
        com.longtailvideo.jwplayer.f.l_2 tracker = this.playlistState;
        // The tracker is reset to IDLE at index 0, and its current item becomes the first playlist
        // entry only when the list is non-empty.
        tracker.c = PlayerState.IDLE;
        List playlist = tracker.b.l;
        tracker.d = playlist;
        tracker.k = null;
        tracker.e = 0;
        if (playlist != null) {
            int size = playlist.size();
            int index = tracker.e;
            if (size > index) {
                tracker.k = (PlaylistItem) tracker.d.get(index);
            }
        }
        // A null value in the config's b field counts as false.
        Boolean configFlag = tracker.b.b;
        tracker.m = configFlag != null ? configFlag.booleanValue() : false;
        tracker.o = 1.0;
        tracker.l = null;
        tracker.h = 0.0;
        tracker.i = 0.0;
        tracker.j = 0.0;

        com.longtailvideo.jwplayer.n.d_2 relatedCtrl = this.relatedController;
        RelatedConfig relatedConfig = config.p;

        // Cleared first so a config without related settings leaves no earlier related config
        // behind.
        relatedCtrl.o = null;

        if (relatedConfig != null) {
            relatedCtrl.n.a.a.evaluate("playerInstance.trigger('relatedReady', {});", true, new com.longtailvideo.jwplayer.j.a.c[0]);
            relatedCtrl.o = relatedConfig;

            // Both j and k start from the related config's b value.
            relatedCtrl.k = relatedCtrl.j = relatedConfig.b;

            // The three registrations are made first with c and then with a on the same targets,
            // in the same order.
            relatedCtrl.b.c(com.longtailvideo.jwplayer.f.a.b.k_2.ERROR, relatedCtrl);
            relatedCtrl.c.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, relatedCtrl);
            relatedCtrl.c.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST, relatedCtrl);

            relatedCtrl.b.a(com.longtailvideo.jwplayer.f.a.b.k_2.ERROR, relatedCtrl);
            relatedCtrl.c.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, relatedCtrl);
            relatedCtrl.c.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST, relatedCtrl);

            relatedCtrl.s = false;
        }

        // Optional modules are detected once by their indicator class.
        com.longtailvideo.jwplayer.o.n_2 imaFlag = com.longtailvideo.jwplayer.o.n_2.IMA;
        // A detected module is cached in the enum flag; a miss is not cached, so it is looked up
        // again on the next call.
        if (!imaFlag.b) {
            imaFlag.b = com.longtailvideo.jwplayer.o.b_2.a("com.jwplayer.modules.ImaModuleIndicator");
        }
        boolean imaLoaded = imaFlag.b;
        com.longtailvideo.jwplayer.o.n_2 castFlag = com.longtailvideo.jwplayer.o.n_2.CHROMECAST;
        if (!castFlag.b) {
            castFlag.b = com.longtailvideo.jwplayer.o.b_2.a("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        boolean castLoaded = castFlag.b;

        PlayerConfig modifiedConfig = config;

        // Only with the IMA module present is the config copied with settings in field o: built
        // from imaConfig.d for plain IMA, left empty for VMAP, unchanged for other kinds.
        if (imaLoaded) {
            AdvertisingConfig advConfig = config.q;

            if (advConfig instanceof ImaAdvertisingConfig) {
                ImaAdvertisingConfig imaConfig = (ImaAdvertisingConfig) advConfig;
                com.jwplayer.api.a.a.a.b.a_2 imaSettingsBuilder = new com.jwplayer.api.a.a.a.b.a_2();
                imaSettingsBuilder.c = imaConfig.d;
                imaSettingsBuilder.b = null;
                com.jwplayer.api.a.a.a.b imaSettings = new com.jwplayer.api.a.a.a.b(imaSettingsBuilder);
                PlayerConfig.Builder configBuilder = new PlayerConfig.Builder(config);
                configBuilder.o = imaSettings;
                modifiedConfig = configBuilder.build();
            } else if (advConfig instanceof ImaVmapAdvertisingConfig) {
                com.jwplayer.api.a.a.a.e.a_2 vmapSettingsBuilder = new com.jwplayer.api.a.a.a.e.a_2();
                vmapSettingsBuilder.c = null;
                vmapSettingsBuilder.b = null;
                com.jwplayer.api.a.a.a.e vmapSettings = new com.jwplayer.api.a.a.a.e(vmapSettingsBuilder);
                PlayerConfig.Builder vmapConfigBuilder = new PlayerConfig.Builder(config);
                vmapConfigBuilder.o = vmapSettings;
                modifiedConfig = vmapConfigBuilder.build();
            }
        }

        com.longtailvideo.jwplayer.c.a_2 analyticsProv = this.analyticsProvider;
        com.longtailvideo.jwplayer.e.a_2 locale = this.localeSource;

        com.jwplayer.api.b.a.r serializer = this.configSerializer;
        // The setup JSON and the plugin payloads are serialized from the same adjusted config in
        // separate calls, so they are distinct objects.
        JSONObject configJson = serializer.c(modifiedConfig);

        JSONObject pluginSdk = new JSONObject();

        try {
            JSONObject pluginJson = serializer.c(modifiedConfig);
            // internal and related are always present as empty objects; the IMA and DAI entries
            // and casting are added only for modules that were detected.
            pluginSdk.put("internal", new JSONObject());
            pluginSdk.put("related", new JSONObject());

            if (imaLoaded) {
                pluginSdk.put("daiPluginSdk", pluginJson);
                pluginSdk.put("imaPluginSdk", pluginJson);
            }
            if (castLoaded) {
                pluginSdk.put("casting", new JSONObject());
            }

            // The device's default locale is sent as a language tag, for example "en-US".
            configJson.put("language", Locale.getDefault().toLanguageTag());
            new com.jwplayer.api.b.a.m();
            configJson.put("intl", com.jwplayer.api.b.a.m.a(locale));
            new com.jwplayer.api.b.a.f();
            configJson.put("analytics", com.jwplayer.api.b.a.f.a(analyticsProv));
            configJson.put("plugins", pluginSdk);
        } catch (JSONException e) {
            // On a JSON error the trace is printed and setup still proceeds with whatever keys
            // were written before the failure.
            e.printStackTrace();
        }
        // The setup call is followed by the registration of the VPAID skip callback in the same
        // script.
        String setupScript = "playerInstance.setup(" + configJson.toString() + ");";
        String setupVpaidWorkaround = setupScript + "vpaidAdSkipWorkaround.registerCallback();";

        // The SETUP event is fired with the adjusted config before the script is sent or parked.
        this.playerEvents.h(com.longtailvideo.jwplayer.f.a.b.g.SETUP, new com.jwplayer.d.a.a.e(this.playerView.getPlayer(), modifiedConfig));
        ScriptExecutor scriptExec = this.scriptExecutor;
        com.longtailvideo.jwplayer.j.a.c[] excludeTwo = featureArray;

        // Without a license yet, the setup script is held until it can be checked.
        if (scriptExec.license == null) {
            // With no license yet, the script is parked in the queue's c slot, separate from the
            // list that m() flushes.
            scriptExec.queue.c = new com.longtailvideo.jwplayer.f.e(setupVpaidWorkaround, excludeTwo);
        } else {
            // queueIfNotReady is false, so the script skips the readiness queue and goes straight
            // to the license check even though execution was just blocked.
            scriptExec.evaluate(setupVpaidWorkaround, false, excludeTwo);
        }
    }

    /**
     * Delegates to stopPlayback, like b().
     */
    @Override
    public final void d() {
        stopPlayback();
    }

    /**
     * Removes this object from the listener registry before posting the web view's destruction, so
     * no registry callback reaches a destroyed view.
     */
    @Override
    public final void j() {
        this.listenerRegistry.c.remove(this);
        this.mainHandler.post(new PlayerTask(this, 1));
    }

    @Override
    public final void onCast(CastEvent event) {
        // Stops only when stopPlayback has not already run and the event's b flag is false.
        if (this.active && !event.b) {
            stopPlayback();
        }
    }

    /**
     * Updates the fullscreen holder, fires fullscreen events only in the error state, and always
     * tells the web player the new value.
     */
    public final void setFullscreen(boolean status) {
        com.longtailvideo.jwplayer.h.b holder = this.fullscreenState;
        // Nothing is posted when holder.b is null or the status is unchanged, so repeated calls do
        // not repost Update.
        if (holder.b != null && status != holder.c) {
            holder.c = status;
            holder.a.post(new Update(0, holder, status));
        }

        JWPlayerView playerView = this.playerView;
        // Both listener sets get a FullscreenEvent only when the player is in ERROR.
        if (playerView.getPlayer().getState() == PlayerState.ERROR) {
            this.primaryFullscreenEvents.h(com.longtailvideo.jwplayer.f.a.b.o_2.d, new FullscreenEvent(playerView.getPlayer(), status));
            this.secondaryFullscreenEvents.h(com.longtailvideo.jwplayer.f.a.b.o_2.d, new FullscreenEvent(playerView.getPlayer(), status));
        }

        com.longtailvideo.jwplayer.f.t webHandle = this.eventTrigger.webHandle;
        // The boolean concatenates as true or false, giving for example set('fullscreen', true);.
        String script = "playerInstance.set('fullscreen', " + status + ");";
        webHandle.a.evaluate(script, true, new com.longtailvideo.jwplayer.j.a.c[0]);
    }

    // Lets scripts run, flushes the queued ones and reports the screen and network state.
    @Override
    public final void m() {

        // Opens script execution, shows the controls, flushes queued scripts, then reports screen
        // and network state and marks an "se" metric.
        ScriptExecutor scriptExec = this.scriptExecutor;
        // Must come before the flush: the queued scripts are evaluated with queueIfNotReady true,
        // so with the flag still false they would go back into the queue.
        scriptExec.canRunScripts = true;
        this.controlsView.setVisibility(0);
        com.longtailvideo.jwplayer.f.f playlistQueue = scriptExec.queue;

        // Each queued script is evaluated with the features recorded when it was queued, so the
        // license check happens at flush time.
        for (com.longtailvideo.jwplayer.f.e qItem : (ArrayList<com.longtailvideo.jwplayer.f.e>) playlistQueue.a) {
            playlistQueue.b.evaluate(qItem.a, true, qItem.b);
        }
        // The list is cleared only after the whole loop, so scripts refused by the license are
        // dropped as well.
        playlistQueue.a.clear();

        Context context = this.context;
        // The screen state is reported only when the context is an Activity.
        if (context instanceof Activity) {
            this.connectionState.a(com.longtailvideo.jwplayer.o.e.a(com.longtailvideo.jwplayer.o.e.b((Activity) context)));
        }

        if (this.sessionManager == null) {
            this.sessionManager = new com.longtailvideo.jwplayer.c.j_2(context, lifecycleDispatcher, connectionState);
        }

        int networkType;
        // The connectivity service name is the standard one behind Context.CONNECTIVITY_SERVICE.
        NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();

        // No active network maps to 0, which the second switch sends as b(1).
        if (activeNetwork == null) {
            networkType = 0;
        } else {
            // Uses the standard ConnectivityManager types: mobile (0) and mobile DUN or HIPRI (4,
            // 5) map to 2, Wi-Fi (1) maps to 3, and all other types map to 1.
            switch (activeNetwork.getType()) {
                case 0:
                    networkType = 2;
                    break;
                case 1:
                    networkType = 3;
                    break;
                case 2:
                case 3:
                default:
                    networkType = 1;
                    break;
                case 4:
                case 5:
                    networkType = 2;
                    break;
            }
        }
        // The intermediate value is remapped: 1 gives b(0), 2 gives b(3), 3 gives b(2), 0 gives
        // b(1). Example: Wi-Fi, type 1, gives 3 and then b(2).
        switch (networkType) {
            case 1:
                this.connectionState.b(0);
                break;
            case 2:
                this.connectionState.b(3);
                break;
            case 3:
                this.connectionState.b(2);
                break;
            default:
                this.connectionState.b(1);
                break;
        }

        this.metricsReporter.b.c("se");
    }

    // Emits a buffer event for the player.
    @Override
    public final void h() {
        // The event is sent to the buffer listener wrapped around the view's current player.
        this.bufferListener.h(com.longtailvideo.jwplayer.f.a.b.k_2.BUFFER, new BufferEvent(this.playerView.getPlayer()));
    }
}
