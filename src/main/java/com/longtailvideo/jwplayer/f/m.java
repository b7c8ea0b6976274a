/*
 * Builds a playlist-item decision object and posts an h_2 task with this and the flag to the given
 * handler. Its JavaScript-exposed method ignores its arguments and asks the host's w to run
 * resolvePromise().
 */
package com.longtailvideo.jwplayer.f;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.d.b;
import com.longtailvideo.jwplayer.license.c;

public final class m {

    public final VideoPlayerEvents.PlaylistItemCallbackListener.PlaylistItemDecision b;
    public final t a;

    public m(Handler handler, b isCallbackPresent, t host, com.jwplayer.api.b.a.t config) {
        this.b = new m$1();
        this.a = host;
        // The task is posted rather than run inline, so it executes later on the handler's looper,
        // after the constructor returns.
        handler.post(new com.facebook.h_2(26, this, isCallbackPresent));
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void onPlaylistItemCallbackInvoked(String callbackName, int index) {
        a.a.a("resolvePromise()", true, new c[0]);
    }
}
