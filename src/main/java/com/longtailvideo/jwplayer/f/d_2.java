/*
 * Turns player events into argument lists for the u_2 bridge. The quoted event name comes first,
 * text values are wrapped in single quotes, and numbers and the quality object are passed as text
 * without quotes.
 */
package com.longtailvideo.jwplayer.f;

import com.jwplayer.api.b.a.v;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import text.StringConcat;

public final class d_2 implements c_2 {


    public final u_2 a;
    public final v b = new v();

    public d_2(u_2 jsBridge) {
        this.a = jsBridge;
    }

    public void a(String player, double begin, double end) {
        String playerName = StringConcat.concat("'", player, "'");
        // String.valueOf gives 12.5 for 12.5 and 3.0 for 3, with no quotes around either.
        String beginValue = String.valueOf(begin);
        String endValue = String.valueOf(end);
        a.c("'seekableRangeChanged'", playerName, beginValue, endValue);
    }

    public void b(String player, h_2 state) {
        String playerName = StringConcat.concat("'", player, "'");
        // h_2.toString() lowercases the constant, so PLAYING is sent as 'playing'.
        String stateValue = StringConcat.concat("'", state.toString(), "'");
        a.b("'state'", playerName, stateValue);
    }

    public void c(String player, boolean auto, QualityLevel level, String label) {

        String isAuto = auto ? "auto" : "manual";
        String playerName = StringConcat.concat("'", player, "'");
        String automaticFlag = StringConcat.concat("'", isAuto, "'");
        // This value is left unquoted, unlike the other arguments.
        String qualityLevel = v.b(level).toString();
        String labelValue = StringConcat.concat("'", label, "'");
        a.d("'visualQuality'", playerName, automaticFlag, qualityLevel, labelValue);
    }

    public void d(String player) {
        String name = StringConcat.concat("'", player, "'");
        a.a("'seeking'", name);
    }
}
