/*
 * Exposes the DAI session to JavaScript: methods marked @JavascriptInterface are called from the
 * web page, and all but one wrap the request in a DaiActionTask or StreamRequestTask posted to the
 * handler, so session state changes on that handler's thread in call order.
 * getPreviousCuePointForStreamTime is the exception: it reads the session directly on the calling
 * thread and returns a value. As a SETUP listener the bridge rebuilds imaSettings from the
 * advertising config, and both session creation and each stream request read that field. init must
 * be called before the methods that use adsSession.
 */
package com.jwplayer.ima.dai;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleOwner;

import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.jwplayer.api.FriendlyObstructionRegistry;
import com.jwplayer.api.config.ads.ima.ImaConfig;
import com.jwplayer.api.json.ads.ImaDaiSettingsParser;
import com.jwplayer.core.PlaybackController;
import com.jwplayer.core.exoplayer.ExoPlayerListenerRegistry;
import com.jwplayer.events.setup.SetupEvent;
import com.jwplayer.events.setup.SetupEvents;
import com.jwplayer.ima.ImaSdkSettingsFactory;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.dai.ImaDaiAdvertisingConfig;
import com.longtailvideo.jwplayer.bridge.PlayerController;
import com.longtailvideo.jwplayer.bridge.ScriptExecutor;
import com.longtailvideo.jwplayer.bridge.events.handlers.EventHandler;
import com.longtailvideo.jwplayer.bridge.events.types.SetupEventType;
import com.longtailvideo.jwplayer.bridge.plugins.DaiPluginCallback;
import com.longtailvideo.jwplayer.config.PlayerConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class DaiJsBridge implements SetupEvents.RangeEventListener {
    public final ViewGroup adContainer;
    public final Handler handler;
    public final Context context;
    public final LifecycleEventDispatcher lifecycleDispatcher;
    public final PlayerController playerApi;
    public final PlaybackController playerController;
    public final ScriptExecutor jsEvaluator;
    public final EventHandler playlistEvents;
    public final EventHandler firstFrameEvents;
    public final EventHandler playlistItemEvents;
    public final FriendlyObstructionRegistry friendlyObstructions;
    public final ExoPlayerListenerRegistry adListeners;
    public final EventHandler setupEvents;
    public final PlayerConfig playerConfig;
    public final LifecycleOwner lifecycleOwner;

    /**
     * Rebuilt on each config change; it is null unless the advertising config is an ImaConfig.
     */
    public ImaSdkSettings imaSettings;
    /**
     * Set by the init task and cleared by the destroy task on the handler thread, but also read on
     * the calling thread by getPreviousCuePointForStreamTime.
     */
    public ImaAdsSession adsSession;

    public DaiJsBridge(ViewGroup adContainer,
                       DaiPluginCallback daiCallback,
                       Handler handler,
                       Context topLevelContext,
                       LifecycleEventDispatcher lifecycleDispatcher,
                       PlayerController playerApi,
                       PlaybackController playerController,
                       ScriptExecutor jsEvaluator,
                       EventHandler playlistEvents,
                       EventHandler firstFrameEvents,
                       EventHandler playlistItemEvents,
                       FriendlyObstructionRegistry friendlyObstructions,
                       ExoPlayerListenerRegistry adListeners,
                       ImaDaiSettingsParser settingsMapper,
                       EventHandler setupEvents,
                       PlayerConfig playerConfig,
                       LifecycleOwner lifecycleOwner) {
        this.adContainer = adContainer;
        this.handler = handler;
        this.context = topLevelContext;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.playerApi = playerApi;
        this.playerController = playerController;
        this.jsEvaluator = jsEvaluator;
        this.playlistEvents = playlistEvents;
        this.firstFrameEvents = firstFrameEvents;
        this.playlistItemEvents = playlistItemEvents;
        this.friendlyObstructions = friendlyObstructions;
        this.adListeners = adListeners;
        this.setupEvents = setupEvents;
        this.playerConfig = playerConfig;
        this.lifecycleOwner = lifecycleOwner;

        // Registers for SETUP events; onConfigChanged is this class's listener method and fills
        // imaSettings.
        setupEvents.addListener(SetupEventType.SETUP, this);
        // Deferred work with the DAI callback, run on the handler's thread
        handler.post(new com.facebook.h_2(13, this, daiCallback));
    }

    @JavascriptInterface
    public final void destroy() {
        // Code 0 releases the session if one exists.
        DaiActionTask task = new DaiActionTask(this, 0);
        handler.post(task);
    }

    /**
     * This call is not posted to the handler, so it runs on the caller's thread and needs
     * adsSession to be set; a null session throws NullPointerException.
     */
    @JavascriptInterface
    public final String getPreviousCuePointForStreamTime(int streamTime) {
        StreamManager streamManager = adsSession.streamManager;
        if (streamManager != null) {
            CuePoint cuePoint = streamManager.getPreviousCuePointForStreamTime(streamTime);
            // Only an unplayed cue point is reported; no stream manager, no cue point, or a played
            // one all give an empty string.
            if (cuePoint != null && !cuePoint.isPlayed()) {
                // The result is JSON object text holding the cue point's start and end times under
                // "start" and "end".
                JSONObject adBreakInfo = new JSONObject();
                try {
                    adBreakInfo.put("start", cuePoint.getStartTime());
                    adBreakInfo.put("end", cuePoint.getEndTime());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return adBreakInfo.toString();
            }
        }
        return "";
    }

    @JavascriptInterface
    public final void init() {
        // Code 1 builds a fresh ImaAdsSession on the handler thread.
        DaiActionTask task = new DaiActionTask(this, 1);
        handler.post(task);
    }

    @JavascriptInterface
    public final void pauseAd(boolean fullOcclusion) {
        DaiActionTask task = new DaiActionTask(this, 2);
        handler.post(task);
    }

    @JavascriptInterface
    public final void requestStream(String streamRequestSettings, String adTagUrl) {
        // Parsing the settings and requesting the stream both happen later on the handler thread,
        // and the result reaches the page through a script callback, not a return value.
        StreamRequestTask task = new StreamRequestTask(this, streamRequestSettings, adTagUrl);
        handler.post(task);
    }

    @JavascriptInterface
    public final void resumeAd() {
        // Code 3 falls into DaiActionTask's default branch, which resumes.
        DaiActionTask task = new DaiActionTask(this, 3);
        handler.post(task);
    }

    @Override
    public final void onConfigChanged(SetupEvent event) {
        // Cleared first, so a config without IMA settings does not keep the settings from an
        // earlier setup.
        imaSettings = null;
        AdvertisingConfig advertising = event.config.advertisingConfig;
        if (advertising instanceof ImaConfig) {
            ImaConfig config = (ImaConfig) advertising;
            // Builds the IMA SDK settings from the config's sdkSettings through the shared
            // factory.
            imaSettings = ImaSdkSettingsFactory.create(ImaSdkFactory.getInstance(), config.sdkSettings);
        } else {
            if (advertising instanceof ImaDaiAdvertisingConfig) {
                imaSettings = null;
            }
        }
    }
}
