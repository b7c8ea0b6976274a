/*
 * Holds one window with its screen metadata, host and index until it runs. When run, it gives
 * SafeRunner.runSafely a ScreenRenderTask built from those values and a ScreenErrorHandler bound
 * to the same host.
 */
package com.microsoft.clarity.k;

import android.view.Window;

import com.microsoft.clarity.models.observers.ScreenMetadata;
import com.microsoft.clarity.tracing.SafeRunner;

public final class ScreenCaptureTask implements Runnable {
    public final ScreenCaptureHost owner;
    public final ScreenMetadata metadata;
    public final Window window;
    public final int index;

    public ScreenCaptureTask(ScreenCaptureHost host, ScreenMetadata metadata, Window window, int index) {
        this.owner = host;
        this.metadata = metadata;
        this.window = window;
        this.index = index;
    }

    @Override
    public final void run() {
        // The task passes itself as the render task's last argument, along with its own four
        // fields.
        SafeRunner.runSafely(new ScreenRenderTask(this.owner, this.metadata, this.window, this.index, this), new ScreenErrorHandler(this.owner), null, 26);
    }
}
