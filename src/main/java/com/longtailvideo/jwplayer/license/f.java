/*
 * Turns HLS date-range and program-date-time tags into events. A running offset starts at d and
 * grows by each #EXTINF duration. Each event starts at that offset and ends where b.a() places the
 * end of the next segment. Once the whole list is scanned, the events are handed to callback e on
 * the main looper.
 */
package com.longtailvideo.jwplayer.license;

import app.callbacks.DispatchListener;

import android.os.Handler;

import com.facebook.h_2;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.DateRangeEvent;
import com.jwplayer.pub.api.events.ProgramDateTimeEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

public final class f implements Runnable {

    public final List<String> b_4;
    public final JWPlayer c;
    public final double d;
    public final DispatchListener e;

    public f(List<String> tags, JWPlayer player, double startTime, DispatchListener callback) {
        this.b_4 = tags;
        this.c = player;
        this.d = startTime;
        this.e = callback;
    }


    @Override
    public void run() {
        double currentOffset = d;
        final ArrayList eventList = new ArrayList<>();
        for (int i = 0; i < b_4.size(); i++) {
            String tag = b_4.get(i);

            if (tag.startsWith("#EXTINF")) {
                Matcher extinfMatcher = b.a.matcher(tag);
                // For example, a d of 10 followed by #EXTINF:4 and #EXTINF:6 gives the next
                // DATERANGE a start of 20. If #EXTINF:5 then follows, that event ends at 25.
                double extinfDuration = extinfMatcher.find() ? Double.parseDouble(extinfMatcher.group(1)) : 0;
                currentOffset += extinfDuration;
            }

            if (tag.startsWith("#EXT-X-DATERANGE")) {
                // When the tag lacks ID, START-DATE or PLANNED-DURATION, the event gets the
                // current time, an empty id and -1.
                Date startDate = new Date();
                String id = "";
                double duration = -1;
                HashMap<String, String> dateRangeMap = new HashMap<>();
                Matcher dateRangeMatcher = b.b.matcher(tag);
                if (dateRangeMatcher.find()) {
                    // Splits only on commas followed by an even number of quotes, which are the
                    // commas outside quoted values, so ID="a,b" stays one parameter.
                    String[] tagParams = dateRangeMatcher.group(1).split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                    for (String param : tagParams) {
                        String[] paramArr = param.split("=(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                        String value = "";

                        if (paramArr.length > 1) {
                            // Strips one leading and one trailing quote. A parameter with no '='
                            // keeps an empty value.
                            value = paramArr[1].replaceAll("^\"", "").replaceAll("\"$", "");
                        }

                        // A repeated key overwrites its earlier entry in the map, and the id,
                        // start and duration locals also take the last occurrence.
                        dateRangeMap.put(paramArr[0], value);
                        if (paramArr[0].equals("ID")) {
                            id = value;
                        }
                        if (paramArr[0].equals("START-DATE")) {
                            startDate = b.b(value);
                        }
                        if (paramArr[0].equals("PLANNED-DURATION")) {
                            // A non-numeric value makes parseDouble throw, which ends run() before
                            // anything is posted.
                            duration = Double.parseDouble(value);
                        }
                    }
                }
                DateRangeEvent event = new DateRangeEvent(c,
                        dateRangeMap,
                        tag,
                        currentOffset,
                        b.a(b_4, i, currentOffset),
                        id,
                        startDate,
                        duration);
                eventList.add(event);
            }

            if (tag.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                Date parsedTime = new Date();
                Matcher programDateTimeMatcher = b.c.matcher(tag);
                if (programDateTimeMatcher.find()) {
                    String date = programDateTimeMatcher.group(1);
                    Date time = b.b(date);
                    // Keeps the current time when the value cannot be parsed.
                    if (time != null) {
                        parsedTime = time;
                    }
                }
                ProgramDateTimeEvent event = new ProgramDateTimeEvent(c, tag, currentOffset, b.a(b_4, i, currentOffset), parsedTime);
                eventList.add(event);
            }
        }

        // A Handler on the main looper makes the callback run on the main thread.
        final Handler mainHandler = new Handler(d_2.a());
        mainHandler.post(new h_2(23, e, eventList));
    }
}
