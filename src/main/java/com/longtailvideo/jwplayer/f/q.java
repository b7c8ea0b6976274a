/*
 * Holds the host w given to its constructor and nothing else.
 */
package com.longtailvideo.jwplayer.f;

public final class q {

    public final w a;

    public q(w host) {
        this.a = host;
    }
}
