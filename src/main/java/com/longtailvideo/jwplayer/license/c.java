/*
 * Class implementing marker interface e; it declares no members.
 */
package com.longtailvideo.jwplayer.license;

public final class c implements e {
}
