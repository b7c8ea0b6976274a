/*
 * Converts a sideloaded Caption into a Media3 SubtitleConfiguration. The caption's string is
 * parsed as the URI, the id gets a "SIDELOADED" prefix, the MIME type is guessed from the URL
 * text, and selection flags and a label come from the caption.
 */
package com.longtailvideo.jwplayer.media;

import android.net.Uri;

import androidx.media3.common.MediaItem;

import com.jwplayer.api.b.a.h_2;
import com.jwplayer.pub.api.media.captions.Caption;

public final class CaptionMapper {
    public static final h_2 captionHelper = new h_2();

    public static MediaItem.SubtitleConfiguration toSubtitleConfiguration(Caption caption) {
        String captionUrl = caption.b;
        // A null URL becomes Uri.EMPTY instead of being passed to Uri.parse.
        Uri uri = captionUrl == null ? Uri.EMPTY : Uri.parse(captionUrl);
        captionHelper.getClass();
        // The MIME type comes from the first match anywhere in the URL, checked in the order vtt,
        // srt/txt, xml/dfxp. For example, "subs.srt?v=.vtt" yields text/vtt, and a URL matching
        // none of them yields an empty type.
        MediaItem.SubtitleConfiguration.Builder builder =
                new MediaItem.SubtitleConfiguration.Builder(uri)
                        .setId("SIDELOADED" + h_2.d(caption))
                        .setMimeType(
                                (captionUrl == null || captionUrl.isEmpty())
                                        ? ""
                                        : captionUrl.contains(".vtt")
                                                ? "text/vtt"
                                                : (captionUrl.contains(".srt")
                                                                || captionUrl.contains(".txt"))
                                                        ? "application/x-subrip"
                                                        : (captionUrl.contains(".xml")
                                                                        || captionUrl.contains(".dfxp"))
                                                                ? "application/ttml+xml"
                                                                : "");
        Boolean isDefault = caption.e;
        // A missing default flag counts as false.
        if (isDefault == null) {
            isDefault = false;
        }
        // Flag 1 is C.SELECTION_FLAG_DEFAULT and 4 is C.SELECTION_FLAG_AUTOSELECT, so non-default
        // captions remain eligible for automatic selection.
        MediaItem.SubtitleConfiguration.Builder labeledBuilder =
                builder.setSelectionFlags(isDefault.booleanValue() ? 1 : 4)
                        .setLabel(caption.d);
        return labeledBuilder.setLanguage(null).build();
    }
}
