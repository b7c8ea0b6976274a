package com.jwplayer.pub.api.background;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

import androidx.annotation.Nullable;

import com.longtailvideo.jwplayer.o.f;

/**
 * Puts a loaded bitmap into the media session metadata as album art. It reads the session's
 * current metadata, copies it into a builder from the helper, sets the ART key and rebuilds the
 * metadata. The new metadata is then written back to the session.
 */
public final class a_2 implements f.a_2 {
    public final MediaSessionHelper a;

    public a_2(MediaSessionHelper sessionHelper) {
        this.a = sessionHelper;
    }

    @Override
    public final void a(@Nullable Bitmap bitmap) {
        com.jwplayer.api.background.a_2 sessionCompat = a.d;
        // When the helper has no session, the bitmap is dropped and nothing is updated.
        if (sessionCompat != null) {
            MediaMetadataCompat metadataCompat = sessionCompat.a.b.b();
            MediaMetadataCompat.Builder newMetadata = a.h.getMetadataBuilder(metadataCompat);
            newMetadata.putBitmap("android.media.metadata.ART", bitmap);
            com.jwplayer.api.background.a_2 sessionCompat2 = a.d;
            MediaMetadataCompat metadataCompat2 = newMetadata.build();
            sessionCompat2.a.f(metadataCompat2);
        }
    }
}
