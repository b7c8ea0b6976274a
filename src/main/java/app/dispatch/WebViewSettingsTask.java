/*
 * Runnable that applies exactly one WebView setting, chosen by mode, on each run. Running it again
 * repeats the same setting. Mode is fixed at construction, and any value outside 0 to 4 gives the
 * media-playback setting.
 */
package app.dispatch;

import android.view.View;

/// Configures a WebView; the mode picks the setting.
///
/// 0: setLayerType(LAYER_TYPE_HARDWARE, null)
/// 1: setJavaScriptEnabled(true)
/// 2: setDomStorageEnabled(true)
/// 3: setHorizontalScrollBarEnabled(false)
/// 4: setVerticalScrollBarEnabled(false)
/// other: setMediaPlaybackRequiresUserGesture(false)
public final class WebViewSettingsTask implements Runnable {
    public final int mode;
    public final com.longtailvideo.jwplayer.f.d.b webView;

    public WebViewSettingsTask(com.longtailvideo.jwplayer.f.d.b webView, int mode) {
        this.mode = mode;
        this.webView = webView;
    }

    @Override
    public void run() {
        // Example: mode 2 turns DOM storage on, and mode 7 or -1 both land in default, letting
        // media play without a user gesture.
        switch (mode) {
            case 0:
                // A null paint is passed, so the hardware layer uses default paint.
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                break;
            case 1:
                webView.getSettings().setJavaScriptEnabled(true);
                break;
            case 2:
                webView.getSettings().setDomStorageEnabled(true);
                break;
            case 3:
                webView.setHorizontalScrollBarEnabled(false);
                break;
            case 4:
                webView.setVerticalScrollBarEnabled(false);
                break;
            default:
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                break;
        }
    }
}
