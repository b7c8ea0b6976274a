/*
 * Reports playback time on a repeating handler cycle. Each a() call sends a TIME event built from
 * player b to every s listener, then reposts task e 50 ms later. The constructor subscribes this
 * object to ad break start and end, error and setup events. A VAST break sets f, which halts the
 * cycle, and an error removes the pending task. b must be set before a() runs.
 */
package com.longtailvideo.jwplayer.f;

import android.os.Handler;

import callbacks.ReportTimeTask;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.exoplayer.c;

public final class p implements com.jwplayer.d.a.a.a_2.c,
        AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdBreakStartListener,
        VideoPlayerEvents.OnErrorListener {

    public final com.longtailvideo.jwplayer.f.a.a.s[] c;
    public final Handler d;
    public final ReportTimeTask e;
    public boolean f;
    public c b;

    public p(Handler handler, com.longtailvideo.jwplayer.f.a.a.s[] listeners,
            com.longtailvideo.jwplayer.f.a.a.a_2 adEvent, com.longtailvideo.jwplayer.f.a.a.n_2 iEvent,
            com.longtailvideo.jwplayer.f.a.a.j_2 statusEvent) {
        this.e = new ReportTimeTask(this, 29);
        this.f = false;
        this.c = listeners;
        this.d = handler;
        adEvent.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_START, this);
        adEvent.a(com.longtailvideo.jwplayer.f.a.b.a_2.AD_BREAK_END, this);
        iEvent.a(com.longtailvideo.jwplayer.f.a.b.k_2.ERROR, this);
        statusEvent.a(com.longtailvideo.jwplayer.f.a.b.g.SETUP, this);
    }

    public final void a() {
        // While f is set, the method returns before reposting, so the cycle stays stopped until b0
        // restarts it.
        if (f) {
            return;
        }

        // Removing first keeps at most one pending copy of e, even when b0 calls a() directly.
        d.removeCallbacks(e);

        TimeEvent event;
        if (b.p == null) {
            event = null;
        } else {
            // Both readings are divided by 1000.0, so 2500 becomes 2.5.
            event = new TimeEvent(b.k0, b.l() / 1000.0, b.f() / 1000.0);
        }
        if (event != null) {
            for (com.longtailvideo.jwplayer.f.a.a.s listener : c) {
                listener.h(com.longtailvideo.jwplayer.f.a.b.p.TIME, event);
            }
        }

        d.postDelayed(e, 50);
    }

    @Override
    public void C(com.jwplayer.d.a.a.e span) {
        f = false;
    }

    @Override
    public void N(AdBreakStartEvent event) {
        if (event.b == AdClient.VAST) {
            d.removeCallbacks(e);
            f = true;
        }

    }

    @Override
    public void b0(AdBreakEndEvent event) {
        if (event.b == AdClient.VAST) {
            f = false;

            // Restarts the cycle only if b exists and b.t() is true.
            if (b != null && b.t()) {
                a();
            }
        }
    }

    @Override
    public void g(ErrorEvent event) {
        d.removeCallbacks(e);
    }
}
