/*
 * Caches the latest player state from the callbacks it receives, and a() returns the current
 * PlayerState. Each callback only overwrites fields and passes nothing onward. An ad play event
 * sets n, and an impression records its client in q. onComplete, q0, g, k0, F, b0 and E clear
 * both. E also resets the values that belong to one playlist item.
 */
package com.longtailvideo.jwplayer.f;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

public final class l_2 implements

        VideoPlayerEvents.OnAudioTracksListener,
        VideoPlayerEvents.OnVolumeListener,
        VideoPlayerEvents.OnMuteListener,
        VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnViewableListener,
        VideoPlayerEvents.OnSeekedListener,
        VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnIdleListener,
        VideoPlayerEvents.OnSetupErrorListener,
        VideoPlayerEvents.OnTimeListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnPlaybackRateChangedListener,
        VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnBufferChangeListener,
        VideoPlayerEvents.OnCompleteListener,
        VideoPlayerEvents.OnPlaylistListener,
        VideoPlayerEvents.OnAudioTrackChangedListener,
        VideoPlayerEvents.OnCaptionsChangedListener,
        VideoPlayerEvents.OnControlBarVisibilityListener,
        VideoPlayerEvents.OnLevelsListener,
        VideoPlayerEvents.OnVisualQualityListener,
        VideoPlayerEvents.OnCaptionsListListener,
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnLevelsChangedListener,

        AdvertisingEvents.OnAdTimeListener,
        AdvertisingEvents.OnAdImpressionListener,
        AdvertisingEvents.OnAdCompleteListener,
        AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdPauseListener,
        AdvertisingEvents.OnAdPlayListener,

        CastingEvents.OnCastListener,
        k_2 {

    public List d;
    public boolean f;
    public boolean m;
    public boolean g;
    public int e;
    public double o;
    // Written by both time events (y) and seek events (b), so it holds whichever arrived last.
    public double h;
    public PlaylistItem k;
    public ArrayList l;
    // Follows the newest value from either content time events (y) or ad time events (g0). j only
    // takes the content value, so b0 can put i back after an ad break.
    public double i;
    // Ad client from the last impression, reset to null by the same callbacks that clear n.
    public AdClient q;
    public boolean p;

    // Starts null, so a() returns null until a state callback has run.
    public PlayerState c;
    public double j;
    public PlayerConfig b;
    // Becomes true on an ad play event and stays true until one of the clearing callbacks runs.
    public boolean n;

    @Override
    public void onComplete() {
        c = PlayerState.COMPLETE;
        n = false;
        q = null;
    }

    @Override
    public void q0() {
        // Idle clears the ad tracking as completion does, but keeps the time values.
        c = PlayerState.IDLE;
        n = false;
        q = null;
    }

    @Override
    public void x0() {
        c = PlayerState.BUFFERING;
    }

    @Override
    public void p0(AudioTracksEvent event) {
        l = event.b;
    }

    @Override
    public void x() {
        c = PlayerState.PAUSED;
    }

    @Override
    public void y(TimeEvent event) {
        h = event.b;
        // The chained assignment gives both fields the same value, keeping j in step with i during
        // content.
        j = i = event.c;
    }

    @Override
    public void g(ErrorEvent event) {
        c = PlayerState.ERROR;
        n = false;
        q = null;
    }

    @Override
    public void i(SetupErrorEvent event) {
        // Unlike g, a setup error leaves n and q unchanged.
        c = PlayerState.ERROR;
    }

    @Override
    public void g0(AdTimeEvent event) {
        // Only i changes here; j still holds the last content value.
        i = event.b;
    }

    @Override
    public void e(BufferChangeEvent event) {
    }

    @Override
    public void w0(ViewableEvent event) {
        g = event.b;
    }

    @Override
    public void b0(AdBreakEndEvent event) {
        // Restores i from the content value saved in j, discarding the ad time.
        i = j;
        n = false;
        q = null;
    }

    @Override
    public void b(SeekedEvent event) {
        h = event.b;
    }

    @Override
    public PlayerState a() {
        return c;
    }

    @Override
    public void F(AdCompleteEvent event) {

        // With IMA_DAI the state becomes PLAYING instead of COMPLETE. Any other client, including
        // null, gives COMPLETE.
        c = AdClient.IMA_DAI == event.b ? PlayerState.PLAYING : PlayerState.COMPLETE;
        n = false;
        q = null;
    }

    @Override
    public void f(VolumeEvent event) {

    }

    @Override
    public void W(MuteEvent event) {
        m = event.b;
    }

    @Override
    public void k(FullscreenEvent event) {
        f = event.b;
    }

    @Override
    public void n0(ControlBarVisibilityEvent event) {

    }

    @Override
    public void o0(AudioTrackChangedEvent event) {

    }

    @Override
    public void E(PlaylistItemEvent event) {
        // Resets the per-item fields so audio tracks and times from the previous item do not carry
        // over. The playlist d, the state c and the flags f, m, g, o and p are kept.
        e = event.b;
        k = event.c;
        n = false;
        q = null;
        l = null;
        j = i = 0;
        h = 0;
    }

    @Override
    public void s0(PlaylistEvent event) {
        d = event.b;
    }

    @Override
    public void k0() {
        c = PlayerState.PLAYING;
        n = false;
        q = null;
    }

    @Override
    public void G(AdPauseEvent event) {
        // Ad pause sets the same PAUSED state as content pause, so a() cannot tell them apart.
        c = PlayerState.PAUSED;
    }

    @Override
    public void H(AdPlayEvent event) {
        c = PlayerState.PLAYING;
        // This is the only place n becomes true.
        n = true;
    }

    @Override
    public void O(LevelsEvent event) {
        ArrayList levels = event.b;
    }

    @Override
    public void u0(VisualQualityEvent event) {

    }

    @Override
    public void P(AdImpressionEvent event) {
        // The only place q gets a non-null value.
        q = event.d;
    }

    @Override
    public void T(CaptionsListEvent event) {
        ArrayList captions = event.b;
    }

    @Override
    public void l0(LevelsChangedEvent event) {

    }

    @Override
    public void Z(PlaybackRateChangedEvent event) {
        o = event.b;
    }

    @Override
    public void e0(CaptionsChangedEvent event) {

    }

    @Override
    public void v0(CastEvent event) {
        p = event.b;
    }

}
