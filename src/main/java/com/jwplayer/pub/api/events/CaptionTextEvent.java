package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

import java.util.ArrayList;

/**
 * Player event carrying a list of captions; getCaptions returns the same list reference given to
 * the constructor.
 */
public class CaptionTextEvent extends Event {
    private final ArrayList captions;

    public CaptionTextEvent(JWPlayer player, ArrayList captions) {
        super(player);
        this.captions = captions;
    }

    public ArrayList getCaptions() {
        return captions;
    }
}
