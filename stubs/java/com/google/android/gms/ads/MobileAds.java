// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served on Maven Central): the SDK entry point. Initialisation reports every adapter ready at once, with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean appMuted;
    private static float appVolume = 1f;

    private MobileAds() {}

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) return;
        InitializationStatus status = () -> Collections.<String, AdapterStatus>emptyMap();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    public static void setAppMuted(boolean muted) { appMuted = muted; }

    public static void setAppVolume(float volume) { appVolume = volume; }

    public static RequestConfiguration getRequestConfiguration() { return requestConfiguration; }

    public static void setRequestConfiguration(RequestConfiguration configuration) { requestConfiguration = configuration; }

    public static void registerWebView(WebView webView) {}

    /** No inspector here: the listener hears at once that it closed. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        if (listener != null) listener.onAdInspectorClosed(null);
    }

    /** No debug menu here: a toast names the ad unit whose menu was asked for. */
    public static void openDebugMenu(Context context, String adUnitId) {
        Toast.makeText(context, "Ads debug menu: " + adUnitId, Toast.LENGTH_SHORT).show();
    }
}
