// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): the player's state.
package com.jwplayer.pub.api;

public enum PlayerState { IDLE, BUFFERING, PLAYING, PAUSED, COMPLETE, ERROR }
