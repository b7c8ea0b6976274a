/*
 * Copies WebView page events into a shared WebViewState and WebViewNavigator. A page start resets
 * the state and marks it loading, a page finish marks it finished, resource errors are collected,
 * and history updates refresh the back and forward flags. Both properties are lateinit, so they
 * must be assigned before the client receives any callback.
 */
package es.zenritec.core.presentation.composable.component

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

open class WrapperWebViewClient : WebViewClient() {

    lateinit var state: WebViewState

    lateinit var navigator: WebViewNavigator

    /**
     * Final, so subclasses cannot skip the navigator update. The flags are read from the view on
     * every history change.
     */
    final override fun doUpdateVisitedHistory(
        view: WebView, url: String?, isReload: Boolean
    ) {
        super.doUpdateVisitedHistory(view, url, isReload)
        navigator.canGoBack = view.canGoBack()
        navigator.canGoForward = view.canGoForward()
    }

    final override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // Clearing the errors, title and favicon here stops values from the previous page from
        // carrying over, and loading restarts at progress 0.
        state.loadingState = LoadingState.Loading(0f)
        state.errors.clear()
        state.pageTitle = null
        state.favicon = null
        state.lastLoadedUrl = url
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState = LoadingState.Finished
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Errors without a WebResourceError are dropped, but a null request is still recorded.
        if (error != null) {
            state.errors.add(WebViewError(request, error))
        }
    }
}
