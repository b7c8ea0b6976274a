// Stand-in for the JW Player Android SDK public API (com.jwplayer:jwplayer-core, not served on Maven Central): the base of every event listener.
package com.jwplayer.pub.api.events.listeners;

public interface EventListener {
}
