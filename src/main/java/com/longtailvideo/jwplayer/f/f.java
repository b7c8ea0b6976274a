/*
 * Holds the host w, a list of e entries and a current entry c, which starts null.
 */
package com.longtailvideo.jwplayer.f;

import java.util.ArrayList;

public final class f {

    public final w b;

    public final ArrayList<e> a;

    public e c;

    public f(w host) {
        this.b = host;
        a = new ArrayList<>();
    }
}
