/*
 * Marker interface with no members; c implements it.
 */
package com.longtailvideo.jwplayer.license;

public interface e {

}
