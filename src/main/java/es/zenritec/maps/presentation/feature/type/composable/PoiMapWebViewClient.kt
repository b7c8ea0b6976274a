/*
 * Handles events from a POI map WebView on behalf of PoiMapViewModel. When a page finishes, an
 * AttributionTask for this client is posted to the main looper with a one-second delay. A
 * host-lookup failure is handled only while the view model has no load error: it flags the error
 * and hides the WebView registered under key. Every link navigation is taken over. The selected
 * POI is first handed to the optional callback, then the page-loaded flag is cleared and the URL
 * is routed through the view model.
 */
package es.zenritec.maps.presentation.feature.type.composable

import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.view.feature.maps.CustomPoiMap
import es.zenritec.maps.presentation.feature.type.PoiMapViewModel

import timber.log.Timber

class PoiMapWebViewClient(
    val viewModel: PoiMapViewModel,
    val key: String,
    private val callback: ((MapPoiDisplayModel?) -> Unit)?
) : WebViewClient() {
    /**
     * The handler is bound to the main looper, so the delayed attribution task runs on the UI
     * thread.
     */
    private val handler : Handler = Handler(Looper.getMainLooper())

    override fun onPageFinished(mView: WebView?, url: String?) {
        super.onPageFinished(mView, url)
        handler.let {
            it.postDelayed(
                AttributionTask(this),
                ATTRIBUTION_DELAY
            )
        }
    }

    companion object {
        /**
         * Only host lookup failures count as load errors; other error codes are ignored.
         */
        private const val CODE = WebViewClient.ERROR_HOST_LOOKUP
        private const val ATTRIBUTION_DELAY = 1000L
    }

    override fun onReceivedError(mView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(mView, request, error)
        error?.let {
            // The hasLoadError check means a failure is not handled again while a load error is
            // already recorded.
            if (!viewModel.hasLoadError && it.errorCode == CODE) {
                // The catch block logs to Timber and Crashlytics; the failing steps are not repeated.
                try {
                    viewModel.onLoadError()
                    CustomPoiMap.getWebView(key)?.setGone()
                } catch (e: Exception) {
                    Timber.tag("WebView").e(e)
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        callback?.invoke(viewModel.selectedPoi)
        viewModel.isPageLoaded = false
        viewModel.navigateToUri(request?.url?.toString() ?: "")
        // Returning true stops the WebView from loading the URL itself.
        return true
    }
}
