package org.norvevik.g.tasks;

/** Told when a {@link Task} was canceled. */
public interface OnCanceledListener {
    void onCanceled();
}
