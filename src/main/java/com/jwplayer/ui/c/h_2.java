/*
 * Keeps the state of a video control bar as a set of LiveData values that a UI can observe, and
 * rewrites those values as player events arrive. y0 resets every value from the PlayerConfig and
 * passes this object to the a method of each event source, and A0 passes the same event types to
 * c. B0 then drops the held references. Time and seek events go through updatePosition, which
 * sorts the stream into live, DVR or VOD and decides whether seeking is possible. Playlist,
 * fullscreen, ad and error events feed the next-button flag and the boolean handed to C0, which is
 * built from playerStateModel.n, the inherited flag j and adPending. MutableLiveData.setValue
 * asserts that it runs on the main thread, so every handler that writes a value must be called
 * there.
 */
package com.jwplayer.ui.c;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.models.SeekRange;
import com.jwplayer.pub.ui.viewmodels.ControlbarViewModel;
import com.jwplayer.ui.b_2;
import com.longtailvideo.jwplayer.f.a.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements many player listener interfaces so that one object can be handed to every event
 * source. Each handler either writes one or more LiveData fields directly or delegates to
 * updatePosition, updateNextButton, refreshErrorState or C0.
 */
public final class h_2 extends b implements com.jwplayer.d.a.a.a_2.b, JWPlayer.PlayerInitializationListener,
        AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener,
        VideoPlayerEvents.OnBufferChangeListener, VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnCaptionsChangedListener, VideoPlayerEvents.OnCaptionsListListener,
        VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnFirstFrameListener,
        VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaybackRateChangedListener,
        VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnSeekListener,
        VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnTimeListener,
        ControlbarViewModel, c_2.b, com.longtailvideo.jwplayer.n.d_2.b {
    /**
     * position and duration hold seconds as Double. A duration of -1 or below marks a live or DVR
     * stream (see updatePosition), so a stored duration can be negative.
     */
    public final MutableLiveData position;
    public final MutableLiveData duration;
    public final MutableLiveData muted;
    public final MutableLiveData captionsAvailable;
    public final MutableLiveData captionsEnabled;
    public final MutableLiveData replayAvailable;
    public final MutableLiveData isLive;
    public final MutableLiveData isDvr;
    /**
     * Holds one of the LIVE, DVR, VOD or UNKNOWN values of com.jwplayer.ui.b.b, and stays UNKNOWN
     * from y0 until the first time or seeked update.
     */
    public final MutableLiveData streamType;
    public final MutableLiveData canSeek;
    public final MutableLiveData hasPlaylist;
    public final MutableLiveData isAdPlaying;
    public final MutableLiveData isPlaybackRestricted;
    public final MutableLiveData showBranding;
    public final MutableLiveData canPlayNext;
    public final MutableLiveData isFullscreen;
    /**
     * An integer derived in e from the two fields of each BufferChangeEvent.
     */
    public final MutableLiveData bufferPercent;
    public final MutableLiveData cueMarkers;
    /**
     * Set to 101 for each new playlist item, then to 103 when that item carries a caption track of
     * type THUMBNAILS.
     */
    public final MutableLiveData thumbnailState;
    public final MutableLiveData hasPlaybackRate;
    public final MutableLiveData captionTracks;
    public final MutableLiveData playbackRate;
    public final MutableLiveData seekRange;
    public final MutableLiveData errorVisible;
    public final MutableLiveData isSeeking;
    public final MutableLiveData title;
    public final MutableLiveData description;
    public boolean showPlaylistControls;
    public boolean showCues;
    public JWPlayer player;
    /**
     * Set by m and by the ad-break-start handler N. It stays set until k0 clears it, and while it
     * is set x0 passes false to C0.
     */
    public boolean adPending;
    /**
     * playlistIndex and playlistSize feed updateNextButton. The index comes from PlaylistItemEvent
     * and the size from PlaylistEvent.
     */
    public int playlistIndex;
    public int playlistSize;
    /**
     * Caption index last reported by a CaptionsListEvent or CaptionsChangedEvent. Any value above
     * 0 sets captionsEnabled to true.
     */
    public int captionsIndex;
    /**
     * Set true by u, and reset to false by an error, by m and by a new playlist.
     */
    public boolean cuesAvailable;
    public com.longtailvideo.jwplayer.f.a.a.n_2 playerEvents;
    public com.longtailvideo.jwplayer.f.a.a.o_2 playlistEvents;
    public com.longtailvideo.jwplayer.f.a.a.u_2 muteEvents;
    public final com.longtailvideo.jwplayer.f.a.a.r fullscreenEvents;
    public com.longtailvideo.jwplayer.f.a.a.s seekEvents;
    public com.longtailvideo.jwplayer.f.a.a.d_2 captionEvents;
    public com.longtailvideo.jwplayer.f.a.a.c timeEvents;
    public com.longtailvideo.jwplayer.f.a.a.j_2 lifecycleEvents;
    public final com.longtailvideo.jwplayer.f.c.b eventSource;
    public com.longtailvideo.jwplayer.f.a.a.a_2 adEvents;
    public com.longtailvideo.jwplayer.f.v playerController;
    /**
     * Taken from playerController.j in the constructor, not from the playerState argument that
     * goes to the superclass.
     */
    public final com.longtailvideo.jwplayer.f.l_2 playerStateModel;
    public final com.jwplayer.b.f analytics;
    public com.longtailvideo.jwplayer.n.d_2 listenerRegistry;
    public final B.g uiLayout;
    public final com.jwplayer.ui.j_2.c visibilityState;
    public final l_2 viewModelSource;
    public final Handler mainHandler;
    public final com.jwplayer.e.c configProvider;
    public com.longtailvideo.jwplayer.f.a.a.k_2 seekRangeEvents;
    public final com.jwplayer.ui.j_2.b focusHelper;
    public com.jwplayer.b.d_2 adHelper;
    /**
     * Observer added to viewModelSource.l in y0 and removed in A0. Keeping it in a field lets A0
     * remove exactly the instance that was added.
     */
    private w settingsObserver;

    /**
     * Only stores its arguments and creates empty LiveData holders. No listener is registered
     * until y0 runs, and the LiveData values stay null until then.
     */
    public h_2(Handler handler, com.jwplayer.ui.b.c dispatchListener, com.longtailvideo.jwplayer.f.v playerController,
            com.jwplayer.b.f analytics, com.longtailvideo.jwplayer.player.b.a_2 configHelper,
            com.longtailvideo.jwplayer.n.d_2 listenerRegistry, com.longtailvideo.jwplayer.f.a.a.j_2 lifecycleEvents,
            com.longtailvideo.jwplayer.f.a.a.n_2 playerEvents, com.longtailvideo.jwplayer.f.a.a.o_2 playlistEvents,
            com.longtailvideo.jwplayer.f.a.a.u_2 muteEvents, com.longtailvideo.jwplayer.f.a.a.r fullscreenEvents,
            com.longtailvideo.jwplayer.f.a.a.s seekEvents, com.longtailvideo.jwplayer.f.a.a.d_2 captionEvents,
            com.longtailvideo.jwplayer.f.a.a.c timeEvents, com.longtailvideo.jwplayer.f.a.a.f uiEvents,
            com.longtailvideo.jwplayer.f.c.b eventSource, com.longtailvideo.jwplayer.f.a.a.a_2 adEvents,
            B.g uiLayout, com.jwplayer.ui.j_2.c visibility, l_2 viewModelSource, b_2 uiHelper,
            com.jwplayer.ui.g uiGroup, com.jwplayer.e.c configProvider,
            com.longtailvideo.jwplayer.f.a.a.k_2 seekRangeEvents, com.longtailvideo.jwplayer.f.l_2 playerState,
            com.jwplayer.ui.j_2.b focusHelper, com.jwplayer.b.d_2 adHelper) {
        super(uiEvents, uiGroup, dispatchListener, uiHelper, playerState);
        this.adPending = false;
        this.playlistIndex = 0;
        this.playlistSize = 0;
        this.captionsIndex = 0;
        this.cuesAvailable = false;
        this.playerEvents = playerEvents;
        this.playlistEvents = playlistEvents;
        this.muteEvents = muteEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.seekEvents = seekEvents;
        this.captionEvents = captionEvents;
        this.timeEvents = timeEvents;
        this.lifecycleEvents = lifecycleEvents;
        this.eventSource = eventSource;
        this.adEvents = adEvents;
        // Read before the field playerController is assigned, so a null controller fails here with
        // a NullPointerException.
        this.playerStateModel = playerController.j;
        this.analytics = analytics;
        this.uiLayout = uiLayout;
        this.visibilityState = visibility;
        this.viewModelSource = viewModelSource;
        this.position = new MutableLiveData();
        this.duration = new MutableLiveData();
        this.muted = new MutableLiveData();
        this.captionsAvailable = new MutableLiveData();
        this.captionsEnabled = new MutableLiveData();
        this.replayAvailable = new MutableLiveData();
        this.isLive = new MutableLiveData();
        this.isDvr = new MutableLiveData();
        this.streamType = new MutableLiveData();
        this.canSeek = new MutableLiveData();
        this.hasPlaylist = new MutableLiveData();
        this.isAdPlaying = new MutableLiveData();
        this.isPlaybackRestricted = new MutableLiveData();
        this.showBranding = new MutableLiveData();
        this.canPlayNext = new MutableLiveData();
        this.isFullscreen = new MutableLiveData();
        this.bufferPercent = new MutableLiveData();
        this.cueMarkers = new MutableLiveData();
        this.thumbnailState = new MutableLiveData();
        this.hasPlaybackRate = new MutableLiveData();
        this.captionTracks = new MutableLiveData();
        this.playbackRate = new MutableLiveData();
        this.seekRange = new MutableLiveData();
        this.errorVisible = new MutableLiveData();
        this.isSeeking = new MutableLiveData();
        this.title = new MutableLiveData();
        this.description = new MutableLiveData();
        this.playerController = playerController;
        this.listenerRegistry = listenerRegistry;
        this.mainHandler = handler;
        this.configProvider = configProvider;
        this.seekRangeEvents = seekRangeEvents;
        this.focusHelper = focusHelper;
        this.adHelper = adHelper;
    }

    /**
     * Passes each event type that y0 gave to a to the matching c method, removes this from the two
     * lists y0 added it to, and detaches the settings observer.
     */
    @Override
    public final void A0() {
        super.A0();
        this.lifecycleEvents.c(com.longtailvideo.jwplayer.f.a.b.g.SETUP_ERROR, this);
        this.lifecycleEvents.c(com.longtailvideo.jwplayer.f.a.b.g.READY, this);
        this.playerEvents.c(com.longtailvideo.jwplayer.f.a.b.k_2.FIRST_FRAME, this);
        this.playerEvents.c(com.longtailvideo.jwplayer.f.a.b.k_2.PLAYBACK_RATE_CHANGED, this);
        this.playerEvents.c(com.longtailvideo.jwplayer.f.a.b.k_2.PLAY, this);
        this.playerEvents.c(com.longtailvideo.jwplayer.f.a.b.k_2.BUFFER, this);
        this.playerEvents.c(com.longtailvideo.jwplayer.f.a.b.k_2.PAUSE, this);
        this.playerEvents.c(com.longtailvideo.jwplayer.f.a.b.k_2.ERROR, this);
        this.playlistEvents.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST, this);
        this.playlistEvents.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
        this.playlistEvents.c(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_COMPLETE, this);
        this.muteEvents.c(com.longtailvideo.jwplayer.f.a.b.r.MUTE, this);
        this.fullscreenEvents.c(com.longtailvideo.jwplayer.f.a.b.o_2.d, this);
        this.seekEvents.c(com.longtailvideo.jwplayer.f.a.b.p.SEEK, this);
        this.seekEvents.c(com.longtailvideo.jwplayer.f.a.b.p.SEEKED, this);
        this.seekEvents.c(com.longtailvideo.jwplayer.f.a.b.p.TIME, this);
        this.captionEvents.c(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTIONS_LIST, this);
        this.captionEvents.c(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTIONS_CHANGED, this);
        this.timeEvents.c(com.longtailvideo.jwplayer.f.a.b.c.d, this);
        this.adEvents.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_START, this);
        this.adEvents.c(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_END, this);
        this.seekRangeEvents.c(com.jwplayer.d.a.a.b.SEEK_RANGE, this);
        // These two lists are the counterparts of the adds in y0, and must run before B0 nulls
        // playerController and listenerRegistry.
        this.playerController.z.b.remove(this);
        this.listenerRegistry.p.remove(this);
        // The observer is copied to a local and the field is cleared first. A second A0 call
        // therefore skips removal, and the posted lambda still holds the right instance.
        final w observer = this.settingsObserver;
        if (observer != null) {
            this.settingsObserver = null;
            // LiveData.removeObserver must run on the main thread. Off that thread the call is
            // posted through mainHandler, so the removal happens later, not before A0 returns.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.viewModelSource.l.removeObserver(observer);
            } else {
                this.mainHandler.post(() -> this.viewModelSource.l.removeObserver(observer));
            }
        }
    }

    /**
     * Stores the new SeekRange. updatePosition reads its b field as the minimum seekable length,
     * which defaults to 30 when no range has arrived.
     */
    @Override
    public final void L(com.jwplayer.d.a.a.d_2 seekRangeEvent) {
        this.seekRange.setValue(seekRangeEvent.b);
    }

    /**
     * After an ad break ends, passes true to C0 only when neither playerStateModel.n nor j is set.
     * adPending is left as it is.
     */
    @Override
    public final void b0(AdBreakEndEvent adBreakEndEvent) {
        C0(!(this.playerStateModel.n || j));
    }

    @Override
    public final void x0() {
        C0(!this.adPending);
    }

    /**
     * A d of -1 is skipped, so the last buffer value stays. Otherwise the value is b times d over
     * 100, truncated to an int and made positive. For example, b 40 and d 120 give 48, and b -50
     * with d 10 gives 5.
     */
    @Override
    public final void e(BufferChangeEvent bufferChangeEvent) {
        double d = bufferChangeEvent.d;
        if (d != -1.0) {
            this.bufferPercent.setValue(Math.abs(Double.valueOf((bufferChangeEvent.b * d) / 100.0).intValue()));
        }
    }

    /**
     * A new index above 0 turns captionsEnabled on, and 0 or below turns it off. captionsAvailable
     * is not touched here.
     */
    @Override
    public final void e0(CaptionsChangedEvent captionsChangedEvent) {
        int i = captionsChangedEvent.b;
        this.captionsIndex = i;
        this.captionsEnabled.setValue(Boolean.valueOf(i > 0));
    }

    /**
     * An error also clears cuesAvailable, so u has to run again before cues count as available.
     */
    @Override
    public final void g(ErrorEvent errorEvent) {
        this.cuesAvailable = false;
        refreshErrorState();
    }

    /**
     * Passes the result of u() from the controller's u.c to h.h and refreshes the next button. If
     * an ad was pending, it clears the flag and recomputes the C0 argument the same way the
     * ad-break-end handler does.
     */
    @Override
    public final void k0() {
        h.h(((com.longtailvideo.jwplayer.f.b.c) this.playerController.u.c).u());
        updateNextButton();
        if (this.adPending) {
            this.adPending = false;
            C0(!(this.playerStateModel.n || j));
        }
    }

    /**
     * Marks an ad as pending, clears cuesAvailable and passes false to C0. The flag stays set
     * until k0 runs.
     */
    @Override
    public final void m() {
        this.adPending = true;
        this.cuesAvailable = false;
        C0(Boolean.FALSE);
    }

    @Override
    public final void Z(PlaybackRateChangedEvent playbackRateChangedEvent) {
        this.playbackRate.setValue(playbackRateChangedEvent.b);
    }

    /**
     * Keeps the playlist length for updateNextButton. hasPlaylist needs more than one item, so a
     * list of 1 gives false, and an empty list gives a size of 0.
     */
    @Override
    public final void s0(PlaylistEvent playlistEvent) {
        this.cuesAvailable = false;
        this.playlistSize = playlistEvent.b.size();
        this.hasPlaylist.setValue(Boolean.valueOf(playlistEvent.b.size() > 1));
    }

    /**
     * Resets per-item state for a new playlist item. Position and duration go back to 0 only when
     * the index changes, so the same index again keeps them. Thumbnail state, caption and error
     * flags, the rate, the title and the description are always rewritten.
     */
    @Override
    public final void E(PlaylistItemEvent playlistItemEvent) {
        this.cueMarkers.setValue(new ArrayList());
        if (this.playlistIndex != playlistItemEvent.b) {
            Double valueOf = Double.valueOf(0.0d);
            this.duration.setValue(valueOf);
            this.position.setValue(valueOf);
        }
        this.playlistIndex = playlistItemEvent.b;
        // Both loops below set 103 when any caption of the item has type THUMBNAILS, and otherwise
        // leave it at 101.
        this.thumbnailState.setValue(101);
        Iterator it = playlistItemEvent.c.a().iterator();
        while (it.hasNext()) {
            if (((Caption) it.next()).a().equals(CaptionType.THUMBNAILS)) {
                this.thumbnailState.setValue(103);
            }
        }
        // Caption tracks are cleared here until the next CaptionsListEvent supplies them through
        // T.
        this.captionTracks.setValue(null);
        Boolean bool = Boolean.FALSE;
        this.captionsAvailable.setValue(bool);
        this.replayAvailable.setValue(bool);
        this.errorVisible.setValue(bool);
        this.playbackRate.setValue(playlistItemEvent.a.l());
        PlaylistItem playlistItem = playlistItemEvent.c;
        Iterator it2 = playlistItem.a().iterator();
        while (it2.hasNext()) {
            if (((Caption) it2.next()).a() == CaptionType.THUMBNAILS) {
                this.thumbnailState.setValue(103);
            }
        }
        // Null title or description becomes an empty string, so observers never receive null for
        // these two values.
        String str = playlistItem.b;
        if (str == null) {
            str = "";
        }
        String str2 = playlistItem.c;
        if (str2 == null) {
            str2 = "";
        }
        this.title.setValue(str);
        this.description.setValue(str2);
    }

    /**
     * Same C0 rule as the other state handlers, plus a next-button refresh, because the playlist
     * position may now be at the last item.
     */
    @Override
    public final void x() {
        C0(!(this.playerStateModel.n || j));
        updateNextButton();
    }

    /**
     * Passes the script string to the controller's q.a with true and then sets cuesAvailable.
     * Nothing here waits for a reply before the flag is set.
     */
    @Override
    public final void u() {
        this.playerController.q.a("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));", true);
        this.cuesAvailable = true;
    }

    /**
     * Publishes the track list and index. Captions count as available only with at least two
     * tracks, so with one track captionsAvailable becomes false and captionsEnabled keeps its old
     * value.
     */
    @Override
    public final void T(CaptionsListEvent captionsListEvent) {
        ArrayList arrayList = captionsListEvent.b;
        this.captionTracks.setValue(arrayList);
        this.captionsIndex = captionsListEvent.c;
        if (arrayList.size() >= 2) {
            this.captionsAvailable.setValue(Boolean.TRUE);
            this.captionsEnabled.setValue(Boolean.valueOf(this.captionsIndex > 0));
        } else {
            this.captionsAvailable.setValue(Boolean.FALSE);
        }
    }

    /**
     * Fullscreen changes the next button too, because canPlayNext needs fullscreen to be on.
     */
    @Override
    public final void k(FullscreenEvent fullscreenEvent) {
        this.isFullscreen.setValue(Boolean.valueOf(fullscreenEvent.b));
        updateNextButton();
    }

    @Override
    public final void W(MuteEvent muteEvent) {
        this.muted.setValue(muteEvent.b);
    }

    /**
     * Recomputes the C0 argument: true only when neither playerStateModel.n nor j is set.
     */
    @Override
    public final void Q() {
        C0(!(this.playerStateModel.n || j));
    }

    @Override
    public final void J(JWPlayer jWPlayer) {
        this.player = jWPlayer;
    }

    /**
     * Copies the incoming markers and rewrites any percent-based start or end against the duration
     * held in the duration LiveData, using 0 when it is null. With a duration of 0 every percent
     * value becomes 0.0.
     */
    @Override
    public final void I(List list) {
        double durationValue;
        Double storedDuration = (Double) this.duration.getValue();
        if (storedDuration != null) {
            durationValue = storedDuration.doubleValue();
        } else {
            durationValue = 0.0d;
        }
        ArrayList arrayList = new ArrayList(list);
        for (int i = 0; i < arrayList.size(); i++) {
            CueMarker cueMarker = (CueMarker) arrayList.get(i);
            // Percentage-based marker times are converted to seconds of the current duration.
            if (cueMarker.a.contains("%")) {
                String replace = cueMarker.a.replace("%", "");
                // For example, a start of "25%" with a duration of 200 gives 25 * 200 / 100 =
                // 50.0, stored as the string "50.0". Text that is not a number after the % is
                // removed throws NumberFormatException.
                double start = Double.parseDouble(replace) * durationValue / 100.0d;
                String str = cueMarker.b;
                // The end value is converted only when the start was a percent. A null end passes
                // through unchanged.
                if (str != null && str.contains("%")) {
                    str = String.valueOf(Double.parseDouble(str.replace("%", "")) * durationValue / 100.0d);
                }
                // The replacement keeps fields c and d of the old marker. The list passed in is
                // not changed, because the edits go to the copy.
                arrayList.set(i, new CueMarker(String.valueOf(start), str, cueMarker.c, cueMarker.d));
            }
        }
        this.cueMarkers.setValue(arrayList);
    }

    /**
     * isSeeking is set only when there is no ads provider B or its a() returns false. Otherwise
     * the seek leaves the flag as it was.
     */
    @Override
    public final void l(SeekEvent seekEvent) {
        com.jwplayer.a.g adsProvider = this.playerController.B;
        if (adsProvider == null || !adsProvider.a()) {
            this.isSeeking.setValue(Boolean.TRUE);
        }
    }

    /**
     * After a seek, re-runs updatePosition with the stored duration, so the stream type and
     * canSeek are rebuilt from the previous duration. It then clears isSeeking under the same ads
     * check as l and passes true to C0.
     */
    @Override
    public final void b(SeekedEvent seekedEvent) {
        double durationValue;
        Double storedDuration = (Double) this.duration.getValue();
        if (storedDuration != null) {
            durationValue = storedDuration.doubleValue();
        } else {
            durationValue = 0.0d;
        }
        updatePosition(seekedEvent.b, durationValue);
        com.jwplayer.a.g adsProvider = this.playerController.B;
        if (adsProvider == null || !adsProvider.a()) {
            this.isSeeking.setValue(Boolean.FALSE);
        }
        C0(Boolean.TRUE);
    }

    @Override
    public final void i(SetupErrorEvent setupErrorEvent) {
        refreshErrorState();
    }

    /**
     * Every time tick goes through updatePosition with the event's position b and duration c.
     */
    @Override
    public final void y(TimeEvent timeEvent) {
        updatePosition(timeEvent.b, timeEvent.c);
    }

    /**
     * R and K only ever raise hasPlaylist when the event's a field is non-null. Neither one sets
     * it back to false.
     */
    @Override
    public final void R(com.longtailvideo.jwplayer.n.a.a_2 relatedEvent) {
        if (relatedEvent.a != null) {
            this.hasPlaylist.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void K(com.longtailvideo.jwplayer.n.a.b relatedEvent) {
        if (relatedEvent.a != null) {
            this.hasPlaylist.setValue(Boolean.TRUE);
        }
    }

    /**
     * Only sets the pending flag. Unlike m, it does not clear cues or call C0.
     */
    @Override
    public final void N(AdBreakStartEvent adBreakStartEvent) {
        this.adPending = true;
    }

    /**
     * Shared by the error and setup-error handlers. It recomputes the C0 argument, calls h.h with
     * true and makes errorVisible true, which only a new playlist item clears.
     */
    public final void refreshErrorState() {
        C0(!(this.playerStateModel.n || j));
        h.h(true);
        this.errorVisible.setValue(Boolean.TRUE);
    }

    /**
     * Stores a new value in the inherited flag j and recomputes the C0 argument. When active is
     * true, the !j test makes the result false. When it is false, the result is true if u() is
     * true, or the state is ERROR, PAUSED, BUFFERING or COMPLETE, or stateModel.p is set, and
     * stateModel.n is not set.
     */
    @Override
    public final void a(boolean active) {
        // An unchanged value returns early, so C0 is called only on a real change.
        if (j == active) {
            return;
        }
        j = active;
        com.longtailvideo.jwplayer.f.l_2 stateModel = this.playerStateModel;
        boolean isError = stateModel.c == PlayerState.ERROR;
        boolean isComplete = stateModel.c == PlayerState.COMPLETE;
        boolean enabled = false;
        if ((((com.longtailvideo.jwplayer.f.b.c) this.playerController.u.c).u() || isError
                || stateModel.c == PlayerState.PAUSED || stateModel.c == PlayerState.BUFFERING || stateModel.p
                || isComplete) && (!stateModel.n && !j)) {
            enabled = true;
        }
        C0(enabled);
    }

    /**
     * Forwards the flag to the controller's h method and then calls D0. Like the handlers that
     * read playerController, it must not run after B0.
     */
    public final void setControlsEnabled(boolean enabled) {
        this.playerController.h(enabled);
        this.D0();
    }

    /**
     * The next button needs a later item and fullscreen. For example, with playlistSize 5, index 3
     * is allowed and index 4 is not. A null fullscreen value counts as false.
     */
    public final void updateNextButton() {
        boolean hasNext;
        if (this.playlistIndex < this.playlistSize - 1) {
            hasNext = true;
        } else {
            hasNext = false;
        }
        Boolean bool = (Boolean) this.isFullscreen.getValue();
        boolean fullscreen = bool != null ? bool.booleanValue() : false;
        this.canPlayNext.setValue(Boolean.valueOf(fullscreen && hasNext));
    }

    /**
     * Classifies the stream by duration: -1 means live, below -1 means DVR, anything else means
     * VOD. It stores the duration, converts a negative position to an offset, and sets canSeek.
     */
    public final void updatePosition(double currentPosition, double currentDuration) {
        // A duration of -1 marks a live stream, lower values a DVR stream.
        if (currentDuration == -1.0d) {
            this.isLive.setValue(Boolean.TRUE);
            this.isDvr.setValue(Boolean.FALSE);
            this.streamType.setValue(com.jwplayer.ui.b.b.LIVE);
        } else if (currentDuration < -1.0d) {
            this.isDvr.setValue(Boolean.TRUE);
            this.isLive.setValue(Boolean.FALSE);
            this.streamType.setValue(com.jwplayer.ui.b.b.DVR);
        } else {
            this.streamType.setValue(com.jwplayer.ui.b.b.VOD);
            Boolean bool = Boolean.FALSE;
            this.isLive.setValue(bool);
            this.isDvr.setValue(bool);
        }
        this.duration.setValue(Double.valueOf(currentDuration));
        SeekRange seekRange = (SeekRange) this.seekRange.getValue();
        // The local j here shadows the inherited boolean j used by the other methods. It holds the
        // seek threshold, which is 30 unless a SeekRange has supplied b.
        long j = 30;
        if (seekRange != null) {
            j = seekRange.b;
        }
        // A negative position is moved forward by the size of the duration. For example, a
        // position of -20 with a DVR duration of -120 becomes 100.
        if (currentPosition < 0.0d) {
            currentPosition += Math.abs(currentDuration);
        }
        this.position.setValue(Double.valueOf(currentPosition));
        // Live streams can always seek. Otherwise seeking needs a duration or window of at least
        // the threshold: 90 >= 30 allows it, 10 does not.
        this.canSeek.setValue(Boolean.valueOf(currentDuration == -1.0d || Math.abs(currentDuration) >= ((double) j)));
    }

    /**
     * Runs super.y0 first, then registers this everywhere and sets every LiveData to a starting
     * value. It pairs with A0, so calling it twice without A0 in between adds this to the lists
     * again.
     */
    @Override
    public final void y0(PlayerConfig playerConfig) {
        super.y0(playerConfig);
        this.title.setValue("");
        this.description.setValue("");
        // Added to the same lists that A0 removes it from: listenerRegistry.p here and
        // playerController.z.b further down.
        this.listenerRegistry.p.add(this);
        this.lifecycleEvents.a(com.longtailvideo.jwplayer.f.a.b.g.SETUP_ERROR, this);
        this.lifecycleEvents.a(com.longtailvideo.jwplayer.f.a.b.g.READY, this);
        this.playerEvents.a(com.longtailvideo.jwplayer.f.a.b.k_2.FIRST_FRAME, this);
        this.playerEvents.a(com.longtailvideo.jwplayer.f.a.b.k_2.PLAYBACK_RATE_CHANGED, this);
        this.playerEvents.a(com.longtailvideo.jwplayer.f.a.b.k_2.PLAY, this);
        this.playerEvents.a(com.longtailvideo.jwplayer.f.a.b.k_2.BUFFER, this);
        this.playerEvents.a(com.longtailvideo.jwplayer.f.a.b.k_2.PAUSE, this);
        this.playerEvents.a(com.longtailvideo.jwplayer.f.a.b.k_2.ERROR, this);
        this.playlistEvents.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_ITEM, this);
        this.playlistEvents.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST, this);
        this.playlistEvents.a(com.longtailvideo.jwplayer.f.a.b.l_2.PLAYLIST_COMPLETE, this);
        this.muteEvents.a(com.longtailvideo.jwplayer.f.a.b.r.MUTE, this);
        this.fullscreenEvents.a(com.longtailvideo.jwplayer.f.a.b.o_2.d, this);
        this.seekEvents.a(com.longtailvideo.jwplayer.f.a.b.p.SEEKED, this);
        this.seekEvents.a(com.longtailvideo.jwplayer.f.a.b.p.SEEK, this);
        this.seekEvents.a(com.longtailvideo.jwplayer.f.a.b.p.TIME, this);
        this.captionEvents.a(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTIONS_LIST, this);
        this.captionEvents.a(com.longtailvideo.jwplayer.f.a.b.d_2.CAPTIONS_CHANGED, this);
        this.timeEvents.a(com.longtailvideo.jwplayer.f.a.b.c.d, this);
        this.adEvents.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_START, this);
        this.adEvents.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_END, this);
        this.seekRangeEvents.a(com.jwplayer.d.a.a.b.SEEK_RANGE, this);
        // Starting values: position and duration at 0 and every flag false. muted comes from
        // playerConfig.b, with null treated as false.
        this.duration.setValue(Double.valueOf(0.0d));
        this.position.setValue(Double.valueOf(0.0d));
        Boolean mute = playerConfig.b;
        this.muted.setValue(Boolean.valueOf(mute != null ? mute.booleanValue() : false));
        Boolean bool = Boolean.FALSE;
        this.captionsAvailable.setValue(bool);
        this.captionsEnabled.setValue(bool);
        this.replayAvailable.setValue(bool);
        this.isFullscreen.setValue(bool);
        this.isLive.setValue(bool);
        this.isDvr.setValue(bool);
        // hasPlaylist starts true only when the config lists more than one item. It is rewritten
        // by later PlaylistEvent, R and K calls.
        List list = playerConfig.l;
        boolean multipleItems = false;
        if (list != null && list.size() > 1) {
            multipleItems = true;
        }
        this.hasPlaylist.setValue(Boolean.valueOf(multipleItems));
        this.isAdPlaying.setValue(bool);
        this.isPlaybackRestricted.setValue(bool);
        // showPlaylistControls and showCues are plain fields taken once from the UI config.
        // showBranding is published as LiveData.
        UiConfig uiConfig = playerConfig.r;
        this.showPlaylistControls = uiConfig.p;
        this.showCues = uiConfig.m;
        this.showBranding.setValue(uiConfig.h);
        this.canPlayNext.setValue(bool);
        // observeForever has to be called on the main thread.
        this.settingsObserver = new w(this, 0);
        // A final local is needed so the posted lambda adds the same instance that A0 will later
        // remove.
        final w observer = this.settingsObserver;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.viewModelSource.l.observeForever(observer);
        } else {
            this.mainHandler.post(() -> this.viewModelSource.l.observeForever(observer));
        }
        // Stays UNKNOWN until updatePosition runs. Caption tracks and playback rate start as null
        // and are filled in by T, Z and E.
        this.streamType.setValue(com.jwplayer.ui.b.b.UNKNOWN);
        this.playerController.z.b.add(this);
        this.captionTracks.setValue(null);
        this.playbackRate.setValue(null);
        this.captionsIndex = 0;
    }

    /**
     * Drops the references to the controller, the event sources, the ad helper and the listener
     * registry after super.B0. fullscreenEvents and the LiveData fields are final and stay set.
     */
    @Override
    public final void B0() {
        super.B0();
        this.playerEvents = null;
        this.playlistEvents = null;
        this.muteEvents = null;
        this.seekEvents = null;
        this.captionEvents = null;
        this.timeEvents = null;
        this.lifecycleEvents = null;
        this.adEvents = null;
        this.seekRangeEvents = null;
        // After this, any handler that reads playerController (k0, a, l, b, u and
        // setControlsEnabled) would throw a NullPointerException, so B0 must come after A0.
        this.playerController = null;
        this.adHelper = null;
        this.listenerRegistry = null;
    }
}
