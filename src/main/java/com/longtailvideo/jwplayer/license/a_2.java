/*
 * Exposes one shared a_3 instance as b; a_3 has no members.
 */
package com.longtailvideo.jwplayer.license;

public final class a_2 {

    public interface b {
    }

    public static final b a = new a_3();

    public static final class a_3 implements b {

        private a_3() {
        }
    }

}
