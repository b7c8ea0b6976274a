/*
 * Pairs a name with the c values given as varargs, stored as the array received.
 */
package com.longtailvideo.jwplayer.f;

import com.longtailvideo.jwplayer.license.c;

public final class e {

    public final String a;

    public final c[] b;

    public e(String name, c... sources) {
        this.a = name;
        this.b = sources;
    }
}
