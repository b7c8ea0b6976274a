/*
 * Keeps thumbnail images for the current playlist item and picks one for a playback time. The
 * constructor registers this object with the handler for PLAYLIST_ITEM events. Each new item
 * clears the bitmap map d, and each THUMBNAILS caption track gets its URL sent as a Volley string
 * request whose callbacks are N.a_2 objects. a(time) searches the range list e for a matching
 * image in d.
 */
package com.jwplayer.e;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.f.a.a.o_2;
import com.longtailvideo.jwplayer.f.a.b.l_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class c implements VideoPlayerEvents.OnPlaylistItemListener {
    /**
     * Used to create the shared Volley request queue the first time a thumbnail track is seen.
     */
    public final Context b;
    public final HashMap d = new HashMap();
    public ArrayList e = new ArrayList<>();
    public String c;

    public c(Context context, o_2 handler) {
        this.b = context;
        handler.a(l_2.PLAYLIST_ITEM, this);
    }

    /**
     * Returns the first range in list order that covers the time, with both bounds inclusive, and
     * whose image key is already in d. For example, range 10.0 to 20.0 matches time 20.0 but not
     * 20.1. Returns null when no range qualifies, including when e is empty.
     */
    public final Bitmap a(double time) {
        Iterator iterator = this.e.iterator();

        a_2 range;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            range = (a_2) iterator.next();
        } while (!(time >= range.a) || !(time <= range.b) || !this.d.containsKey(range.d));

        HashMap cache = this.d;
        String key = range.d;
        Bitmap bitmap = (Bitmap) cache.get(key);
        b crop = range.c;
        // The crop fields go to createBitmap as x, y, width and height, producing a new cropped
        // bitmap; with no crop the cached bitmap itself is returned.
        return crop != null ? Bitmap.createBitmap(bitmap, crop.a, crop.b, crop.c, crop.d) : bitmap;
    }

    @Override
    public final void E(PlaylistItemEvent playlistItemEvent) {
        List mediaTracks = playlistItemEvent.c.a();
        // Until d is filled again, a() returns null for every time, because it skips ranges whose
        // image key is not in d.
        this.d.clear();
        Iterator iterator = mediaTracks.iterator();

        while (iterator.hasNext()) {
            Caption caption = (Caption) iterator.next();
            if (caption.a() == CaptionType.THUMBNAILS) {
                // If an item has several thumbnail tracks, c ends up holding the URL of the last
                // one.
                this.c = caption.b;
                if (com.jwplayer.b.a.d_2.b == null) {
                    com.jwplayer.b.a.d_2.b = Volley.newRequestQueue(this.b);
                }
                com.jwplayer.b.a.d_2.b.add(new StringRequest(this.c, new N.a_2(this), new N.a_2(this)));
            }
        }
    }
}
