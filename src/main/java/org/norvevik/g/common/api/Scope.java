package org.norvevik.g.common.api;

/** An access scope that an API client of the org.norvevik.g layer asks for. */
public final class Scope {
}
