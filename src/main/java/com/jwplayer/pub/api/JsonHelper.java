/*
 * Loading this class calls s.a() and then u_2.a(), once.
 */
package com.jwplayer.pub.api;

import com.jwplayer.api.b.a.s;
import com.jwplayer.api.b.a.u_2;

public class JsonHelper {
    static {
        s.a();
        u_2.a();
    }
}
