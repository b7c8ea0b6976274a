/*
 * Parses HLS playlist tags. The regexes capture the #EXTINF duration, the DATERANGE attributes and
 * the PROGRAM-DATE-TIME value. a() finds where a segment ends, and b() turns a timestamp into a
 * Date, reading text without a zone as UTC.
 */
package com.longtailvideo.jwplayer.license;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class b {
    public static final Pattern a = Pattern  .compile("#EXTINF:([\\d\\.]+)\\b");
    public static final Pattern b = Pattern  .compile("#EXT-X-DATERANGE:(.+)");
    public static final Pattern c = Pattern.compile("#EXT-X-PROGRAM-DATE-TIME:(.+)");
    public static final TimeZone d = TimeZone.getTimeZone("UTC");
    public static final String e = "[.,]([\\d]{3})[\\d]*";
    public static double a(List<String> tags, int tagIndex, double currentOffset) {
        // If no #EXTINF follows, the default is one second past the offset.
        double segmentEnd = currentOffset + 1;
        // The loop starts at tagIndex itself, so an #EXTINF at that index is the one used.
        for (int i = tagIndex; i < tags.size(); i++) {
            String line = tags.get(i);

            if (!line.startsWith("#EXTINF")) {
                continue;
            }

            Matcher extinfMatcher = a.matcher(line);
            double extinfDuration = extinfMatcher.find() ? Double.parseDouble(extinfMatcher.group(1)) : 0;
            // With a currentOffset of 20 and a next tag of #EXTINF:6.0, the result is 26.0. A tag
            // with no matching number counts as 0.
            segmentEnd = currentOffset + extinfDuration;
            break;
        }
        return segmentEnd;
    }

    public static Date b(String startDateString) {
        // Cuts fractional seconds to three digits and turns a comma separator into a dot, so
        // :05,123456Z becomes :05.123Z. A fraction with fewer than three digits is left alone.
        final String secondsFractionTrimmed = startDateString.replaceAll(e, ".$1");
        final List<SimpleDateFormat> formats = new ArrayList<>();
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"));
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX"));
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        formats.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
        for (SimpleDateFormat dateFormat : formats) {
            dateFormat.setTimeZone(d);
        }
        // The first format that parses wins. parse(String) need not consume all of the text, so
        // the zone-less last format can accept leftovers that the others rejected. A null result
        // means no format matched.
        for (SimpleDateFormat dateFormat : formats) {
            try {
                return dateFormat.parse(secondsFractionTrimmed);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public interface a_2<T> {

    }
}
