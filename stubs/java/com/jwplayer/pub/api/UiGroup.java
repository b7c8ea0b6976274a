// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): a group of player controls.
package com.jwplayer.pub.api;

public enum UiGroup {
    OVERLAY, CONTROLBAR, CENTER_CONTROLS, NEXT_UP, ERROR, PLAYLIST, MENU, SETTINGS_MENU,
    SETTINGS_QUALITY_SUBMENU, SETTINGS_AUDIOTRACKS_SUBMENU, SETTINGS_CAPTIONS_SUBMENU,
    SETTINGS_PLAYBACK_SUBMENU, CASTING_MENU, CHAPTERS, ADS_CONTROL, PLAYER_CONTROLS_CONTAINER, LOGO_VIEW
}
