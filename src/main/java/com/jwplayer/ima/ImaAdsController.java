/*
 * Plays IMA ads for a list of ad breaks and reports their events to a web player through script
 * calls. requestAdBreak fills pendingAdBreaks; playNextBreak moves the first break's tags into
 * pendingAdTags, and playNextAdTag turns each tag into an AdsRequest on a fresh AdsLoader, so the
 * two methods alternate until both lists are empty. onAdsManagerLoaded attaches listeners that
 * forward events through eventReporter, start the manager when playWhenLoaded is set, and advance
 * to the next tag on error or the next break once all ads complete. With no breaks left,
 * tryUnblockContent asks the JavaScript plugin to unblock content; lifecycle pause and resume act
 * on the held manager.
 */
package com.jwplayer.ima;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.lifecycle.DestroyObserver;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.PauseObserver;
import com.jwplayer.lifecycle.ResumeObserver;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.configuration.ads.ima.ImaCompanionSlot;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.PoiInfoCallback;
import com.longtailvideo.jwplayer.bridge.PlayerController;
import com.longtailvideo.jwplayer.bridge.PlayerStateTracker;
import com.longtailvideo.jwplayer.bridge.ads.events.AdEventQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImaAdsController implements AdsLoader.AdsLoadedListener, PoiIdCallback, DestroyObserver, PauseObserver, ResumeObserver {
    public final ImaAdPlayer adPlayer;
    public final SkiViewModelCallback context;
    public AdDisplayContainer adDisplayContainer;
    public AdsLoader adsLoader;
    public AdsManager adsManager;
    public final AdErrorEvent.AdErrorListener errorListener;
    public final IcaAdvicesBoxScopeUpdate webViewHolder;
    public final AdEventQueue eventQueue;
    public final AdEventQueue progressQueue;
    /**
     * Breaks not yet started; playNextBreak removes the head, and an empty list is the condition
     * under which tryUnblockContent unblocks content.
     */
    public final CopyOnWriteArrayList pendingAdBreaks = new CopyOnWriteArrayList();
    /**
     * Break whose tags are being requested; requestAdBreak compares against it to spot a repeat,
     * and ALL_ADS_COMPLETED sets it to null so the same break can be requested anew.
     */
    public AdBreak currentAdBreak;
    public AdPosition currentPosition = AdPosition.UNKNOWN;
    /**
     * Ad tag URLs of the current break still to request, taken from the front one at a time by
     * playNextAdTag.
     */
    public final CopyOnWriteArrayList pendingAdTags = new CopyOnWriteArrayList();
    /**
     * Replaced on each new request in requestAdBreak and shared with adPlayer, so both report pod
     * progress and events through the same object.
     */
    public ReloadCallback eventReporter;
    public ArrayList companionSlots;
    public final ViewGroup adContainer;
    public final Context appContext;
    public final ImaSdkSettings sdkSettings;
    public final ImaSdkFactory sdkFactory;
    public final PoiErrorCallback contentProgressProvider;
    public final PoiInfoCallback player;
    /**
     * When true, the manager is kept by tryUnblockContent and its cue points go to context.setCues
     * after init; the adRequest event is also reported with position PRE.
     */
    public boolean cuePointsEnabled;
    /**
     * Set on each requestAdBreak call; when true, the LOADED event starts the manager at once.
     */
    public boolean playWhenLoaded;
    /**
     * False from each new request until that request's manager reports LOADED; a repeated
     * requestAdBreak starts the held manager only when this is true.
     */
    public boolean adLoaded;
    public boolean adsEnabled;
    /**
     * Gate for the lifecycle callbacks: onPause pauses only while it is true, and onResume clears
     * it before resuming.
     */
    public boolean adPlaying;
    public final AdRequestQueue requestQueue;
    public final ArrayList companionSlotConfigs;
    public final PlayerController uiState;
    public final PlayerStateTracker playerStateTracker;

    /**
     * Ads start enabled; the controller registers itself for resume, pause and destroy events, so
     * the lifecycle callbacks below run without further setup.
     */
    public ImaAdsController(SkiViewModelCallback skiViewModelCallback, ImaSdkFactory imaSdkFactory, PoiErrorCallback contentProgressProvider, IcaAdvicesBoxScopeUpdate webViewHolder, ImaAdPlayer adPlayer, PlayerController playerController, PlayerStateTracker tracker, AdEventQueue eventQueue, AdEventQueue progressQueue, AdRequestQueue adRequestQueue, ViewGroup viewGroup, Context appContext, ImaSdkSettings settings, ArrayList configs, AdErrorEvent.AdErrorListener errorListener, LifecycleEventDispatcher eventDispatcher, PoiInfoCallback player) {
        this.cuePointsEnabled = false;
        this.playWhenLoaded = false;
        this.adLoaded = false;
        this.adsEnabled = true;
        this.adPlaying = false;
        this.player = player;
        this.context = skiViewModelCallback;
        this.sdkFactory = imaSdkFactory;
        this.contentProgressProvider = contentProgressProvider;
        this.webViewHolder = webViewHolder;
        this.adPlayer = adPlayer;
        this.uiState = playerController;
        this.playerStateTracker = tracker;
        this.eventQueue = eventQueue;
        this.progressQueue = progressQueue;
        this.requestQueue = adRequestQueue;
        this.adContainer = viewGroup;
        this.appContext = appContext;
        this.sdkSettings = settings;
        this.companionSlotConfigs = configs;
        this.errorListener = errorListener;
        eventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        eventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        eventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
    }

    /**
     * Disabling drops every pending break and playWhenLoaded, so tryUnblockContent then finds the
     * list empty and unblocks content; enabling only sets the flag that requestAdBreak checks.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        this.adsEnabled = enabled;
        if (!enabled) {
            this.playWhenLoaded = false;
            this.pendingAdBreaks.clear();
            this.tryUnblockContent();
        }
    }

    /**
     * Does nothing for an empty response or while ads are disabled. tagId comes from the first tag
     * of the first break and labels the new event reporter.
     */
    public final void requestAdBreak(ArrayList response, boolean cuePointsEnabled, boolean playWhenLoaded) {
        if (!response.isEmpty()) {
            response.size();
            String tagId = (String) ((AdBreak) response.get(0)).tags.get(0);
            if (this.adsEnabled) {
                AdRequestQueue adRequestQueue = this.requestQueue;
                CopyOnWriteArraySet callbacks = adRequestQueue.companions;
                // Drives the shared AdRequestQueue: the first caller moves it from UNSTARTED to
                // PENDING, registers itself and runs an AirQualityMapCallback with the queue's
                // adTagUrl; callers while PENDING only register; once COMPLETE, a notify task is
                // posted on the queue's handler instead.
                switch (adRequestQueue.state) {
                    case UNSTARTED: {
                        adRequestQueue.state = AdRequestQueue.RequestState.PENDING;
                        callbacks.add(this);
                        AirQualityMapCallback task = new AirQualityMapCallback();
                        task.requestQueue = adRequestQueue;
                        task.adTagUrl = adRequestQueue.adTagUrl;
                        task.execute(new Void[0]);
                        break;
                    }
                    case PENDING:
                        callbacks.add(this);
                        break;
                    case COMPLETE: {
                        com.facebook.h_2 notifyTask = new com.facebook.h_2(15, adRequestQueue, this);
                        adRequestQueue.handler.post(notifyTask);
                        break;
                    }
                    default:
                        break;
                }
                // Flags are stored before the repeat check, so a repeated request can still switch
                // playWhenLoaded on for the held manager's LOADED event.
                this.cuePointsEnabled = cuePointsEnabled;
                this.playWhenLoaded = playWhenLoaded;
                AdBreak firstBreak = (AdBreak) response.get(0);
                if (this.currentAdBreak != null) {
                    boolean sameTags = this.currentAdBreak.tags.equals(firstBreak.tags);
                    // An empty offset never counts as a repeat, so breaks without an offset always
                    // lead to a fresh request.
                    boolean noOffset = firstBreak.getOffset().equals("");
                    boolean sameOffset = this.currentAdBreak.getOffset().equals(firstBreak.getOffset());
                    // Example: currentAdBreak has offset "10" and tags [A], and a new response of
                    // three breaks starts with a break of offset "10" and tags [A]; totalAds rises
                    // to 3 if lower, the loaded manager is started when playWhenLoaded is set, and
                    // no new request is made.
                    if (!noOffset && sameTags && sameOffset) {
                        // Same break requested again: only widen the expected pod size
                        ReloadCallback.BackNavigationAction podState = this.eventReporter.podState;
                        int breakCount = response.size();
                        if (podState.totalAds < breakCount) {
                            podState.totalAds = breakCount;
                        }
                        // If the manager has not reported LOADED yet, the LOADED handler starts it
                        // instead, since playWhenLoaded was just updated.
                        if (playWhenLoaded && this.adLoaded) {
                            this.adsManager.start();
                        }
                        return;
                    }
                }
                // A new response replaces the breaks still pending rather than being appended to
                // them.
                this.pendingAdBreaks.clear();
                this.pendingAdBreaks.addAll(response);
                AdPosition adPosition = AdPositionResolver.resolve(firstBreak);
                // The reporter gets the first break's tag and resolved position, plus the number
                // of breaks in the response as its starting pod size.
                ReloadCallback reloadCallback = new ReloadCallback(tagId, this.player, this.progressQueue, this.eventQueue, this.adPlayer, adPosition, response.size());
                this.adPlayer.eventReporter = reloadCallback;
                this.eventReporter = reloadCallback;
                // A manager still held, such as one kept for cue points, is destroyed and dropped
                // before the next break starts.
                if (this.adsManager != null) {
                    this.adsManager.destroy();
                    this.adsManager = null;
                }
                this.playNextBreak();
            }
        }
    }

    /**
     * With no manager nothing happens. A pause goes to the manager only while the player is
     * viewable and otherwise to adPlayer.pauseAd; a resume always goes to the manager.
     */
    public final void setPaused(boolean paused) {
        if (this.adsManager != null) {
            if (paused) {
                if (this.playerStateTracker.viewable) {
                    this.adsManager.pause();
                } else {
                    this.adPlayer.pauseAd(null);
                }
            } else {
                this.adsManager.resume();
            }
        }
    }

    /**
     * Detaches both listeners before releasing, so the old loader stops calling this controller,
     * and clears adPlaying; with no loader held the call does nothing.
     */
    public final void releaseLoader() {
        if (this.adsLoader != null) {
            this.adsLoader.removeAdErrorListener(this.errorListener);
            this.adsLoader.removeAdsLoadedListener(this);
            this.adsLoader.release();
            this.adsLoader = null;
            adPlaying = false;
        }

    }

    /**
     * Returns true and unblocks content only when no break is pending; in that case the manager is
     * also destroyed unless cuePointsEnabled, in which case it stays held. Returns false and
     * changes nothing while breaks remain.
     */
    public final boolean tryUnblockContent() {
        if (this.pendingAdBreaks.size() <= 0) {
            this.context.jsBridge.evaluate("playerInstance.plugins.imaPluginSdk.unblockContent();", true);
            if (this.adsManager != null && !this.cuePointsEnabled) {
                this.adsManager.destroy();
                this.adsManager = null;
                adPlaying = false;
            }

            return true;
        } else {
            return false;
        }
    }

    public final void playNextBreak() {
        // Any web view held by webViewHolder is taken out of its container before the next break,
        // even when none remain.
        WebView webView = this.webViewHolder.webView;
        if (webView != null) {
            this.webViewHolder.container.removeView(webView);
        }
        // When nothing is pending, content is unblocked and the chain of requests ends here.
        if (this.tryUnblockContent()) {
            return;
        }

        this.currentAdBreak = (AdBreak) this.pendingAdBreaks.get(0);
        this.currentPosition = AdPositionResolver.resolve(this.currentAdBreak);
        this.pendingAdTags.clear();
        this.pendingAdTags.addAll(this.currentAdBreak.tags);
        // The head is removed only after its tags are copied, so a break with no tags just leads
        // straight to the next break via playNextAdTag.
        this.pendingAdBreaks.remove(0);
        this.playNextAdTag();
    }

    public final void playNextAdTag() {
        // An exhausted tag list moves on to the next break, which in turn unblocks content once
        // breaks run out.
        if (this.pendingAdTags.size() <= 0) {
            this.playNextBreak();
            return;
        }

        String adTag = (String) this.pendingAdTags.get(0);
        this.pendingAdTags.remove(0);
        // The reporter keeps the tag being requested, which the STARTED handler later sends with
        // companion sizes.
        this.eventReporter.adTag = adTag;
        AdsRequest adsRequest = this.sdkFactory.createAdsRequest();
        adsRequest.setAdTagUrl(adTag);
        HashMap customParams = this.currentAdBreak.customParams;
        // Custom params are added in URL-encoded form, "%3D" for "=" and "%26" between pairs.
        // Example: params {a=1} on a URL with no cust_params key gives a suffix of
        // "&cust_params=a%3D1"; pair order follows HashMap iteration.
        if (customParams != null && !customParams.isEmpty()) {
            String adTagUrl = adsRequest.getAdTagUrl();
            if (!adTagUrl.contains("cust_params=")) {
                StringBuilder paramsBuilder = androidx.compose.animation.c.y("&cust_params=");

                for (Map.Entry entry : (Set<Map.Entry>) customParams.entrySet()) {
                    paramsBuilder.append((String) entry.getKey());
                    paramsBuilder.append("%3D");
                    paramsBuilder.append((String) entry.getValue());
                    paramsBuilder.append("%26");
                }

                // Drop the trailing "%26"
                paramsBuilder.delete(paramsBuilder.length() - 3, paramsBuilder.length());
                adsRequest.setAdTagUrl(adTagUrl + paramsBuilder.toString());
            } else {
                // Insert right after the existing "cust_params=" key
                int insertAt = adTagUrl.indexOf("cust_params=") + 12;
                StringBuilder urlBuilder = new StringBuilder(adTagUrl);

                // Each pair goes in at the same index, so later pairs land before earlier ones,
                // and its trailing "%26" joins it to what follows. Example: "cust_params=x%3D9"
                // with {a=1} becomes "cust_params=a%3D1%26x%3D9".
                for (Map.Entry entry : (Set<Map.Entry>) customParams.entrySet()) {
                    urlBuilder.insert(insertAt, ((String) entry.getKey()).concat("%3D").concat((String) entry.getValue()).concat("%26"));
                }

                adsRequest.setAdTagUrl(urlBuilder.toString());
            }
        }

        adsRequest.setContentProgressProvider(this.contentProgressProvider);
        adsRequest.setAdWillPlayMuted(this.playerStateTracker.muted);
        // A new display container and companion slot list are built for every tag; adLoaded stays
        // false until this request's manager reports LOADED.
        this.adLoaded = false;
        this.adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(this.adContainer, this.adPlayer);
        this.companionSlots = new ArrayList();

        // One companion slot is created per entry in companionSlotConfigs, and all are handed to
        // the display container.
        for (int index = 0; index < this.companionSlotConfigs.size(); ++index) {
            ImaCompanionSlot slotConfig = (ImaCompanionSlot) this.companionSlotConfigs.get(index);
            CompanionAdSlot slot = this.sdkFactory.createCompanionAdSlot();
            slot.setContainer(null);
            slot.setSize(0, 0);
            this.companionSlots.add(slot);
        }

        this.adDisplayContainer.setCompanionSlots(this.companionSlots);
        // The previous tag's loader is released first, so it stops calling back into this controller.
        this.releaseLoader();
        // Each tag gets its own loader, so its load and error callbacks belong to this tag only.
        this.adsLoader = this.sdkFactory.createAdsLoader(this.appContext, this.sdkSettings, this.adDisplayContainer);
        this.adsLoader.addAdErrorListener(this.errorListener);
        this.adsLoader.addAdsLoadedListener(this);
        this.adsLoader.requestAds(adsRequest);
    }

    @Override
    public final void onDestroy() {
        // Only the loader is released here; a held manager is left as it is.
        this.releaseLoader();
    }

    /**
     * Attaches an error listener and an event listener to the new manager, initializes it, sends
     * its cue points when cuePointsEnabled, and stores it last in adsManager.
     */
    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent loadedEvent) {
        final AdsManager manager = loadedEvent.getAdsManager();
        manager.addAdErrorListener(new AdErrorEvent.AdErrorListener() {
            @Override
            public final void onAdError(AdErrorEvent event) {
                Log.e("IMADBG", "Ad Error: " + event.getError().getMessage());
                // An error on this manager skips to the next tag of the current break, or to the
                // next break once the tags run out.
                ImaAdsController.this.eventReporter.onAdError(event);
                ImaAdsController.this.playNextAdTag();
            }
        });
        manager.addAdEventListener(new AdEvent.AdEventListener() {
            @Override
            public final void onAdEvent(AdEvent event) {
                if (event.getType() != AdEvent.AdEventType.AD_PROGRESS) {
                    Log.e("IMADBG", "Event: " + event.getType());
                }

                ImaAdsController controller = ImaAdsController.this;
                ReloadCallback reporter = controller.eventReporter;
                AdPosition position = controller.currentPosition;
                String offset = controller.currentAdBreak.getOffset();
                boolean cuePoints = controller.cuePointsEnabled;
                AdEvent.AdEventType type = event.getType();
                Ad ad = event.getAd();
                PauseReason clickPauseReason = PauseReason.CLICK_THROUGH;
                PlayReason playReason = PlayReason.EXTERNAL;
                // This switch keys on the event type's ordinal, so its cases depend on the
                // declaration order of AdEvent.AdEventType, while the second switch below uses the
                // names.
                switch (type.ordinal()) {
                    case 8:
                        Objects.toString(event.getAdData());
                        break;
                    // Fires 'adRequest' on the web player with lowercased position and offset;
                    // with cue points on, the position is always reported as PRE.
                    case 20: {
                        AdPosition requestPosition = cuePoints ? AdPosition.PRE : position;
                        HashMap params = new HashMap();
                        String positionName = requestPosition.toString();
                        Locale locale = Locale.US;
                        params.put("adposition", positionName.toLowerCase(locale));
                        params.put("offset", offset.toLowerCase(locale));
                        PoiInfoCallback target = reporter.player;
                        String requestJson = reporter.buildAdJson(null, params);
                        String script = "playerInstance." + "trigger('adRequest', " + requestJson + ");";
                        target.webPlayer.runScript(script, true);
                        break;
                    }
                    // Clears currentAd before reporting completion, so the later case that reports
                    // completion for currentAd does not report the same ad twice.
                    case 3:
                        reporter.currentAd = null;
                        reporter.player.onAdComplete(reporter.buildAdJson(event.getAd(), null));
                        reporter.podState.onAdFinished(event.getAd());
                        break;
                    // Marks a click-through so the next pause is reported with CLICK_THROUGH and
                    // the next play resumes with that reason.
                    case 2:
                        reporter.clickedThrough = true;
                        reporter.player.onAdClick(reporter.buildAdJson(event.getAd(), null));
                        break;
                    // Reported like a completion but as a skip; the ad still counts as finished in
                    // the pod state.
                    case 14:
                        reporter.currentAd = null;
                        reporter.player.onAdSkipped(reporter.buildAdJson(event.getAd(), null));
                        reporter.podState.onAdFinished(event.getAd());
                        break;
                    // Widens the expected pod size from the ad's pod info, announces the break
                    // start when no ad of the pod has started yet, then records the ad and fires
                    // 'adImpression' before reporting it playing with reason EXTERNAL.
                    case 15: {
                        AdPodInfo podInfo = ad.getAdPodInfo();
                        if (podInfo != null) {
                            ReloadCallback.BackNavigationAction podState = reporter.podState;
                            int totalAds = podInfo.getTotalAds();
                            if (podState.totalAds < totalAds) {
                                podState.totalAds = totalAds;
                            }
                        }

                        ReloadCallback.BackNavigationAction tracker = reporter.podState;
                        Ad startedAd = event.getAd();
                        if (tracker.startedCount == 0) {
                            ReloadCallback owner = tracker.owner;
                            owner.player.onAdBreakStart(owner.buildAdJson(startedAd, null));
                        }
                        reporter.currentAd = event.getAd();
                        reporter.impressionAd = event.getAd();
                        String impressionJson = reporter.buildAdJson(reporter.impressionAd, null);
                        PoiInfoCallback target = reporter.player;
                        target.webPlayer.runScript("playerInstance." + "trigger('adImpression', " + impressionJson + ");", true);
                        reporter.onAdPlaying(event.getAd(), playReason);
                        break;
                    }
                    case 11: {
                        PauseReason pauseReason = reporter.clickedThrough ? clickPauseReason : PauseReason.EXTERNAL;
                        reporter.onAdPaused(event.getAd(), pauseReason);
                        break;
                    }
                    // The CLICK_THROUGH reason is used once; clearing the flag makes later plays
                    // report EXTERNAL.
                    case 12:
                        if (reporter.clickedThrough) {
                            playReason = PlayReason.CLICK_THROUGH;
                            reporter.clickedThrough = false;
                        }
                        reporter.onAdPlaying(event.getAd(), playReason);
                        break;
                    // Completion is reported only for an ad still held in currentAd.
                    case 6: {
                        Ad currentAd = reporter.currentAd;
                        if (currentAd != null) {
                            reporter.player.onAdComplete(reporter.buildAdJson(currentAd, null));
                        }
                        break;
                    }
                    default:
                        break;
                }

                switch (event.getType()) {
                    case STARTED: {
                        ArrayList filledSlots = new ArrayList();

                        for (CompanionAdSlot companionAdSlot : (ArrayList<CompanionAdSlot>) controller.companionSlots) {
                            // Filled slots are shown and empty ones hidden, using View.VISIBLE (0)
                            // and View.GONE (8).
                            companionAdSlot.getContainer().setVisibility(companionAdSlot.isFilled() ? 0 : 8);
                            if (companionAdSlot.isFilled()) {
                                filledSlots.add(companionAdSlot);
                            }
                        }

                        // Only filled slots are reported: their sizes go with the current tag in
                        // an 'adCompanions' event; a JSON error on one field is printed and
                        // skipped.
                        if (!filledSlots.isEmpty()) {
                            ReloadCallback companionReporter = controller.eventReporter;
                            JSONObject payload = new JSONObject();
                            JSONArray companions = new JSONArray();

                            for (CompanionAdSlot filledSlot : (ArrayList<CompanionAdSlot>) filledSlots) {
                                JSONObject companion = new JSONObject();

                                try {
                                    companion.put("height", filledSlot.getHeight());
                                    companion.put("width", filledSlot.getWidth());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                companions.put(companion);
                            }

                            try {
                                payload.put("tag", companionReporter.adTag);
                                payload.put("companions", companions);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String companionsJson = payload.toString();
                            PoiInfoCallback target = companionReporter.player;
                            String script = "playerInstance." + "trigger('adCompanions', " + companionsJson + ");";
                            target.webPlayer.runScript(script, true);
                        }
                        break;
                    }
                    // Without playWhenLoaded the manager waits, loaded, until a repeated
                    // requestAdBreak with playWhenLoaded starts it.
                    case LOADED:
                        controller.adLoaded = true;
                        if (controller.playWhenLoaded) {
                            controller.adPlaying = true;
                            manager.start();
                            return;
                        }
                        break;
                    case CONTENT_PAUSE_REQUESTED:
                        controller.context.jsBridge.evaluate("playerInstance.plugins.imaPluginSdk.blockContent();", true);
                        return;
                    // Unblocks content only when no break is pending; otherwise content stays
                    // blocked for the next break.
                    case CONTENT_RESUME_REQUESTED:
                        controller.tryUnblockContent();
                        return;
                    // A click records CLICK_THROUGH as the player's pause reason and then falls
                    // into the resume handling, which marks the ad as playing.
                    case CLICKED:
                        controller.uiState.pauseReason = clickPauseReason;
                        // falls through
                    case RESUMED:
                        controller.adPlaying = true;
                        controller.adPlayer.onAdResumed();
                        return;
                    // The break is done: currentAdBreak is cleared, the loader released, and the
                    // next pending break starts, or content unblocks when none is left.
                    case ALL_ADS_COMPLETED:
                        controller.currentAdBreak = null;
                        controller.releaseLoader();
                        controller.playNextBreak();
                        return;
                    default:
                        break;
                }

            }
        });
        manager.init();
        if (this.cuePointsEnabled) {
            // Cue points are read after init, copied into a float array in list order and passed
            // to context.setCues.
            List<Float> cuePoints = manager.getAdCuePoints();
            float[] cues = new float[cuePoints.size()];

            for (int index = 0; index < cuePoints.size(); ++index) {
                cues[index] = cuePoints.get(index);
            }

            this.context.setCues(cues);
        }

        this.adsManager = manager;
    }

    /**
     * Pauses only while an ad is marked as playing; adPlaying stays true, so the matching onResume
     * resumes it.
     */
    @Override
    public final void onPause() {
        if (this.adPlaying) {
            this.setPaused(true);
        }

    }

    /**
     * adPlaying is cleared before the resume; a RESUMED event from the manager sets it back to
     * true.
     */
    @Override
    public final void onResume() {
        if (this.adPlaying) {
            this.adPlaying = false;
            this.setPaused(false);
        }

    }
}
