/*
 * Acts as the IMA VideoStreamPlayer for a DAI stream played by the JW player. IMA pulls content
 * progress through getContentProgress and drives playback through pause, resume and seek, which
 * forward to the PlaybackController. In the other direction, ID3 TXXX frames and emsg messages
 * from the media3 player are pushed to every registered IMA callback as user text. loadUrl
 * receives the stream URL, records its format for progress reporting and fires the one-shot
 * request callback that StreamRequestTask installs. Play and playlist-item events toggle
 * isContentPlaying, which holds back progress until content has started.
 */
package com.jwplayer.ima.dai;

import android.net.Uri;

import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.jwplayer.core.PlaybackController;
import com.jwplayer.core.exoplayer.ExoPlayerEvents;
import com.jwplayer.core.exoplayer.ExoPlayerListenerRegistry;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.bridge.events.handlers.EventHandler;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.bridge.events.types.VideoEventType;
import com.longtailvideo.jwplayer.bridge.exoplayer.PlayerCoreHolder;
import com.longtailvideo.jwplayer.listener.PlayerAttachListener;
import com.longtailvideo.jwplayer.player.ExoPlaybackWrapper;
import com.longtailvideo.jwplayer.player.PlayerCore;
import com.longtailvideo.jwplayer.utils.media.MediaTypeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DaiVideoStreamPlayer implements Player.Listener, VideoStreamPlayer, ExoPlayerEvents.PlayerSetListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistItemListener, PlayerAttachListener {

    /**
     * Shared with the caller that built this player; IMA adds and removes entries through
     * addCallback and removeCallback.
     */
    public final ArrayList<VideoStreamPlayerCallback> callbacks;
    public final ExoPlayerListenerRegistry adEvents;
    public final PlaybackController playerController;

    /**
     * Set by StreamRequestTask for each request and cleared by loadUrl after one use.
     */
    public ImaAdsSession.AdsRequestListener adRequestCallback;
    /**
     * A scratch period that Timeline.getPeriod fills in on each progress query, so no new object
     * is made per call.
     */
    public final Timeline.Period period = new Timeline.Period();
    // 0 = ism, 1 = dash, 2 = hls, 3 = other
    public int streamFormat = 3;

    /**
     * Set by setPlayer; until then getContentProgress reports not ready.
     */
    public ExoPlaybackWrapper playerInstance;
    public PlayerCore playerCore;
    /**
     * False after each new playlist item and true after play, so progress is reported only once
     * the current item has played.
     */
    public boolean isContentPlaying = false;

    public DaiVideoStreamPlayer(ArrayList<VideoStreamPlayerCallback> videoStreamPlayerCallbacks, com.google.android.material.carousel.b imaLogger, ExoPlayerListenerRegistry adEvents, EventHandler playlistItemEvents, EventHandler playEvents, PlaybackController playerController) {
        this.callbacks = videoStreamPlayerCallbacks;
        this.adEvents = adEvents;
        this.playerController = playerController;
        adEvents.addListener(this);
        playlistItemEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playEvents.addListener(VideoEventType.PLAY, this);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        this.isContentPlaying = false;
    }

    @Override
    public final void onPlay() {
        this.isContentPlaying = true;
    }

    @Override // com.longtailvideo.jwplayer.listener.PlayerAttachListener
    public final void onPlayerCoreAvailable(PlayerCoreHolder holder) {
        PlayerCore core = holder.getPlayerCore();
        playerCore = core;
        // Keeps the core so resume can restart it, and subscribes this object to it.
        core.addListener(this);
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void addCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
        callbacks.add(videoStreamPlayerCallback);
    }

    @Override
    public final void setPlayer(ExoPlaybackWrapper playerWrapper) {
        // Subscribing to the media3 player is what delivers onMetadata; the wrapper is kept for
        // position and duration queries.
        playerWrapper.player.addListener(this);
        this.playerInstance = playerWrapper;
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final VideoProgressUpdate getContentProgress() {
        if (this.playerInstance != null && this.isContentPlaying) {
            long currentPeriodIndex = this.playerInstance.player.getCurrentPosition();
            // streamFormat 2 is HLS as set by loadUrl. For HLS the position becomes relative to
            // the current period instead of the window; for example, a window position of 10,000
            // ms with positionInWindowMs -50,000 gives 60,000 ms.
            if (this.streamFormat == 2) {
                currentPeriodIndex = this.playerInstance.player.getCurrentPosition();
                Timeline currentTimeline = this.playerInstance.player.getCurrentTimeline();
                // An empty timeline has no period to read, so the window position is reported
                // unchanged.
                if (!currentTimeline.isEmpty()) {
                    Timeline.Period currentPeriod = currentTimeline.getPeriod(this.playerInstance.player.getCurrentPeriodIndex(), this.period);
                    currentPeriodIndex -= currentPeriod.getPositionInWindowMs();
                }
            }
            // Other formats report the player's window position as is, and the duration comes from
            // the wrapper.
            return new VideoProgressUpdate(currentPeriodIndex, this.playerInstance.getDuration());
        }
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final int getVolume() {
        // Always reports full volume to IMA, whatever the player's own volume.
        return 100;
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void onAdBreakEnded() {
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void onAdBreakStarted() {
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void onAdPeriodEnded() {
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void onAdPeriodStarted() {
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void loadUrl(String streamUrl, List<HashMap<String, String>> subtitles) {
        int i = 3;
        // Only a URL that answers a pending stream request is handled; a later call with no new
        // request does nothing and keeps the previous streamFormat.
        if (adRequestCallback != null) {
            String mediaType = MediaTypeUtils.getMediaTypeFromUrl(Uri.parse(streamUrl)).toLowerCase(Locale.US);
            // Matches the lower-cased media type: for example, "application/x-mpegurl" gives 2 and
            // "application/dash+xml" gives 1, while any unlisted type keeps 3.
            switch (mediaType) {
                case "hls":
                case "application/x-mpegurl":
                    i = 2;
                    break;
                case "mpd":
                case "dash":
                case "application/dash+xml":
                    i = 1;
                    break;
                case "ism":
                    i = 0;
                    break;
                default:
                    break;
            }
            streamFormat = i;
            ImaAdsSession.AdsRequestListener adsRequestListener = adRequestCallback;
            // The callback reports the detected format and the URL back to the page script.
            adsRequestListener.onStreamRequestFinished(new StreamRequestInfo(i, streamUrl, true));
            // Cleared so the callback fires at most once per request.
            adRequestCallback = null;
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMetadata(Metadata metadata) {
        // Each matching entry is sent to every callback in list order; entries of other types are
        // skipped.
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof TextInformationFrame) {
                TextInformationFrame textInformationFrame = (TextInformationFrame) entry;
                // Only ID3 user-defined text frames are forwarded, by their value.
                if ("TXXX".equals(textInformationFrame.id)) {
                    Iterator<VideoStreamPlayerCallback> it = callbacks.iterator();
                    while (it.hasNext()) {
                        it.next().onUserTextReceived(textInformationFrame.value);
                    }
                }
            } else if (entry instanceof EventMessage) {
                EventMessage eventMessage = (EventMessage) entry;
                // emsg payload bytes are decoded with the platform default charset.
                String userText = new String(eventMessage.messageData);
                Iterator<VideoStreamPlayerCallback> it2 = callbacks.iterator();
                while (it2.hasNext()) {
                    it2.next().onUserTextReceived(userText);
                }
            }
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void pause() {
        playerController.pause();
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void removeCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
        callbacks.remove(videoStreamPlayerCallback);
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void resume() {
        // Resumes the core too when one is attached; before onPlayerCoreAvailable only the
        // controller is told to play.
        playerController.play();
        PlayerCore core = this.playerCore;
        if (core != null) {
            core.resume();
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void seek(long timeMs) {
        // IMA gives milliseconds and the controller takes seconds, so 90,500 ms seeks to 90.5.
        playerController.seek(timeMs / 1000.0);
    }
}
