/*
 * Bridges a media3 ExoPlayer wrapper to the JavaScript player layer. It turns player callbacks
 * into JS events, state changes and UI events. load stores the file, start position and caption
 * list. loadItem hands these to PlayerCore. setPlayer attaches listeners to the new
 * ExoPlaybackWrapper and builds fresh TrackManager and CaptionsManager instances. The first
 * ready-and-playing callback then publishes quality levels, audio tracks and caption tracks
 * through them. Timeline callbacks set the live and DVR flags, which getDuration, getPosition and
 * getSeekPositionMs read to report live time as negative offsets. reset detaches everything and
 * clears that state before any reload, including the retries that onPlayerError triggers for
 * decoder failures and live-window errors.
 */
package com.longtailvideo.jwplayer.exoplayer;

import android.media.MediaCodec;
import android.os.Handler;
import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.video.PlaceholderSurface;

import com.jwplayer.api.JWPlayerImpl;
import com.jwplayer.api.serialization.json.CaptionSerializer;
import com.jwplayer.api.serialization.json.PlaylistItemSerializer;
import com.jwplayer.api.serialization.json.QualityLevelSerializer;
import com.jwplayer.core.media.Suspendable;
import com.jwplayer.core.media.UrlResolver;
import com.jwplayer.lifecycle.DestroyObserver;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.PauseObserver;
import com.jwplayer.lifecycle.ResumeObserver;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.errors.ExceptionKey;
import com.jwplayer.pub.api.events.CaptionTextEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionText;
import com.jwplayer.pub.api.media.captions.CaptionTextConverter;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.meta.MetadataCue;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.models.SeekRange;
import com.jwplayer.ui.models.events.SeekRangeEvent;
import com.jwplayer.ui.models.events.UiEventType;
import com.longtailvideo.jwplayer.bridge.AdBreakTimeReporter;
import com.longtailvideo.jwplayer.bridge.EventBridge;
import com.longtailvideo.jwplayer.bridge.PlaybackState;
import com.longtailvideo.jwplayer.bridge.PlayerStateTracker;
import com.longtailvideo.jwplayer.bridge.ScriptExecutor;
import com.longtailvideo.jwplayer.bridge.captions.CaptionsBridge;
import com.longtailvideo.jwplayer.bridge.events.dispatch.PlayerEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.dispatch.UiEventDispatcher;
import com.longtailvideo.jwplayer.bridge.events.errors.ErrorRegistry;
import com.longtailvideo.jwplayer.bridge.events.handlers.AnalyticsReportUpload;
import com.longtailvideo.jwplayer.bridge.events.handlers.MovMetadataAtomParser;
import com.longtailvideo.jwplayer.bridge.events.handlers.QualityHandler;
import com.jwplayer.playerlisteners.PlayerEventType;
import com.longtailvideo.jwplayer.js.callbacks.ScriptCallback;
import com.longtailvideo.jwplayer.listener.CueListener;
import com.longtailvideo.jwplayer.listener.PlaybackParametersListener;
import com.longtailvideo.jwplayer.listener.PlayerAttachListener;
import com.longtailvideo.jwplayer.listener.PlayerEventListener;
import com.longtailvideo.jwplayer.listener.VideoSizeListener;
import com.longtailvideo.jwplayer.metadata.handlers.MetadataForwarder;
import com.longtailvideo.jwplayer.metadata.handlers.MetadataMessageScheduler;
import com.longtailvideo.jwplayer.metadata.handlers.TimedMetadataHandler;
import com.longtailvideo.jwplayer.player.ExoPlaybackWrapper;
import com.longtailvideo.jwplayer.player.PlaybackEngine;
import com.longtailvideo.jwplayer.player.PlayerCore;
import com.longtailvideo.jwplayer.player.PlayerListenerHub;
import com.longtailvideo.jwplayer.player.TrackManager;
import com.longtailvideo.jwplayer.player.captions.CaptionsManager;
import com.longtailvideo.jwplayer.player.errors.PlaybackError;
import com.longtailvideo.jwplayer.player.errors.PlaybackErrorMapper;
import com.longtailvideo.jwplayer.player.surface.SurfaceManager;
import com.longtailvideo.jwplayer.qoe.QoeTimer;
import com.longtailvideo.jwplayer.qoe.QoeTimers;
import com.longtailvideo.jwplayer.qoe.QoeTracker;
import com.longtailvideo.jwplayer.util.LanguageUtils;
import com.longtailvideo.jwplayer.util.localization.LocalizedStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives player, cue, video-size, playback-parameter and lifecycle callbacks through the
 * implemented interfaces. Most state sits in public mutable fields that the methods below read in
 * turn; for example, live and dvrMode set by onTimelineChanged change what getDuration and
 * getPosition return.
 */
