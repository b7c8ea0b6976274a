/*
 * Lists player events, pairing each event name string with the listener interface class that
 * receives it; a() returns the name and b() returns the class.
 */
package com.jwplayer.d.a.a;

import com.longtailvideo.jwplayer.f.a.b.s;

/**
 * Enumeration of player events and an association to their corresponding listeners
 */
public enum b implements s {
    SEEK_RANGE            (a_2.b.class, "seekRange"),
    PLAYLIST_ITEM_TRANSITION(a_2.a_3.class, "playlistItemTransition");

    /**
     * Event name as a string, e.g. "seekRange" for SEEK_RANGE.
     */
    public final String b;
    public final Class c;

    b(Class cls, String eventName) {
        this.b = eventName;
        this.c = cls;
    }

    @Override
    public final String a() {
        return this.b;
    }

    @Override
    public final Class b() {
        return this.c;
    }
}
