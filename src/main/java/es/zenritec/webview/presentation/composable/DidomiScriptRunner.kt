/*
 * A callable that, when invoked, gets the script from didomiContract.didomi in the view model and
 * evaluates it in the given WebView.
 */
package es.zenritec.webview.presentation.composable

import android.webkit.WebView

internal class DidomiScriptRunner(
    private val client: ElTiempoWebViewClient,
    private val webView: WebView,
) : () -> Unit {
    override fun invoke() = with(webView) {
        val script = client.viewModel.didomiContract.didomi.getJavaScriptForWebView()
        evaluateJavascript(script, JsResultCallback())
    }
}
