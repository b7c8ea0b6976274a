/*
 * Holds a Handler on the main thread and a runnable that calls b() and c(false) on the overlay and
 * then sets visible to true. A0 cancels any pending post of that runnable, and B0 drops the
 * handler and the overlay.
 */
package com.jwplayer.ui.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public final class DelayedHideViewModel extends c {
    public final com.jwplayer.b.f controller;
    public com.jwplayer.ui.b_2 overlay;
    public final MutableLiveData visible = new MutableLiveData();
    public Handler handler;
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public final void run() {
            DelayedHideViewModel.this.overlay.b();
            DelayedHideViewModel.this.overlay.c(false);
            DelayedHideViewModel.this.visible.setValue(true);
        }
    };

    public DelayedHideViewModel(com.jwplayer.b.f controller, com.jwplayer.ui.b_2 overlay, com.longtailvideo.jwplayer.f.a.a.f eventBus) {
        super(eventBus);
        this.controller = controller;
        this.overlay = overlay;
        // Bound to the main looper so the runnable runs on the UI thread, where LiveData.setValue
        // must be called.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void A0() {
        super.A0();
        // The null check is needed because B0 clears handler, so calling A0 after B0 does nothing.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.hideRunnable);
        }
    }

    @Override
    public final void B0() {
        super.B0();
        // Once overlay is null, the runnable must no longer run, because run() dereferences
        // overlay.
        this.handler = null;
        this.overlay = null;
    }
}
