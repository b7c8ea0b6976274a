package org.norvevik.g.tasks;

/** Receives the result of a successful {@link Task}. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
