/*
 * Volley callbacks for a WebVTT thumbnail track. On success the text is scanned cue by cue, and
 * each cue becomes a range holding parsed start and end times, an optional crop rectangle and an
 * image URL. The list replaces the track's field e. Then each distinct image URL is requested once
 * through a request queue that is created on first use, with a ThumbnailResponseListener for that
 * URL. On failure, only an error naming the track URL is logged.
 */
package com.jwplayer.thumbnails;

import android.util.Log;

import androidx.compose.ui.graphics.h_2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.jwplayer.setup.d_2;
import com.jwplayer.thumbnails2.c;

import java.util.ArrayList;

/// onResponse(str) is the WebVTT parser. Parses cue blocks with
/// "-->" timestamps, "#xywh=" crop regions, builds the range list,
/// then starts image fetches via ThumbnailResponseListener.
/// onErrorResponse(volleyError) logs "Error loading webVttData for: ".
public final class WebVttLoadListener implements Response.Listener, Response.ErrorListener {
    /**
     * In this class c is read as the VTT URL, b as the context for the request queue, and e
     * receives the parsed ranges.
     */
    public final c track;

    public WebVttLoadListener(c track) {
        this.track = track;
    }

    @Override
    public void onResponse(final Object o) {
        final String webVttData = (String)o;
        final String thumbnailUrl = track.c;
        final ArrayList<com.jwplayer.e.a_2> list = new ArrayList<>();

        // A working copy that is cut down after each cue, so the next indexOf finds the following
        // arrow.
        String substring = webVttData.substring(0);
        while (true) {
            final int index = substring.indexOf("-->");
            if (index == -1) {
                break;
            }
            // The start time runs from the last newline before the arrow, or from the start of the
            // text for the first line. For example, "00:00.000 --> 00:05.000" trims to the start
            // "00:00.000".
            int j = substring.lastIndexOf('\n', index);
            if (j == -1) {
                j = 0;
            }
            // index2 is the newline that ends the timing line. The end time is the trimmed text
            // between the arrow and that newline.
            final int index2 = substring.indexOf('\n', index);
            final String substring2 = substring.substring(j, index);
            final String substring3 = substring.substring(index + 3, index2);
            final String trim = substring2.trim();
            final String trim2 = substring3.trim();
            final double parseTimestamp = com.jwplayer.e.d_2.a(trim);
            final double parseTimestamp2 = com.jwplayer.e.d_2.a(trim2);
            // The line after the timing line names the image, optionally with a crop region
            final int index3 = substring.indexOf('\n', index2 + 1);
            String substring4;
            // When the image line is the last line, it runs to the end of the text.
            if (index3 == -1) {
                substring4 = substring.substring(index2, substring.length());
            } else {
                substring4 = substring.substring(index2, index3);
            }
            final String trim3 = substring4.trim();
            final int index4 = trim3.indexOf("#xywh=");
            // Without a crop region, the whole line is an image name; a relative name is resolved
            // against the directory of the track URL. For example, "dir/thumbs.vtt" with "a.jpg"
            // gives "dir/a.jpg".
            if (index4 == -1) {
                final String substring5 = thumbnailUrl.substring(0, thumbnailUrl.lastIndexOf('/'));
                list.add(new com.jwplayer.e.a_2(parseTimestamp, parseTimestamp2, null, trim3.contains("://") ? trim3 : substring5 + "/" + trim3));
            }
            else {
                final com.jwplayer.e.b thumbnailCoordinate = new com.jwplayer.e.b();
                final int index5 = trim3.indexOf('\n', index4);
                int length;
                if (index5 == -1) {
                    length = trim3.length();
                }
                else {
                    length = index5;
                }
                // The four comma-separated integers after "#xywh=" fill a to d in order. For
                // example, "sprite.jpg#xywh=0,90,160,90" gives a=0, b=90, c=160, d=90. Fewer than
                // four values, or a value that is not a number, throws.
                final String[] split = trim3.substring(index4 + 6, length).split(",");
                thumbnailCoordinate.a = Integer.parseInt(split[0]);
                thumbnailCoordinate.b = Integer.parseInt(split[1]);
                thumbnailCoordinate.c = Integer.parseInt(split[2]);
                thumbnailCoordinate.d = Integer.parseInt(split[3]);
                
                final String substring6 = trim3.substring(0, index4);
                // The image name is the trimmed text before "#xywh=", joined to the track
                // directory with "/" when relative.
                final String substring8 = substring6.substring(substring6.lastIndexOf('\n') + 1, index4);
                final String substring9 = thumbnailUrl.substring(0, thumbnailUrl.lastIndexOf('/'));
                list.add(new com.jwplayer.e.a_2(parseTimestamp, parseTimestamp2, thumbnailCoordinate, substring8.trim().contains("://") ? substring8.trim() : h_2.s(substring9, "/", substring8.trim())));
            }
            // Drops the text up to the end of the image line so the next pass starts at the
            // following cue. The search starts at index2 so an identical earlier string is not
            // matched.
            substring = substring.substring(substring.indexOf(trim3, index2) + trim3.length());
        }
        // The ranges are stored in cue order before any fetch starts.
        track.e = list;
        final ArrayList<String> list2 = new ArrayList<>();
        // Keeps each distinct d value of the ranges once, in first-seen order, and each is used
        // below as an image request URL. For example, the values a, a, b give two requests.
        for (final com.jwplayer.e.a_2 thumbnailRange : (ArrayList<com.jwplayer.e.a_2>) track.e) {
            if (!list2.contains(thumbnailRange.d)) {
                list2.add(thumbnailRange.d);
            }
        }
        for (final String s : list2) {
            // The queue is created on first use and kept in the static d_2.b, so later tracks
            // reuse it.
            if (d_2.b == null) {
                d_2.b = Volley.newRequestQueue(track.b);
            }
            // The listener gets the same URL, so the result can be stored under it.
            d_2.b.add(new ImageRequest(s, new ThumbnailResponseListener(track, s), null, new ThumbnailResponseListener(track, s)));
        }
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // Only the failure is logged. Field e keeps its previous value and no images are
        // requested.
        Log.e("JWPlayer", "Error loading webVttData for: " + track.c);
    }
}
