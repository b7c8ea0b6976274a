package com.longtailvideo.jwplayer.f;

public interface r {
}
