/*
 * Class implementing n_2 that adds no members of its own.
 */
package com.longtailvideo.jwplayer.f;

public final class o_2 implements n_2 {
}
