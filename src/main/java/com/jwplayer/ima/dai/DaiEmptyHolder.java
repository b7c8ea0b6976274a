/*
 * Declares an empty final class that has no fields or methods.
 */
package com.jwplayer.ima.dai;

public final class DaiEmptyHolder {
}
