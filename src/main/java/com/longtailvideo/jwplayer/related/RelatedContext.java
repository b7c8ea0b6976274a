/*
 * Links one RelatedController with its error reporter so that its feed response handlers can reach
 * both.
 */
package com.longtailvideo.jwplayer.related;

import com.longtailvideo.jwplayer.bridge.events.errors.ErrorReporter;

public final class RelatedContext {
    public ErrorReporter errorReporter;
    public RelatedController controller;
}