public class PlaybackController extends BackNavigationAction implements Suspendable, PauseObserver, ResumeObserver,
        DestroyObserver, JWPlayer.PlayerInitializationListener, CueListener, PlayerEventListener,
        PlayerAttachListener, PlaybackParametersListener, VideoSizeListener {
    /**
     * Set only by onTimelineChanged: true for an HLS playlist without an end tag or a dynamic DASH
     * manifest. Cleared by reset.
     */
    public boolean live;
    /**
     * True only when the stream is live and its default position is past 120000 ms. While true,
     * durations are negated and positions are offsets from the live edge.
     */
    public boolean dvrMode;
    /**
     * Written under the object lock in load and read through the synchronized isPlayerReady. When
     * true, buffering state reports and seek-range events are suppressed.
     */
    public boolean playerReady;
    /**
     * Default window position in ms from the last timeline callback; compared against 120000 to
     * decide DVR mode.
     */
    public long defaultPositionMs;
    public boolean isSuspended;
    public ArrayList captionList;
    public JWPlayerImpl player;
    /**
     * Built in onTimelineChanged from the first timeline window, in whole seconds.
     */
    public SeekRange seekRange;
    /**
     * When true, onTimelineChanged does not dispatch the SEEK_RANGE UI event.
     */
    public boolean suppressSeekRangeEvents;
    public ExoPlaybackWrapper playbackWrapper;
    public PlaylistItem playlistItem;
    /**
     * While false, the next ready state sets it and fires the itemLoaded JS event, so that event
     * is sent once per true-setting.
     */
    public boolean itemLoaded;
    /**
     * When set, the next ready or ended state clears it and fires a seeked event carrying the
     * position in seconds.
     */
    public boolean seeking;
    public TrackManager trackManager;
    public CaptionsManager captionsManager;
    public AirQualityMapCallback eventsCallback;
    /**
     * Null until the first video size change. The computed group id is never null, so the first
     * call always rebuilds the audio track list; reset and load set it back to null to force that
     * again.
     */
    public String currentAudioGroupId = null;
    /**
     * Runnables queued while suspended; resume posts only the most recent one and drops the rest.
     */
    public final ArrayList pendingRunnables = new ArrayList<>();
    /**
     * Start offset in ms passed to PlayerCore.load; -1 means no explicit start position.
     */
    public long startPositionMs = -1L;
    public int itemIndex = 0;
    public float playbackRate = 1.0F;
    // -25000 marks a live position that has not been set yet
    public long livePositionMs = -25000L;
    /**
     * Gates BUFFERING state reports. suspend sets it false; it returns to true on the next ready
     * state that has playWhenReady set.
     */
    public boolean reportBuffering = true;
    public boolean isMuted = false;
    /**
     * Volume captured when muting, restored on unmute.
     */
    public float volumeBeforeMute = 1.0F;
    public boolean optionEnabled;
    /**
     * Counts decoder-failure reloads in onPlayerError. Retries stop once it reaches 3, and it goes
     * back to 0 when playback becomes ready and playing.
     */
    public int decoderRetryCount;
    public final PlayerStateTracker playerStateTracker;
    public final LocalizedStrings localizedStrings;
    public final Handler handler;
    public final PlayerCore playerCore;
    public final QualityHandler qualityHandler;
    public final QoeTracker qoeTracker;
    public final MetadataMessageScheduler metadataScheduler;
    public final AnalyticsReportUpload analyticsReportUpload;
    public final MovMetadataAtomParser metadataAtomParser;
    public final PlaylistItemSerializer playlistItemSerializer;
    public final CaptionsBridge captionsBridge;
    public final MetadataForwarder metadataForwarder;
    public final CaptionTextConverter captionTextConverter;
    public final PlayerEventDispatcher primaryEventDispatcher;
    public final PlayerEventDispatcher secondaryEventDispatcher;
    public final UiEventDispatcher uiEventDispatcher;
    public final TimedMetadataHandler metadataHandler;
    public final AdBreakTimeReporter adBreakTimeReporter;
    public final ComposeHelpers composeHelpers;

    /**
     * Stores the collaborators and subscribes to pause, resume and destroy lifecycle events, so
     * onPause, resume and onDestroy below run from the lifecycle dispatcher.
     */
    public PlaybackController(LocalizedStrings localizedStrings, LifecycleEventDispatcher dispatcher, Handler handler,
            PlayerCore playerCore, PlayerStateTracker playerStateTracker, QualityHandler qualityHandler,
            QoeTracker qoeTracker, MetadataMessageScheduler metadataScheduler,
            AnalyticsReportUpload analyticsReportUpload, MovMetadataAtomParser metadataAtomParser,
            PlaylistItemSerializer playlistItemSerializer, MetadataForwarder metadataForwarder, Boolean optionEnabled,
            CaptionsBridge captionsBridge, CaptionTextConverter captionTextConverter,
            PlayerEventDispatcher primaryEventDispatcher, PlayerEventDispatcher secondaryEventDispatcher,
            AdBreakTimeReporter adBreakTimeReporter, EventBridge eventBridge, UrlResolver urlResolver,
            ComposeHelpers composeHelpers, UiEventDispatcher uiEventDispatcher,
            TimedMetadataHandler metadataHandler) {
        super(eventBridge, urlResolver);
        this.optionEnabled = true;
        this.decoderRetryCount = 0;
        this.playerStateTracker = playerStateTracker;
        this.localizedStrings = localizedStrings;
        this.handler = handler;
        this.playerCore = playerCore;
        this.qualityHandler = qualityHandler;
        this.qoeTracker = qoeTracker;
        this.metadataScheduler = metadataScheduler;
        this.analyticsReportUpload = analyticsReportUpload;
        this.metadataAtomParser = metadataAtomParser;
        this.playlistItemSerializer = playlistItemSerializer;
        this.captionsBridge = captionsBridge;
        this.metadataForwarder = metadataForwarder;
        this.captionTextConverter = captionTextConverter;
        this.primaryEventDispatcher = primaryEventDispatcher;
        this.secondaryEventDispatcher = secondaryEventDispatcher;
        this.uiEventDispatcher = uiEventDispatcher;
        this.metadataHandler = metadataHandler;
        // Replaces the true assigned above. Unboxing the Boolean parameter throws
        // NullPointerException if null is passed.
        this.optionEnabled = optionEnabled;
        this.adBreakTimeReporter = adBreakTimeReporter;
        dispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        dispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        dispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Gives the ad-break time reporter a back-reference to this controller before any playback
        // starts.
        adBreakTimeReporter.player = this;
        this.composeHelpers = composeHelpers;
    }

    @Override
    public final void onPlayerInitialized(JWPlayer jwPlayer) {
        this.player = (JWPlayerImpl) jwPlayer;
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        playbackException.printStackTrace();
        // Bounds the decoder retries: with count 0, 1 and 2 a reload happens; at 3 the error falls
        // through to the checks below.
        if (this.decoderRetryCount < 3) {
            boolean isExoException = playbackException instanceof ExoPlaybackException;
            boolean secureDecoderRequired = false;
            if (isExoException) {
                ExoPlaybackException exoPlaybackException = (ExoPlaybackException) playbackException;
                // Renderer-type errors (type 1, read through getRendererException): the cause
                // chain is walked until a DecoderInitializationException is found, and its
                // secureDecoderRequired flag decides the retry.
                if (exoPlaybackException.type == 1) {
                    for (Throwable rendererException = exoPlaybackException.getRendererException(); rendererException != null; rendererException = rendererException.getCause()) {
                        if (rendererException instanceof MediaCodecRenderer.DecoderInitializationException) {
                            secureDecoderRequired = ((MediaCodecRenderer.DecoderInitializationException) rendererException).secureDecoderRequired;
                            break;
                        }
                    }
                }
            }
            boolean codecFailure = false;
            // The codec check runs only when no secure-decoder case was found. It walks the cause
            // chain of unexpected-type errors (type 2) looking for MediaCodec.CodecException.
            if (!secureDecoderRequired && isExoException) {
                ExoPlaybackException exoPlaybackException = (ExoPlaybackException) playbackException;
                if (exoPlaybackException.type == 2) {
                    for (Throwable unexpectedException = exoPlaybackException.getUnexpectedException(); unexpectedException != null; unexpectedException = unexpectedException.getCause()) {
                        if (unexpectedException instanceof MediaCodec.CodecException) {
                            codecFailure = true;
                            break;
                        }
                    }
                }
            }
            if (secureDecoderRequired || codecFailure) {
                // Decoder failures are retried a limited number of times from the last known position
                this.decoderRetryCount++;
                // The position is read before reset, because reset releases the player. The cast
                // applies before the multiply, so a position of 12.7 s restarts at 12000 ms.
                double position = this.playerStateTracker.position;
                reset(true);
                this.startPositionMs = (long) position * 1000L;
                loadItem(false);
                return;
            }
        }
        boolean behindLiveWindow = false;
        if (playbackException instanceof ExoPlaybackException) {
            ExoPlaybackException exoPlaybackException = (ExoPlaybackException) playbackException;
            // Source-type errors (type 0) are scanned for BehindLiveWindowException anywhere in
            // their cause chain.
            if (exoPlaybackException.type == 0) {
                for (Throwable sourceException = exoPlaybackException.getSourceException(); sourceException != null; sourceException = sourceException.getCause()) {
                    if (sourceException instanceof BehindLiveWindowException) {
                        behindLiveWindow = true;
                        break;
                    }
                }
            }
        }
        if (behindLiveWindow) {
            // The seek must come before reset, because reset sets playbackWrapper to null. The
            // reload then passes true as loadItem's live argument.
            this.playbackWrapper.seekToDefaultPosition();
            reset(true);
            loadItem(true);
            return;
        }
        PlaybackError playbackError = PlaybackErrorMapper.map(playbackException);
        String playerId = this.playerId;
        ErrorRegistry errorRegistry = this.metadataAtomParser.errorRegistry;
        // Stores the exception under the current nextId and post-increments it, so errorId equals
        // the key just used. For example, with nextId 4 the error is stored at 4, errorId is 4 and
        // nextId becomes 5.
        errorRegistry.errors.put(errorRegistry.nextId, playbackException);
        int errorId = errorRegistry.nextId++;
        EventBridge eventBridge = this.eventBridge;
        ExceptionKey exceptionKey = playbackError.key;
        // String arguments are wrapped in single quotes for the JS call, while the numeric error
        // code is passed bare.
        eventBridge.jsBridge.triggerEventWithThreeArgs("'error'", "'" + playerId + "'", "'" + exceptionKey.name() + "'",
                String.valueOf(playbackError.code), "'" + errorId + "'");
        this.qoeTracker.timerRegistry.recordError(playbackException);
    }

    @Override
    public final void onPlayWhenReadyChanged(int state, boolean playWhenReady) {
        EventBridge eventBridge = this.eventBridge;
        ExoPlaybackWrapper exoPlaybackWrapper = this.playbackWrapper;
        int playbackState = exoPlaybackWrapper == null ? 1 : exoPlaybackWrapper.exoPlayer.getPlaybackState();
        AdBreakTimeReporter adBreakTimeReporter = this.adBreakTimeReporter;
        // Losing playWhenReady cancels the periodic ad-break time task.
        if (!playWhenReady) {
            adBreakTimeReporter.handler.removeCallbacks(adBreakTimeReporter.timeTask);
        }
        // Time is reported immediately only when the player both wants to play and is in the ready
        // state.
        if (this.playbackWrapper.exoPlayer.getPlayWhenReady() && playbackState == 3) {
            adBreakTimeReporter.reportTime();
        }
        TimedMetadataHandler metadataHandler = this.metadataHandler;
        if (state == 3) {
            if (this.seeking) {
                this.seeking = false;
                double position = getPosition() / 1000.0;
                eventBridge.jsBridge.triggerEventWithArg("'seeked'", "'" + this.playerId + "'", String.valueOf(position));
            }
            PlayerState playerState = this.playerStateTracker.state;
            // PAUSED is sent only if the tracker already shows PAUSED or BUFFERING and the player
            // is not set to play.
            if ((playerState == PlayerState.PAUSED || playerState == PlayerState.BUFFERING) && !playWhenReady) {
                eventBridge.sendState(this.playerId, PlaybackState.PAUSED);
            }
            if (!this.itemLoaded) {
                this.itemLoaded = true;
                eventBridge.jsBridge.triggerEvent("'itemLoaded'", "'" + this.playerId + "'");
            }
            // Everything in this block runs only when ready and playing, which is where track
            // lists are first known.
            if (playWhenReady) {
                this.decoderRetryCount = 0;
                // Marking the metadata handler ready lets cues queued before playback be
                // dispatched now, in arrival order, and then cleared so none repeat.
                metadataHandler.ready = true;
                for (MetadataCue metadataCue : (ArrayList<MetadataCue>) metadataHandler.pendingCues) {
                    metadataHandler.dispatchCue(metadataCue);
                }
                metadataHandler.pendingCues.clear();
                QoeTracker qoeTracker = this.qoeTracker;
                // Time to first frame is recorded once per tracker. It is raw-ttff minus the
                // ima-ttff-exclusion duration plus its adjustment; raw 1800 ms with an exclusion
                // of 500 + 100 ms gives an "ss" timer of 1200 ms. A missing timer counts as 0.
                if (!qoeTracker.ttffReported) {
                    QoeTimers timerRegistry = qoeTracker.timerRegistry;
                    timerRegistry.stop("raw-ttff");
                    HashMap timers = timerRegistry.timers;
                    QoeTimer rawTtff = (QoeTimer) timers.get("raw-ttff");
                    QoeTimer exclusion = (QoeTimer) timers.get("ima-ttff-exclusion");
                    long excludedMs = exclusion != null ? exclusion.durationMs + exclusion.adjustmentMs : 0L;
                    QoeTimer ttff = new QoeTimer("ss");
                    ttff.setDurationMs((rawTtff != null ? rawTtff.durationMs : 0L) - excludedMs);
                    timerRegistry.add(ttff);
                    qoeTracker.ttffReported = true;
                }
                TrackManager trackManager = this.trackManager;
                ExoPlaybackWrapper currentWrapper = this.playbackWrapper;
                // Points the track manager at the current wrapper before reading formats. The
                // initialized flag makes the publishing below happen once per TrackManager, and
                // setPlayer makes a new one for each wrapper.
                trackManager.playbackWrapper = currentWrapper;
                if (!trackManager.initialized) {
                    ArrayList videoFormats = currentWrapper.getFormats(0);
                    ArrayList audioFormats = currentWrapper.getFormats(1);
                    ArrayList textFormats = currentWrapper.getFormats(2);
                    // Publishing is skipped entirely when there are neither video nor audio
                    // formats, which also leaves initialized false so a later ready callback can
                    // try again.
                    if (videoFormats.size() > 0 || audioFormats.size() > 0) {
                        boolean noVideo = videoFormats.isEmpty();
                        EventBridge trackEventBridge = trackManager.eventBridge;
                        String trackPlayerId = trackManager.playerId;
                        boolean initialQualitySent = false;
                        if (!noVideo) {
                            ArrayList levels = new ArrayList<>();
                            // An unlabelled auto level is added only when there is more than one
                            // video format to choose between.
                            if (videoFormats.size() > 1) {
                                QualityLevel.Builder builder = new QualityLevel.Builder();
                                builder.label = trackManager.autoLabel;
                                levels.add(new QualityLevel(builder));
                            }
                            for (int index = 0; index < videoFormats.size(); index++) {
                                Format format = (Format) videoFormats.get(index);
                                // Formats with the 0x4000 role-flag bit set are not offered as
                                // quality levels, but their list index is still used as
                                // trackIndex.
                                if ((format.roleFlags & 0x4000) == 0) {
                                    int width = format.width;
                                    int height = format.height;
                                    int bitrate = format.averageBitrate;
                                    // Average bitrate is preferred; a value of 0 or below
                                    // (unknown) falls back to the peak bitrate.
                                    if (bitrate <= 0) {
                                        bitrate = format.peakBitrate;
                                    }
                                    QualityLevel.Builder builder = new QualityLevel.Builder();
                                    builder.width = width;
                                    builder.height = height;
                                    builder.bitrate = bitrate;
                                    builder.trackIndex = index;
                                    levels.add(new QualityLevel(builder));
                                }
                            }
                            // Sorting and then reversing puts levels in the reverse of
                            // QualityLevel's natural order.
                            Collections.sort(levels);
                            Collections.reverse(levels);
                            LinkedList qualityLevels = trackManager.qualityLevels;
                            qualityLevels.clear();
                            // Rebuilds each level with its final list position, so
                            // playlistPosition matches the index sent to JS.
                            for (int position = 0; position < levels.size(); position++) {
                                QualityLevel.Builder builder = new QualityLevel.Builder((QualityLevel) levels.get(position));
                                builder.playlistPosition = position;
                                qualityLevels.add(new QualityLevel(builder));
                            }
                            // Index 0 of selectedIndices holds the video track the player chose on
                            // its own.
                            int selectedTrack = trackManager.playbackWrapper.getSelectedTrackIndex(0);
                            int[] selectedIndices = trackManager.selectedIndices;
                            selectedIndices[0] = selectedTrack;
                            JSONArray levelsJson = QualityLevelSerializer.toJsonArray(qualityLevels);
                            trackEventBridge.jsBridge.triggerEventWithTwoArgs("'qualityLevels'", "'" + trackPlayerId + "'",
                                    levelsJson.toString(), "0");
                            int initialIndex = selectedIndices[0];
                            // An initial quality is sent only for a selected index inside the
                            // video format list. A negative index sends nothing here, and an
                            // out-of-range one logs and falls through to the zero-level default.
                            if (initialIndex >= 0) {
                                if (initialIndex < videoFormats.size()) {
                                    trackEventBridge.sendQualityChanged(trackPlayerId, true,
                                            trackManager.toQualityLevel((Format) videoFormats.get(selectedIndices[0])), "initial choice");
                                    initialQualitySent = true;
                                } else {
                                    Log.e("TrackSelector", "Expected ExoPlayer initial track was not available. Defaulting");
                                }
                            }
                        }
                        // Covers audio-only streams and failed lookups: a 0x0, bitrate 0 level
                        // labelled "0" is sent, so the JS side always gets an initial quality.
                        if (!initialQualitySent) {
                            QualityLevel.Builder builder = new QualityLevel.Builder();
                            builder.width = 0;
                            builder.height = 0;
                            builder.bitrate = 0;
                            builder.label = "0";
                            trackEventBridge.sendQualityChanged(trackPlayerId, true, new QualityLevel(builder), "initial choice");
                        }
                        // Audio track lists are published here only for streams without video;
                        // with video, onVideoSizeChanged publishes them filtered by HLS audio
                        // group.
                        if (videoFormats.size() == 0) {
                            trackManager.audioTrackIndex = 0;
                            trackManager.setAudioTracks(audioFormats);
                        }
                        CaptionsManager captionsManager = trackManager.captionsManager;
                        captionsManager.playbackWrapper.captionTrackSelected = false;
                        LocalizedStrings strings = captionsManager.localizedStrings;
                        String offLabel = strings.getOffLabel();
                        String unknownLabel = strings.getUnknownLabel();
                        String selectedLabel = captionsManager.selectedLabel;
                        // A label kept from the previous captions manager, other than the off
                        // label, is restored by matching label. Otherwise the track flagged
                        // default is chosen.
                        boolean restoreSelection = selectedLabel != null && !selectedLabel.equals(offLabel);
                        int defaultCount = 0;
                        ArrayList captions = captionsManager.captions;
                        for (int index = 0; index < textFormats.size(); index++) {
                            Format format = (Format) textFormats.get(index);
                            CaptionType type = CaptionType.CAPTIONS;
                            Caption caption = null;
                            if (format != null && format.sampleMimeType != null) {
                                String formatId = format.id;
                                // Sideloaded tracks carry their caption JSON in the format id
                                // after the 10-character SIDELOADED prefix. A parse failure leaves
                                // caption null, so the track is skipped.
                                if (formatId != null && formatId.startsWith("SIDELOADED")) {
                                    String captionJson = format.id.substring(10);
                                    try {
                                        Caption parsed = CaptionSerializer.parseJson(new JSONObject(captionJson));
                                        if (parsed.label == null) {
                                            Caption.Builder builder = new Caption.Builder(parsed);
                                            builder.label = unknownLabel;
                                            parsed = new Caption(builder);
                                        }
                                        caption = parsed;
                                    } catch (JSONException jsonException) {
                                        jsonException.printStackTrace();
                                    }
                                } else {
                                    String label = format.label;
                                    // The language display name is compared below with the
                                    // device's default language name rendered in English; it
                                    // stands in as the label when the format has none.
                                    String languageName = LanguageUtils.getDisplayName(format.language, unknownLabel);
                                    String displayLanguage = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);
                                    if (format.label == null) {
                                        label = languageName;
                                    }
                                    String trackId = format.id;
                                    // For ids of the form a:b, the part after the first colon
                                    // replaces the label when it contains the current label.
                                    if (trackId != null && trackId.contains(":")) {
                                        String idLabel = format.id.split(":")[1];
                                        if (idLabel.contains(label)) {
                                            label = idLabel;
                                        }
                                    }
                                    int selectionFlags = format.selectionFlags;
                                    // When selection bit 4 is set, the track counts as default
                                    // only if its language name equals the device language in
                                    // English. Otherwise bit 1 decides.
                                    boolean isDefault = (selectionFlags & 4) != 0 ? displayLanguage.equals(languageName)
                                            : (selectionFlags & 1) != 0;
                                    Caption.Builder builder = new Caption.Builder();
                                    builder.isDefault = isDefault;
                                    builder.kind = type;
                                    builder.file = format.id;
                                    builder.label = label;
                                    caption = new Caption(builder);
                                }
                            }
                            // Tracks equal to one already listed, or explicitly hidden, are not
                            // added and cannot be selected or counted as default.
                            if (caption != null && !captions.contains(caption)) {
                                Boolean hidden = caption.hidden;
                                if (hidden == null || !hidden.booleanValue()) {
                                    Boolean captionDefault = caption.isDefault;
                                    boolean isDefaultTrack = captionDefault != null ? captionDefault : false;
                                    boolean labelMatches = captionsManager.selectedLabel.equals(caption.label);
                                    if (format != null) {
                                        String sampleMimeType = format.sampleMimeType;
                                        if (sampleMimeType != null && !sampleMimeType.equals("application/cea-608")) {
                                            format.sampleMimeType.equals("application/cea-708");
                                        }
                                    }
                                    if (isDefaultTrack) {
                                        defaultCount++;
                                    }
                                    // Before the first real track, an off entry is inserted at
                                    // index 0, so real captions start at index 1 and index 0
                                    // always means off.
                                    if (captions.isEmpty()) {
                                        Caption.Builder builder = new Caption.Builder();
                                        builder.file = "off";
                                        builder.kind = type;
                                        builder.label = offLabel;
                                        builder.isDefault = Boolean.FALSE;
                                        captions.add(new Caption(builder));
                                    }
                                    captions.add(caption);
                                    int captionIndex = captions.size() - 1;
                                    Integer formatIndex = index;
                                    // Maps the caption's list index to its index among the
                                    // player's text formats; e.g. the first real track maps 1 to
                                    // its format index.
                                    captionsManager.trackIndices.put(captionIndex, formatIndex);
                                    // Later matches overwrite earlier ones, so when several tracks
                                    // qualify, the last one wins.
                                    if (restoreSelection && labelMatches || !restoreSelection && isDefaultTrack) {
                                        captionsManager.selectedIndex = captionIndex;
                                        captionsManager.selectedTrackIndex = index;
                                    }
                                }
                            }
                        }
                        CaptionsBridge captionsBridge = captionsManager.captionsBridge;
                        // A captions-changed event is sent only when at least one track was
                        // flagged default. A warning follows when two or more were.
                        if (defaultCount > 0) {
                            captionsBridge.sendCaptionsChanged(captionsManager.selectedIndex);
                        }
                        if (defaultCount > 1) {
                            captionsManager.warningReporter.reportWarning("More than 1 default caption track was specified. Only 1 or 0 default caption tracks may be specified to avoid this ambiguity.",
                                    386603);
                        }
                        // A size above 1 means the off entry plus at least one real track, so an
                        // empty or off-only list triggers no captionsList event.
                        if (captions.size() > 1) {
                            int selectedIndex = captionsManager.selectedIndex;
                            JSONObject captionsList = new JSONObject();
                            try {
                                captionsList.put("tracks", CaptionSerializer.toJsonArray(captions));
                                captionsList.put("track", selectedIndex);
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                            String script = "playerInstance.".concat("trigger('captionsList', " + captionsList.toString() + ");");
                            ScriptExecutor scriptExecutor = captionsBridge.scriptExecutor;
                            scriptExecutor.evaluate(script, true, new ScriptCallback[0]);
                        }
                        int selectedTrackIndex = captionsManager.selectedTrackIndex;
                        ExoPlaybackWrapper captionsWrapper = captionsManager.playbackWrapper;
                        // Applies the chosen text track, where -1 means none. captionTrackSelected
                        // is raised only for a real index.
                        captionsWrapper.selectTrack(2, selectedTrackIndex);
                        if (captionsManager.selectedTrackIndex != -1) {
                            captionsWrapper.captionTrackSelected = true;
                        }
                        trackManager.initialized = true;
                    }
                }
                eventBridge.sendState(this.playerId, PlaybackState.PLAYING);
            }
            // Re-enables buffering reports once playback is ready and playing; a paused ready
            // state keeps the current value.
            this.reportBuffering = !playWhenReady ? this.reportBuffering : true;
            return;
        }
        // BUFFERING is reported only when not suspended from reporting and the player is not
        // already flagged ready.
        if (state == 2 && this.reportBuffering && !isPlayerReady()) {
            eventBridge.sendState(this.playerId, PlaybackState.BUFFERING);
            return;
        }
        // The ended state fires any pending seeked event first, then COMPLETE, and clears metadata
        // and ad-break timing.
        if (state == 4) {
            if (this.seeking) {
                this.seeking = false;
                double position = getPosition() / 1000.0;
                eventBridge.jsBridge.triggerEventWithArg("'seeked'", "'" + this.playerId + "'", String.valueOf(position));
            }
            eventBridge.sendState(this.playerId, PlaybackState.COMPLETE);
            metadataHandler.reset();
            adBreakTimeReporter.handler.removeCallbacks(adBreakTimeReporter.timeTask);
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        if (!timeline.isEmpty()) {
            Timeline.Window window = new Timeline.Window();
            boolean dvr = false;
            timeline.getWindow(0, window);
            // Skips windows whose duration is the media3 unset marker (Long.MIN_VALUE + 1), so
            // unknown durations change nothing.
            if (window.getDurationMs() > -9223372036854775807L) {
                this.defaultPositionMs = window.getDefaultPositionMs();
                // Integer division truncates to whole seconds, e.g. 95500 ms gives 95. Live
                // windows use the default position as the first value, other windows use the
                // duration.
                this.seekRange = new SeekRange((window.isLive() ? window.getDefaultPositionMs() : window.getDurationMs())
                        / 1000L, window.getDefaultPositionMs() / 1000L);
                if (!isPlayerReady()) {
                    double seekableEnd = this.seekRange.end;
                    this.eventBridge.sendSeekableRangeChanged(this.playerId, 0L, seekableEnd);
                }
                boolean isLive;
                // Live status comes only from the manifest type. HLS is live without an end tag
                // and DASH when dynamic; any other source is treated as on demand.
                if (manifest instanceof HlsManifest) {
                    isLive = !((HlsManifest) manifest).mediaPlaylist.hasEndTag;
                } else if (manifest instanceof DashManifest) {
                    isLive = ((DashManifest) manifest).dynamic;
                } else {
                    isLive = false;
                }
                this.live = isLive;
                // DVR needs more than two minutes of default position: 180000 ms qualifies, 120000
                // ms does not.
                if (isLive && this.defaultPositionMs > 120000L) {
                    dvr = true;
                }
                this.dvrMode = dvr;
                // The live position is seeded from the seek range only while it still holds the
                // -25000 marker, so later timeline updates don't move it until reset restores the
                // marker.
                if (dvr && this.livePositionMs == -25000L) {
                    this.livePositionMs = this.seekRange.start * 1000L;
                }
                if (!this.suppressSeekRangeEvents && !isPlayerReady()) {
                    UiEventType eventType = UiEventType.SEEK_RANGE;
                    SeekRangeEvent seekRangeEvent = new SeekRangeEvent(this.player, this.seekRange);
                    this.uiEventDispatcher.dispatch(eventType, seekRangeEvent);
                }
            }
        }
    }

    @Override
    public final void suspend() {
        this.reportBuffering = false;
        this.isSuspended = true;
    }

    @Override
    public final void onFirstFrameRendered() {
    }

    @Override
    public final void onPause() {
        PlayerCore playerCore = this.playerCore;
        if (PlayerCore.surfaceHandlingDisabled) {
            return;
        }
        SurfaceManager surfaceManager = playerCore.surfaceManager;
        ExoPlaybackWrapper exoPlaybackWrapper = surfaceManager.playbackWrapper;
        if (exoPlaybackWrapper != null) {
            surfaceManager.surfaceReleased = true;
            surfaceManager.savedTrackIndex = exoPlaybackWrapper.getSelectedTrackIndex(0);
            surfaceManager.playbackWrapper.setSurface(PlaceholderSurface.newInstance(surfaceManager.context, false));
            surfaceManager.updateSurface();
        }
    }

    @Override
    public final PlaybackEngine getPlaybackEngine() {
        return this.playerCore;
    }

    @Override
    public final synchronized long getDuration() {
        ExoPlaybackWrapper exoPlaybackWrapper = this.playbackWrapper;
        if (exoPlaybackWrapper != null) {
            if (this.live && !this.dvrMode) {
                return -1000L;
            }
            if (this.dvrMode) {
                return exoPlaybackWrapper.getDuration() * -1L;
            }
            return exoPlaybackWrapper.getDuration();
        }
        return 0L;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        ExoPlaybackWrapper exoPlaybackWrapper = this.playbackWrapper;
        if (exoPlaybackWrapper != null) {
            ArrayList videoFormats = exoPlaybackWrapper.getFormats(0);
            int selectedIndex = exoPlaybackWrapper.selectedQualityIndex;
            Format videoFormat = exoPlaybackWrapper.exoPlayer.getVideoFormat();
            String audioGroupId = "";
            if (videoFormat != null) {
                Metadata metadata = videoFormat.metadata;
                if (metadata != null && metadata.length() > 0) {
                    // The labelled break ends both loops at the first variant that names an audio
                    // group; if none does, the id stays empty.
                    search:
                    for (int entryIndex = 0; entryIndex < videoFormat.metadata.length(); entryIndex++) {
                        if (videoFormat.metadata.get(entryIndex) instanceof HlsTrackMetadataEntry) {
                            Iterator<HlsTrackMetadataEntry.VariantInfo> iterator = ((HlsTrackMetadataEntry) videoFormat.metadata.get(entryIndex)).variantInfos
                                    .iterator();
                            while (iterator.hasNext()) {
                                String variantAudioGroupId = iterator.next().audioGroupId;
                                if (variantAudioGroupId != null) {
                                    audioGroupId = variantAudioGroupId;
                                    break search;
                                }
                            }
                        }
                    }
                }
            }
            // Audio tracks are rebuilt only when the group id differs from the cached one, which
            // avoids republishing on every size change.
            if (!audioGroupId.equals(this.currentAudioGroupId)) {
                this.currentAudioGroupId = audioGroupId;
                TrackManager trackManager = this.trackManager;
                ArrayList audioFormats = trackManager.playbackWrapper.getFormats(1);
                trackManager.audioTrackIndex = 0;
                // With no group id, all audio formats are published. Otherwise only formats whose
                // HLS metadata names the same group are kept, plus formats with no metadata at
                // all.
                if (audioGroupId.isEmpty() && audioFormats.size() > 0) {
                    trackManager.setAudioTracks(audioFormats);
                } else {
                    ArrayList groupFormats = new ArrayList<>();
                    for (Format format : (ArrayList<Format>) audioFormats) {
                        Metadata metadata = format.metadata;
                        if (metadata != null && metadata.length() > 0) {
                            for (int entryIndex = 0; entryIndex < format.metadata.length(); entryIndex++) {
                                if (format.metadata.get(entryIndex) instanceof HlsTrackMetadataEntry) {
                                    String groupId = ((HlsTrackMetadataEntry) format.metadata.get(entryIndex)).groupId;
                                    if (groupId != null && groupId.equals(audioGroupId)) {
                                        groupFormats.add(format);
                                    }
                                }
                            }
                            continue;
                        }
                        // Formats with non-null but empty metadata fail both branches and are left
                        // out.
                        if (format.metadata == null) {
                            groupFormats.add(format);
                        }
                    }
                    trackManager.setAudioTracks(groupFormats);
                }
            }
            // The first format matching the current width, height and effective bitrate (average,
            // else peak) becomes the selected quality. An AUTO quality change is sent only if that
            // index differs from the stored one.
            for (int index = 0; index < videoFormats.size(); index++) {
                Format format = (Format) videoFormats.get(index);
                boolean changed = selectedIndex != index;
                if (videoFormat != null && format.height == videoFormat.height && format.width == videoFormat.width) {
                    int bitrate = format.averageBitrate;
                    if (bitrate <= 0) {
                        bitrate = format.peakBitrate;
                    }
                    int videoBitrate = videoFormat.averageBitrate;
                    if (videoBitrate <= 0) {
                        videoBitrate = videoFormat.peakBitrate;
                    }
                    if (bitrate == videoBitrate && changed) {
                        exoPlaybackWrapper.selectedQualityIndex = index;
                        QualityLevel qualityLevel = this.trackManager.toQualityLevel(videoFormat);
                        if (qualityLevel != null) {
                            TrackManager trackManager = this.trackManager;
                            trackManager.eventBridge.sendQualityChanged(trackManager.playerId, true, qualityLevel, "AUTO");
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        stopPlayback();
    }

    @Override
    public final synchronized long getPosition() {
        ExoPlaybackWrapper exoPlaybackWrapper = this.playbackWrapper;
        if (exoPlaybackWrapper == null) {
            return 0L;
        }
        double position = !this.dvrMode && !this.live ? exoPlaybackWrapper.exoPlayer.getCurrentPosition() : this.livePositionMs;
        return (long) (this.dvrMode && this.livePositionMs > 0L ? getDuration() + this.livePositionMs : position);
    }

    @Override
    public final synchronized long getRawPosition() {
        ExoPlaybackWrapper exoPlaybackWrapper = this.playbackWrapper;
        if (exoPlaybackWrapper != null) {
            return exoPlaybackWrapper.exoPlayer.getCurrentPosition();
        }
        return 0L;
    }

    @Override
    public final void load(String file, String config, String itemJson, float startTime, boolean ready, float rate) {
        super.load(file, config, itemJson, startTime, ready, rate);
        this.currentAudioGroupId = null;
        PlayerConfig playerConfig = this.player.playerState.config;
        int playlistIndex;
        Integer configIndex;
        // The playlist index comes from the player config, defaulting to 0 when config or index is
        // absent.
        if (playerConfig != null && (configIndex = playerConfig.playlistIndex) != null) {
            playlistIndex = configIndex;
        } else {
            playlistIndex = 0;
        }
        boolean sameItemIndex = this.itemIndex == playlistIndex;
        // Metadata dispatch is enabled at load only when the player is ready and the configured
        // playlist index equals itemIndex.
        this.metadataHandler.ready = ready && sameItemIndex;
        UrlResolver urlResolver = this.urlResolver;
        this.fileUrl = urlResolver.resolve(file);
        this.playbackRate = rate;
        // Seconds become ms, with -1 kept as the no-start marker: 12.5 s gives 12500 ms.
        this.startPositionMs = startTime != -1.0F ? (int) (startTime * 1000.0F) : -1L;
        this.playlistItem = null;
        try {
            this.playlistItem = this.playlistItemSerializer.parseJson(new JSONObject(itemJson));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        // If parsing fails the item stays null and captionList keeps whatever the previous load
        // set.
        if (this.playlistItem != null) {
            ArrayList captions = new ArrayList<>();
            // Only tracks of kind CAPTIONS are kept, each rebuilt with its file URL resolved.
            for (Caption caption : (List<Caption>) this.playlistItem.getCaptionTracks()) {
                if (caption.getKind() == CaptionType.CAPTIONS) {
                    Caption.Builder builder = new Caption.Builder(caption);
                    builder.file = urlResolver.resolve(caption.file);
                    captions.add(new Caption(builder));
                }
            }
            this.captionList = captions;
        }
        synchronized (this) {
            this.playerReady = ready;
        }
    }

    /**
     * Converts seconds to a player position using the sign rules of getDuration. In DVR, a
     * negative target counts back from the live edge: duration -600000 and -30 s give 570000 ms,
     * while positive targets pass unchanged. Otherwise a negative target counts back from the end
     * (600000 and -30 s give 570000), and positive targets are clamped to the duration.
     */
    public final long getSeekPositionMs(float seconds) {
        long targetMs = (long) (seconds * 1000.0F);
        long duration = getDuration();
        if (this.dvrMode) {
            if (targetMs < 0L) {
                return Math.abs(duration) + targetMs;
            }
            return targetMs;
        }
        if (targetMs < 0L) {
            return duration + targetMs;
        }
        return Math.min(targetMs, duration);
    }

    /**
     * Reports LOADING, subscribes to PlayerCore, then starts the load from the fields set by load
     * or by the error-retry paths. The live argument is passed straight through to
     * PlayerCore.load.
     */
    public final void loadItem(boolean live) {
        String fileUrl = this.fileUrl;
        int providerIndex = this.providerIndex;
        long startPositionMs = this.startPositionMs;
        String playerId = this.playerId;
        PlaybackState playbackState = PlaybackState.LOADING;
        this.eventBridge.sendState(playerId, playbackState);
        PlayerCore playerCore = this.playerCore;
        playerCore.addListener(this);
        playerCore.load(fileUrl, live, startPositionMs, true, providerIndex, this.playlistItem, this.playbackRate,
                this.captionList, isPlayerReady());
    }

    /**
     * Clears live, DVR and position state, restores the -25000 live marker, and releases
     * PlayerCore. It unsubscribes from PlayerCore and, if a wrapper is attached, removes the
     * listeners setPlayer added before dropping the wrapper. The release argument is passed
     * through to PlayerCore.release.
     */
    public final void reset(boolean release) {
        this.dvrMode = false;
        this.live = false;
        this.defaultPositionMs = 0L;
        this.livePositionMs = -25000L;
        PlayerCore playerCore = this.playerCore;
        playerCore.release(release);
        playerCore.listeners.remove(this);
        ExoPlaybackWrapper exoPlaybackWrapper = this.playbackWrapper;
        if (exoPlaybackWrapper != null) {
            exoPlaybackWrapper.listenerHub.videoListeners.remove(this);
            this.playbackWrapper.listenerHub.removeListener(this);
            this.playbackWrapper.listenerHub.textListeners.remove(this);
            this.playbackWrapper.listenerHub.removeListener(this.eventsCallback);
            this.playbackWrapper.listenerHub.timelineListeners.remove(this);
            this.playbackWrapper.listenerHub.mainListener = null;
            this.playbackWrapper = null;
        }
        this.currentAudioGroupId = null;
    }

    /**
     * Called on destroy. Besides reset, it cancels the ad-break time task so it cannot fire after
     * playback stops.
     */
    public final void stopPlayback() {
        reset(true);
        AdBreakTimeReporter adBreakTimeReporter = this.adBreakTimeReporter;
        adBreakTimeReporter.handler.removeCallbacks(adBreakTimeReporter.timeTask);
    }

    /**
     * Returns the player's buffered percentage, or 0 with no wrapper.
     */
    public final int getBufferedPercent() {
        ExoPlaybackWrapper exoPlaybackWrapper = this.playbackWrapper;
        if (exoPlaybackWrapper != null) {
            return exoPlaybackWrapper.exoPlayer.getBufferedPercentage();
        }
        return 0;
    }

    /**
     * Ignored until setPlayer has created a track manager.
     */
    @Override
    public final void setSubtitlesTrack(int index) {
        TrackManager trackManager = this.trackManager;
        if (trackManager != null) {
            trackManager.selectTrack(2, index);
        }
    }

    /**
     * True only with audio and no video or text tracks. hasAudioWithoutVideo below ignores text
     * tracks.
     */
    public final boolean isAudioOnly() {
        ExoPlaybackWrapper exoPlaybackWrapper = this.playbackWrapper;
        if (exoPlaybackWrapper != null) {
            ArrayList audioFormats = exoPlaybackWrapper.getFormats(1);
            ArrayList videoFormats = this.playbackWrapper.getFormats(0);
            ArrayList textFormats = this.playbackWrapper.getFormats(2);
            if (!audioFormats.isEmpty() && videoFormats.isEmpty() && textFormats.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasAudioWithoutVideo() {
        ExoPlaybackWrapper exoPlaybackWrapper = this.playbackWrapper;
        if (exoPlaybackWrapper != null) {
            ArrayList audioFormats = exoPlaybackWrapper.getFormats(1);
            ArrayList videoFormats = this.playbackWrapper.getFormats(0);
            if (!audioFormats.isEmpty() && videoFormats.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized so it sees the value written under the same lock in load.
     */
    public final synchronized boolean isPlayerReady() {
        return this.playerReady;
    }

    /**
     * Without a wrapper the call does nothing, and isMuted is not updated. Muting saves the
     * current player volume before setting 0; unmuting restores the saved value.
     */
    public final void setMuted(boolean muted) {
        ExoPlaybackWrapper exoPlaybackWrapper = this.playbackWrapper;
        if (exoPlaybackWrapper == null) {
            return;
        }
        this.isMuted = muted;
        if (muted) {
            this.volumeBeforeMute = exoPlaybackWrapper.exoPlayer.getVolume();
            this.playbackWrapper.setVolume(0.0F);
            return;
        }
        exoPlaybackWrapper.setVolume(this.volumeBeforeMute);
    }

    /**
     * Does nothing until a wrapper is attached.
     */
    public final void setPlaybackSpeed(float speed) {
        ExoPlaybackWrapper exoPlaybackWrapper = this.playbackWrapper;
        if (exoPlaybackWrapper != null) {
            exoPlaybackWrapper.setPlaybackRate(speed);
        }
    }

    /**
     * Releases the player and makes the next load start at 0 ms.
     */
    public final void resetPosition() {
        reset(true);
        this.startPositionMs = 0L;
    }

    @Override
    public final void setPlayer(ExoPlaybackWrapper exoPlaybackWrapper) {
        this.playbackWrapper = exoPlaybackWrapper;
        MetadataMessageScheduler metadataScheduler = this.metadataScheduler;
        if (exoPlaybackWrapper != null) {
            // Pending messages are cancelled and cleared so none fire against the previous player;
            // the scheduler then follows the new wrapper.
            ArrayList pendingMessages = metadataScheduler.pendingMessages;
            for (PlayerMessage message : (ArrayList<PlayerMessage>) pendingMessages) {
                message.cancel();
            }
            pendingMessages.clear();
            metadataScheduler.playbackWrapper = exoPlaybackWrapper;
        }
        // The callback is also stored as the hub's main listener, and reset removes it through
        // eventsCallback.
        this.eventsCallback = new AirQualityMapCallback(this.playbackWrapper, this.eventBridge, this.analyticsReportUpload,
                this.metadataForwarder, this.playerId, this.player, this.metadataHandler);
        this.playbackWrapper.listenerHub.addListener(this);
        this.playbackWrapper.listenerHub.addAnalyticsListener(this);
        this.playbackWrapper.listenerHub.addAnalyticsListener(metadataScheduler);
        this.playbackWrapper.listenerHub.textListeners.add(this);
        PlayerListenerHub listenerHub = this.playbackWrapper.listenerHub;
        AirQualityMapCallback eventsCallback = this.eventsCallback;
        listenerHub.mainListener = eventsCallback;
        listenerHub.addListener(eventsCallback);
        this.playbackWrapper.listenerHub.videoListeners.add(this);
        String offLabel = this.localizedStrings.getOffLabel();
        // The old manager's selected caption label is carried over. A missing manager, an
        // out-of-range index or a null label all fall back to the off label, and the new manager
        // later tries to restore the track with that label.
        CaptionsManager previousManager = this.captionsManager;
        String selectedLabel;
        if (previousManager != null) {
            ArrayList captions = previousManager.captions;
            int selectedIndex = previousManager.selectedIndex;
            if (selectedIndex >= 0 && selectedIndex < captions.size()) {
                selectedLabel = ((Caption) captions.get(selectedIndex)).label;
                if (selectedLabel == null) {
                    selectedLabel = offLabel;
                }
            } else {
                selectedLabel = offLabel;
            }
        } else {
            selectedLabel = offLabel;
        }
        CaptionsManager currentManager = this.captionsManager;
        // If the old manager had a real caption selected (index above 0, since 0 is off), JS is
        // first told captions switched to off.
        if (currentManager != null && currentManager.selectedIndex > 0) {
            currentManager.captionsBridge.sendCaptionsChanged(0);
        }
        this.captionsManager = new CaptionsManager(this.localizedStrings, this.playbackWrapper, this.metadataAtomParser,
                this.captionsBridge, selectedLabel);
        // The quality handler is pointed at the new track manager so quality requests reach the
        // current wrapper.
        TrackManager trackManager = this.trackManager = new TrackManager(this.playbackWrapper, this.eventBridge,
                this.playerId, this.captionsManager, this.localizedStrings, this.handler);
        QualityHandler qualityHandler = this.qualityHandler;
        if (qualityHandler != null) {
            qualityHandler.trackManager = trackManager;
        }
        // Reapplies the tracker's mute state to the new player, which also captures its volume
        // when muting.
        setMuted(this.playerStateTracker.muted);
        this.eventBridge.jsBridge.triggerEvent("'startTimers'", "'" + this.playerId + "'");
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        List cues = cueGroup.cues;
        ArrayList captionTexts = new ArrayList<>();
        for (Cue cue : (List<Cue>) cues) {
            CharSequence text = cue.text;
            captionTexts.add(new CaptionText(text));
        }
        PlayerEventType eventType = PlayerEventType.CAPTION_TEXT;
        CaptionTextEvent captionTextEvent = new CaptionTextEvent(this.player, captionTexts);
        this.primaryEventDispatcher.dispatch(eventType, captionTextEvent);
        CaptionTextEvent secondaryCaptionTextEvent = new CaptionTextEvent(this.player, captionTexts);
        this.secondaryEventDispatcher.dispatch(eventType, secondaryCaptionTextEvent);
    }

    @Override
    public final synchronized void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        if (playbackParameters == null) {
            setPlaybackSpeed(1.0F);
            return;
        }
        float speed = this.playbackRate = playbackParameters.speed;
        this.eventBridge.jsBridge.triggerEventWithArg("'playbackRateChanged'", "'" + this.playerId + "'",
                String.valueOf(speed));
    }

    @Override
    public final void resume() {
        this.isSuspended = false;
        ArrayList runnables = this.pendingRunnables;
        if (!runnables.isEmpty()) {
            // Only the most recently queued runnable is run
            Runnable runnable = (Runnable) runnables.get(runnables.size() - 1);
            this.handler.post(runnable);
            runnables.clear();
        }
    }

    public interface Listener {
    }
}
