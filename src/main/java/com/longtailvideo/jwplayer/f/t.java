/*
 * Implements i and keeps the host w passed to its constructor.
 */
package com.longtailvideo.jwplayer.f;

public class t implements i {

    public final w a;

    public t(w host) {
        this.a = host;
    }
}
