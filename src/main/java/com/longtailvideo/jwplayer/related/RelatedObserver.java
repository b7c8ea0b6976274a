/*
 * An interface with no methods; RelatedController implements it as a marker.
 */
package com.longtailvideo.jwplayer.related;

public interface RelatedObserver {
}
