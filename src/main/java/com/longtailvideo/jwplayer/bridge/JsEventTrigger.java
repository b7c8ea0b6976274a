/*
 * Builds a call to the web player's trigger function from raw argument strings and hands it to the
 * shared ScriptExecutor. Each method differs only in argument count, and each queues its script
 * until the executor is ready.
 */
package com.longtailvideo.jwplayer.bridge;

import com.longtailvideo.jwplayer.license.c;

// Fires events in the web player through jwplayer.mobileSdk.trigger(...).
public final class JsEventTrigger implements com.longtailvideo.jwplayer.f.j_2 {
    public final ScriptExecutor executor;
    public final com.longtailvideo.jwplayer.f.t webHandle;

    public JsEventTrigger(ScriptExecutor executor, com.longtailvideo.jwplayer.f.t webHandle) {
        this.executor = executor;
        this.webHandle = webHandle;
    }

    public final void triggerEvent(String eventName, String payload) {
        // Arguments are spliced in unquoted, so callers must pass ready-made script literals:
        // eventName "'ready'" with payload "{}" yields trigger('ready', {});.
        String script = "jwplayer.mobileSdk.trigger(" + eventName + ", " + payload + ");";
        // An empty feature array means the license loop in evaluate has nothing to check, so only
        // readiness decides when this runs.
        c[] arr = new c[0];
        executor.evaluate(script, true, arr);
    }

    public final void triggerEventArgs(String eventName, String arg1, String arg2) {
        String script = "jwplayer.mobileSdk.trigger(" + eventName + ", " + arg1 + ", " + arg2 + ");";
        c[] arr = new c[0];
        executor.evaluate(script, true, arr);
    }

    public final void triggerEventArgsThree(String eventName, String arg1, String arg2, String arg3) {
        String script = "jwplayer.mobileSdk.trigger(" + eventName + ", " + arg1 + ", " + arg2 + ", " + arg3 + ");";
        c[] arr = new c[0];
        executor.evaluate(script, true, arr);
    }

    public final void triggerEventArgsFour(String eventName, String arg1, String arg2, String arg3, String arg4) {
        String script = "jwplayer.mobileSdk.trigger(" + eventName + ", " + arg1 + ", " + arg2 + ", " + arg3 + ", " + arg4 + ");";
        c[] arr = new c[0];
        executor.evaluate(script, true, arr);
    }
}
