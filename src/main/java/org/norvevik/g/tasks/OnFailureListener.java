package org.norvevik.g.tasks;

/** Receives the exception of a failed {@link Task}. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
