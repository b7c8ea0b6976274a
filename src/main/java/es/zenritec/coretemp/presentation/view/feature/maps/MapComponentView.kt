package es.zenritec.coretemp.presentation.view.feature.maps

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.touch.TouchClickListener
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.extensions.toJsInterfaceName
import es.zenritec.coretemp.presentation.model.display.map.MapResponseType
import timber.log.Timber

/**
 * Each subclass object keeps its own tag-to-WebView cache.
 */
abstract class MapComponentView {
    private val webViews = LinkedHashMap<String, WebView>()

    /**
     * Creates a new web view if it has not been created before.
     * WebView is a reusable Android WebView.
     * @param tag Map's unique identifier.
     * @param context Map's context.
     * @param responseCallback Map's response callback.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun createMap(
        tag: String,
        context: Context,
        zoomEnabled: Boolean,
        responseCallback: (MapResponseType) -> Unit,
        loadUrlLogic: () -> Unit,
        onTouchListener: (() -> Unit)? = null
    ) {
        Timber.tag("Map").d("Create map $tag")
        try {
            val webView: WebView? = getWebView(tag)
            // On a cache hit the view is only detached from its old parent so the caller can
            // attach it again; earlier settings, callbacks and the loaded page are kept, and
            // loadUrlLogic does not run.
            if (webView == null) {
                WebView(context).apply {
                    setOnTouchListener(TouchClickListener(zoomEnabled, onTouchListener))

                    settings.setSupportZoom(zoomEnabled)
                    settings.javaScriptEnabled = true
                    settings.loadsImagesAutomatically = true
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    webChromeClient = WebChromeClient()

                    addJavascriptInterface(
                        WebAppInterface(tag, responseCallback),
                        "android".toJsInterfaceName()
                    )
                    // Cached before loadUrlLogic runs so that code can reach the view via
                    // getWebView(tag).
                    webViews[tag] = this
                    loadUrlLogic.invoke()
                }
            } else {
                ((webView.parent) as? ViewGroup)?.removeView(webView)
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Returns a web view for a specific [tag]
     * @param tag Map's unique identifier
     */
    fun getWebView(tag: String): WebView? = webViews[tag]

    /**
     * Removes the web view associated with a unique [tag].
     * @param tag Map's unique identifier
     */
    fun removeMap(tag: String) {
        Timber.tag("Map").d("Remove map $tag")
        try {
            // If destroy throws, the entry stays in the cache.
            webViews[tag]?.destroy()
            webViews.remove(tag)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * No-op when no view is cached for tag; jsonArguments is inserted raw as the call's argument.
     */
    fun dispatchEvent(tag: String, jsEvent: String, jsonArguments: String) {
        val webView = getWebView(tag)
        webView?.evaluateJavascript("mapControllers['$jsEvent']($jsonArguments)", null)
    }
}
