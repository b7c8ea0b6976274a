package com.jwplayer.thumbnails;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jwplayer.thumbnails2.c;

/// onResponse(Bitmap) stores bitmap in the thumbnail's image cache keyed by URL.
/// onErrorResponse(VolleyError) logs "Error requesting image for thumbnails from url: ".
public final class ThumbnailResponseListener implements Response.Listener, Response.ErrorListener {
    public final c track;
    public final String url;

    public ThumbnailResponseListener(c track, String url) {
        this.track = track;
        this.url = url;
    }

    @Override
    public void onResponse(final Object o) {
        final Bitmap bitmap = (Bitmap)o;
        // Bitmaps are keyed by the full URL stored in the thumbnail ranges; a repeated URL
        // overwrites the earlier entry.
        track.d.put(this.url, bitmap);
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        final c track = this.track;
        // getClass() throws NullPointerException when track is null, before anything is logged.
        track.getClass();
        Log.e("JWPlayer", "Error requesting image for thumbnails from url: " + this.url);
    }
}
