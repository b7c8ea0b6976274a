/*
 * Handles one requestStream call from the page on the bridge's handler thread. It parses the
 * settings JSON, resets the existing ImaAdsSession and subscribes it to playlist-item, first-frame
 * and time events. With valid settings it builds a live or VOD IMA stream request, sends it
 * through the session's AdsLoader and installs a callback that reports the loaded stream to the
 * page script. With unparseable settings it undoes those subscriptions and marks the stream
 * inactive. The session must already exist, so init has to be called first.
 */
package com.jwplayer.ima.dai;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.jwplayer.api.json.ads.ImaDaiSettingsParser;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.longtailvideo.jwplayer.bridge.ScriptExecutor;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.bridge.events.types.TimeEventType;
import com.longtailvideo.jwplayer.bridge.events.types.VideoEventType;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class StreamRequestTask implements Runnable {
    public final String adTagUrl;
    public final DaiJsBridge bridge;
    public final String settingsJson;

    public StreamRequestTask(DaiJsBridge bridge, String streamRequestSettings, String adTagUrl) {
        this.bridge = bridge;
        this.settingsJson = streamRequestSettings;
        this.adTagUrl = adTagUrl;
    }

    @Override
    public final void run() {
        ImaDaiSettings daiSettings;
        String settingsJson = this.settingsJson;
        DaiJsBridge bridge = this.bridge;
        // Stays null when the JSON fails to parse, which selects the teardown branch below.
        daiSettings = null;
        try {
            JSONObject settingsObject = new JSONObject(settingsJson);
            daiSettings = ImaDaiSettingsParser.parseJson(settingsObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ImaAdsSession adsSession = bridge.adsSession;
        // Copies the bridge's current settings, which a SETUP config change may have replaced
        // since the session was built.
        adsSession.imaSettings = bridge.imaSettings;
        adsSession.reset();
        // These subscriptions happen on every request, and the teardown branch removes them again
        // when the settings are invalid.
        adsSession.playlistItemEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, adsSession);
        adsSession.firstFrameEvents.addListener(VideoEventType.FIRST_FRAME, adsSession);
        adsSession.timeEvents.addListener(TimeEventType.TIME, adsSession);
        if (daiSettings != null) {
            AdsLoader adsLoader = adsSession.adsLoader;
            StreamRequest streamRequest = null;
            if (adsLoader != null) {
                // Tells the loader the earlier content is complete before a new stream is
                // requested.
                adsLoader.contentComplete();
            }
            ImaAdsSession.AdsRequestListener streamRequestCallback = new ImaAdsSession.AdsRequestListener() {
                public void onStreamRequestFinished(StreamRequestInfo info) {
                    String formatString;
                    ScriptExecutor jsEvaluator = bridge.jsEvaluator;
                    // Builds a call such as finishedDaiRequest(<quoted url>, <enabled>, 'hls') on
                    // playerInstance.plugins.daiPluginSdk; JSONObject.quote escapes the URL into a
                    // valid string literal.
                    StringBuilder sb = new StringBuilder("playerInstance.plugins.daiPluginSdk.finishedDaiRequest(");
                    sb.append(JSONObject.quote(info.url));
                    sb.append(", ");
                    sb.append(info.enabled);
                    sb.append(", '");
                    // The page receives "mpd" for DASH (format 1), and any code outside 0 to 2
                    // becomes "other".
                    switch (info.format) {
                        case 0: {
                                formatString = "ism";
                                break;
                            }
                        case 1: {
                                formatString = "mpd";
                                break;
                            }
                        case 2: {
                                formatString = "hls";
                                break;
                            }
                        default: {
                                formatString = "other";
                                break;
                            }
                    }
                    sb.append(formatString).append("');");
                    jsEvaluator.evaluate(sb.toString(), true);
                }
            };
            // The previous stream's manager is destroyed so it does not outlive the new request.
            if (adsSession.streamManager != null) {
                adsSession.streamManager.destroy();
                adsSession.streamManager = null;
            }
            // Removing before adding leaves a single registration of each listener, even after
            // repeated requests. Without a loader no stream is requested.
            if (adsLoader != null) {
                adsLoader.removeAdErrorListener(adsSession);
                adsLoader.removeAdsLoadedListener(adsSession);
                adsLoader.addAdErrorListener(adsSession);
                adsLoader.addAdsLoadedListener(adsSession);
            }
            String apiKey = daiSettings.apiKey;
            String assetKey = daiSettings.assetKey;
            ImaSdkFactory sdkFactory = adsSession.sdkFactory;
            // An asset key selects a live request even if VOD ids are also set; a VOD request
            // needs both contentSourceId and videoId, otherwise no request object is built.
            if (assetKey != null) {
                streamRequest = sdkFactory.createLiveStreamRequest(assetKey, apiKey);
            } else {
                String contentSourceIdVod = daiSettings.contentSourceId;
                if (contentSourceIdVod != null) {
                    String videoIdVod = daiSettings.videoId;
                    if (videoIdVod != null) {
                        streamRequest = sdkFactory.createVodStreamRequest(contentSourceIdVod, videoIdVod, apiKey);
                    }
                }
            }
            if (streamRequest != null) {
                // Only an explicit DASH stream type requests DASH; any other value, null included,
                // requests HLS.
                if (daiSettings.streamType == ImaDaiSettings.StreamType.DASH) {
                    streamRequest.setFormat(StreamRequest.StreamFormat.DASH);
                } else {
                    streamRequest.setFormat(StreamRequest.StreamFormat.HLS);
                }
                HashMap<String, String> adParams = daiSettings.adTagParameters;
                // Ad tag parameters are passed only when the settings contain a map.
                if (adParams != null) {
                    streamRequest.setAdTagParameters(adParams);
                }
            }
            if (adsLoader != null) {
                adsLoader.requestStream(streamRequest);
            }
            // The callback goes to both the session and the video stream player, and the player's
            // copy is the one loadUrl fires and clears.
            adsSession.adTagUrl = this.adTagUrl;
            adsSession.adRequestListener = streamRequestCallback;
            adsSession.videoStreamPlayer.adRequestCallback = streamRequestCallback;
        } else {
            // Invalid settings stop the stream and undo the loader listeners and event
            // subscriptions added above.
            adsSession.isStreamActive = false;
            AdsLoader adsLoader2 = adsSession.adsLoader;
            if (adsLoader2 != null) {
                adsLoader2.contentComplete();
                adsLoader2.removeAdErrorListener(adsSession);
                adsLoader2.removeAdsLoadedListener(adsSession);
            }
            adsSession.playlistItemEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, adsSession);
            adsSession.firstFrameEvents.removeListener(VideoEventType.FIRST_FRAME, adsSession);
            adsSession.timeEvents.removeListener(TimeEventType.TIME, adsSession);
        }
    }
}
