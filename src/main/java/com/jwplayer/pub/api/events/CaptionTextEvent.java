package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

import java.util.ArrayList;

/**
 * Event subclass built from the player that raised it.
 */
public class CaptionTextEvent extends Event {
    public CaptionTextEvent(JWPlayer player, ArrayList captions) {
        super(player);
    }
}
