/*
 * Groups a fullscreen enabled flag, a Handler and a FullscreenHandler as plain public fields.
 */
package com.longtailvideo.jwplayer.fullscreen;

import android.os.Handler;

import com.jwplayer.pub.api.fullscreen.FullscreenHandler;

public final class FullscreenHolder {
    public boolean enabled;
    public Handler handler;
    public FullscreenHandler fullscreenHandler;
}
