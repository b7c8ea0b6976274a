/*
 * Groups an empty static nested class a_2 that has no members.
 */
package com.longtailvideo.jwplayer.f;

public final class s {

    public static final class a_2 {}

}
