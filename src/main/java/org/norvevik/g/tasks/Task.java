/*
 * Completes once, with a result, an exception or a cancellation, and tells the listeners
 * registered for that outcome. Listeners added before completion are queued; on completion every
 * queued list is cleared. Listeners added afterwards are called only if the outcome matches. All
 * state is read and changed under the task's monitor.
 */
package org.norvevik.g.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of an asynchronous call of the org.norvevik.g wrappers. Listeners run on the main thread,
 * at once if the task has already completed.
 */
public class Task<TResult> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnCanceledListener> canceledListeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        // Success needs completion with neither an exception nor a cancellation, so a task
        // completed with a null result still counts as successful.
        return complete && exception == null && !canceled;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized TResult getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        // A listener added after completion with a different outcome is dropped without being
        // called.
        if (!complete) successListeners.add(listener);
        else if (exception == null && !canceled) post(() -> listener.onSuccess(result));
        return this;
    }

    public synchronized Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!complete) failureListeners.add(listener);
        else if (exception != null) post(() -> listener.onFailure(exception));
        return this;
    }

    public synchronized Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        if (!complete) canceledListeners.add(listener);
        else if (canceled) post(listener::onCanceled);
        return this;
    }

    /** Completes the task with a result; later calls are ignored. */
    public synchronized void setResult(TResult value) {
        // The first completion wins. For example, setResult after setException leaves the
        // exception in place and calls no success listener.
        if (complete) return;
        complete = true;
        result = value;
        for (OnSuccessListener<? super TResult> listener : successListeners) post(() -> listener.onSuccess(value));
        successListeners.clear();
        // All three lists are cleared, because their listeners can no longer fire.
        failureListeners.clear();
        canceledListeners.clear();
    }

    /** Completes the task with an exception; later calls are ignored. */
    public synchronized void setException(Exception e) {
        if (complete) return;
        complete = true;
        exception = e;
        for (OnFailureListener listener : failureListeners) post(() -> listener.onFailure(e));
        successListeners.clear();
        failureListeners.clear();
        canceledListeners.clear();
    }

    /** Completes the task as canceled; later calls are ignored. */
    public synchronized void setCanceled() {
        if (complete) return;
        complete = true;
        canceled = true;
        for (OnCanceledListener listener : canceledListeners) post(listener::onCanceled);
        successListeners.clear();
        failureListeners.clear();
        canceledListeners.clear();
    }

    private void post(Runnable runnable) {
        // On the main thread the listener runs at once, while the caller still holds the monitor.
        // From any other thread it is posted to the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else handler.post(runnable);
    }
}
