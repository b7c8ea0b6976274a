package org.norvevik.g.ads;

/** The size of an ad slot of the org.norvevik.g layer. */
public final class AdSize {
}
