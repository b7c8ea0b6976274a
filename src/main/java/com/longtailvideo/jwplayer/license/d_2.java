/*
 * Supplies loopers: a() returns the main thread's looper, and b() returns the looper of a
 * background HandlerThread kept in the single a_2 holder.
 */
package com.longtailvideo.jwplayer.license;

import android.os.HandlerThread;
import android.os.Looper;

public final class d_2 {


    public interface b {
    }

    public static final b a = new a_2();

    public static Looper a() {
        return Looper.getMainLooper();
    }

    public static Looper b() {
        // The cast holds because a is always created as an a_2.
        a_2 holder = (a_2) a;
        // Starts the worker thread on first use and replaces it once it has died.
        if (holder.a == null) {
            holder.a = new HandlerThread("JWPlayerHandlerThread");
            holder.a.start();
        } else if (!holder.a.isAlive()) {
            holder.a.quitSafely();
            holder.a = new HandlerThread("JWPlayerHandlerThread");
            holder.a.start();
        }
        // getLooper() blocks until the thread's looper is ready.
        return holder.a.getLooper();
    }

    public static final class a_2 implements b {

        public HandlerThread a = null;

        private a_2() {
        }
    }
}
