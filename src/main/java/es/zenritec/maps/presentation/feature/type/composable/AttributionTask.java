/*
 * Runnable that completes a map's start-up for the web client it holds. It uses the client's key
 * as the map id to find the web view, shows that view, dispatches an "attribution" event to the
 * same map and then calls onMapReady on the client's view model. Every step runs inside one try
 * block, so a failure is recorded to Crashlytics rather than thrown to the caller.
 */
package es.zenritec.maps.presentation.feature.type.composable;

import android.webkit.WebView;

import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;

import es.zenritec.coretemp.presentation.extensions.ViewExtensionKtKt;
import es.zenritec.coretemp.presentation.view.feature.maps.CustomPoiMap;
import es.zenritec.coretemp.presentation.view.feature.maps.MapComponentView;

public final class AttributionTask implements Runnable {
    /**
     * The source of both the map id and the view model that run() uses.
     */
    public final PoiMapWebViewClient webViewClient;

    public AttributionTask(PoiMapWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PoiMapWebViewClient webViewClient = this.webViewClient;
        String mapId = webViewClient.getKey();
        try {
            MapComponentView mapComponentView = CustomPoiMap.INSTANCE;
            WebView webView = mapComponentView.getWebView(mapId);
            // The view is shown only when the map component returns one. The event and the ready
            // call still run when it returns null.
            if (webView != null) {
                ViewExtensionKtKt.makeVisible(webView);
            }
            mapComponentView.dispatchEvent(mapId, "attribution", "[\"\"]");
            webViewClient.getViewModel().onMapReady();
        } catch (Exception e) {
            // If the lookup or the dispatch throws, onMapReady is skipped and only the exception
            // is recorded.
            FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(e);
        }
    }
}
