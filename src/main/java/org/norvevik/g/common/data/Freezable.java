package org.norvevik.g.common.data;

/** A data item that can be frozen into an immutable copy that outlives its buffer. */
public interface Freezable<T> {
    T freeze();
}
