// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): the event types a listener can be added for.
package com.jwplayer.pub.api.events;

public enum EventType {
    READY, SETUP_ERROR, PLAY, PAUSE, BUFFER, IDLE, COMPLETE, ERROR, FIRST_FRAME, TIME, PLAYLIST_ITEM, FULLSCREEN,
    AD_PLAY, AD_PAUSE, AD_COMPLETE, AD_SKIPPED, AD_ERROR, AD_REQUEST, AD_IMPRESSION
}
