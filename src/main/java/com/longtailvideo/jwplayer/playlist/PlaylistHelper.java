/*
 * Declares an empty final class with no fields or methods.
 */
package com.longtailvideo.jwplayer.playlist;

public final class PlaylistHelper {
}
