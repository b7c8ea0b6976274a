/*
 * Routes the hosting Activity's hardware volume keys to the music stream in z(). In x() and
 * onComplete() it passes Integer.MIN_VALUE, which is Android's USE_DEFAULT_STREAM_TYPE, so the
 * system chooses the stream again.
 */
package com.longtailvideo.jwplayer.f;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

public final class a_2 implements AdvertisingEvents.OnBeforePlayListener, VideoPlayerEvents.OnCompleteListener,
        VideoPlayerEvents.OnPauseListener {

    public Context b;

    @Override
    public void z() {
        // If b is not an Activity, or is null, nothing happens.
        if (b instanceof Activity) {
            ((Activity) b).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public void x() {
        if (b instanceof Activity) {
            ((Activity) b).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }

    @Override
    public void onComplete() {
        if (b instanceof Activity) {
            ((Activity) b).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }
}
