package es.zenritec.core.presentation.composable.component

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The state of a [WebView] composable: the url to load, and what the page reports back through
 * [WrapperWebViewClient] and [WrapperWebChromeClient] (loading progress, title, icon, errors).
 */
@Stable
class WebViewState(url: String) {
    /** The url the composable loads; a new value is loaded at once. */
    var url: String by mutableStateOf(url)

    /** The url of the page last started, which in-page navigation changes. */
    var lastLoadedUrl: String? by mutableStateOf(null)

    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)

    val isLoading: Boolean
        get() = loadingState !is LoadingState.Finished

    var pageTitle: String? by mutableStateOf(null)

    var favicon: Bitmap? by mutableStateOf(null)

    /** Errors of the current page; cleared when a page starts. */
    val errors: SnapshotStateList<WebViewError> = mutableStateListOf()

    var webView: WebView? by mutableStateOf(null)
}

/** Whether the web view can go back or forward in its history, kept by [WrapperWebViewClient]. */
@Stable
class WebViewNavigator {
    var canGoBack: Boolean by mutableStateOf(false)

    var canGoForward: Boolean by mutableStateOf(false)
}

/** An error that the web view reported for a request of the current page. */
data class WebViewError(val request: WebResourceRequest?, val error: WebResourceError)

/** Reports the page's progress, title and icon to the [WebViewState]. */
open class WrapperWebChromeClient : WebChromeClient() {
    /** Assigned by the [WebView] composable before the client is attached. */
    lateinit var state: WebViewState

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        state.pageTitle = title
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        state.favicon = icon
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // A finished page keeps its state; late progress reports do not turn it back to loading.
        if (state.loadingState is LoadingState.Finished) return
        state.loadingState = LoadingState.Loading(newProgress / 100f)
    }
}

@Composable
fun rememberWebViewState(url: String): WebViewState =
    remember { WebViewState(url) }.apply { this.url = url }

@Composable
fun rememberWebViewNavigator(): WebViewNavigator = remember { WebViewNavigator() }

/**
 * A platform WebView that loads [state]'s url. With [captureBackPresses] a back press goes back
 * in the page history while there is one. [onCreated] runs once on the new WebView, before the
 * first load.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    onCreated: (WebView) -> Unit = {},
    webViewClient: WrapperWebViewClient = remember { WrapperWebViewClient() },
    chromeClient: WrapperWebChromeClient = remember { WrapperWebChromeClient() },
) {
    val webView = state.webView

    BackHandler(captureBackPresses && navigator.canGoBack) {
        webView?.goBack()
    }

    LaunchedEffect(webView, state.url) {
        webView?.loadUrl(state.url)
    }

    webViewClient.state = state
    webViewClient.navigator = navigator
    chromeClient.state = state

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                onCreated(this)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                this.webChromeClient = chromeClient
                this.webViewClient = webViewClient
            }.also { state.webView = it }
        },
        modifier = modifier
    )

    DisposableEffect(Unit) {
        onDispose { state.webView = null }
    }
}
