/*
 * Handles ad errors for SkiViewModelCallback: logs the message, passes the event to its
 * eventReporter when one is set, and always asks the web player's IMA plugin to unblock content so
 * playback continues.
 */
package com.jwplayer.ima;

import android.util.Log;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

final class SkiViewModelCallback$1 implements AdErrorEvent.AdErrorListener {
    public final SkiViewModelCallback outer;

    public SkiViewModelCallback$1(SkiViewModelCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onAdError(AdErrorEvent event) {
        Log.e("IMADBG", "Ad Error: " + event.getError().getMessage());
        SkiViewModelCallback callback = this.outer;
        ReloadCallback reporter = callback.eventReporter;
        if (reporter != null) {
            reporter.onAdError(event);
        }

        callback.jsBridge.evaluate("playerInstance.plugins.imaPluginSdk.unblockContent();", true);
    }
}
