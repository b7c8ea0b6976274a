/*
 * Runs script strings in the player's web view once execution is open and the license edition
 * allows the features a script needs. Scripts sent before that, with queuing requested, go to a
 * shared queue that PlayerController flushes back through evaluate.
 */
package com.longtailvideo.jwplayer.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clima.weatherapp.R;
import com.longtailvideo.jwplayer.license.c;

// Runs scripts in the player's web view. Scripts are queued until the player
// is ready, and refused when the license edition does not cover their features.
public final class ScriptExecutor extends com.longtailvideo.jwplayer.f.g {
    public final Context context;
    public final Handler mainHandler;
    /**
     * Read on every non-queued evaluate; until it is set, PlayerController parks its setup script
     * instead of evaluating it.
     */
    public com.longtailvideo.jwplayer.j.a_2 license;
    /**
     * Closed by applyConfig and reopened by PlayerController.m().
     */
    public boolean canRunScripts;
    public final com.longtailvideo.jwplayer.f.f queue;
    public final com.longtailvideo.jwplayer.f.d.b webView;

    public ScriptExecutor(Context context, com.longtailvideo.jwplayer.f.d.b webView) {
        this.context = context;
        this.webView = webView;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.queue = new com.longtailvideo.jwplayer.f.f(this);
    }

    /**
     * Scripts that are queued skip the license check here and meet it when the queue is flushed.
     */
    public final void evaluate(String script, boolean queueIfNotReady, c... sources) {
        if (!this.canRunScripts && queueIfNotReady) {
            this.queue.a.add(new com.longtailvideo.jwplayer.f.e(script, sources));
        } else {
            com.longtailvideo.jwplayer.j.a.a_2 edition = this.license.a;
            // INVALID and FREE editions skip the per-feature check, so any script runs under them.
            boolean mustCheck = !(edition == com.longtailvideo.jwplayer.j.a.a_2.INVALID || edition == com.longtailvideo.jwplayer.j.a.a_2.FREE);
            if (mustCheck) {
                // Every requested feature must be allowed for the current edition.
                for (c source : sources) {
                    // The edition must appear in each feature's allowed list. Example: sources
                    // [DRM] with an edition missing from DRM's list logs an error and returns, so
                    // nothing runs.
                    com.longtailvideo.jwplayer.j.a.a_2[] tierEditions = (com.longtailvideo.jwplayer.j.a.a_2[]) com.longtailvideo.jwplayer.j.a.b.a.get(source);
                    int length = tierEditions.length;
                    boolean approved = false;
                    for (int i = 0; i < length; i++) {
                        if (tierEditions[i] == edition) {
                            approved = true;
                            break;
                        }
                    }
                    if (!approved) {
                        Log.e("LICENSE ERROR", this.context.getString(R.string.invalid_key_edition, edition));
                    }
                    if (!approved) {
                        return;
                    }
                }
            }
            // Posted to a main-looper handler, so callers on any thread reach the view on the main
            // thread without waiting for a result.
            this.mainHandler.post(() -> this.webView.evaluateJavascript(script, null));
        }
    }
}
