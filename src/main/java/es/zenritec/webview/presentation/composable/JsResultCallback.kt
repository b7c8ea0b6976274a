package es.zenritec.webview.presentation.composable

import android.webkit.ValueCallback
import timber.log.Timber

/**
 * Receives what the consent script evaluated in the web view returns; the page needs nothing
 * back, so the value is only logged.
 */
internal class JsResultCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Timber.tag("webview").d("didomi script result: %s", value)
    }
}
