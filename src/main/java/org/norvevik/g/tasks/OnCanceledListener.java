package org.norvevik.g.tasks;

/** Told when a {@link Task} is canceled before it completes. */
public interface OnCanceledListener {
    void onCanceled();
}
