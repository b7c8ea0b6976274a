/*
 * Player states whose text is the lowercase name under Locale.US, so BUFFERING gives "buffering".
 */
package com.longtailvideo.jwplayer.f;

import java.util.Locale;

public enum h_2 {

    PLAYING,
    PAUSED,
    LOADING,
    BUFFERING,
    READY,
    COMPLETE;


    @Override
    public String toString() {
        return super.toString().toLowerCase(Locale.US);
    }
}
