package es.zenritec.webview.presentation.composable

import android.webkit.ValueCallback

/**
 * Receives the result of a script run in the web view; the Didomi script's result is not used.
 */
internal class JsResultCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) = Unit
}
