package org.norvevik.g.utils;

/** A conversion of one value of the wrapper layer into another, as the wrappers' conversion helpers take it. */
public interface Function<T, R> {
    R apply(T item);
}
