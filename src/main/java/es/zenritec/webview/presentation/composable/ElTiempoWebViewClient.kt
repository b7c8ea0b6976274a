/*
 * Handles WebView page events and passes results back into WebViewViewModel. When a page finishes,
 * a new DidomiScriptRunner goes to the view model's didomiContract, the page is marked loaded only
 * if currentUrl is non-empty, and the loader is hidden. A host-lookup failure on a valid host
 * posts an error whose action shares. Link loads are routed by scheme, toolbar type and host: they
 * are loaded in place, consumed, sent to a fallback URL, or handed to screenFlow as external
 * navigation.
 */
package es.zenritec.webview.presentation.composable

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.presentation.composable.component.WrapperWebViewClient
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.webview.presentation.WebViewViewModel
import es.zenritec.webview.utils.isValidHost

import java.net.URI

internal class ElTiempoWebViewClient(val viewModel: WebViewViewModel) :
    WrapperWebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Exceptions from the view model calls are recorded to Crashlytics and not rethrown, so a
        // failure before hideLoader leaves the loader showing.
        try {
            // didomiContract.whenReady decides when the runner is invoked, and a fresh runner is
            // built for each finished page.
            viewModel.didomiContract.whenReady(DidomiScriptRunner(this, view))
            viewModel.isLoaded = viewModel.currentUrl.isNotEmpty()
            viewModel.hideLoader()
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        e: WebResourceError?,
    ) {
        super.onReceivedError(view, request, e)
        if (e != null) {
            val errorCode = e.errorCode
            val host = request?.url?.host
            // Only DNS failures (ERROR_HOST_LOOKUP) on hosts that pass isValidHost post an error;
            // other error codes and requests with no host are ignored.
            if (host != null && host.isValidHost() && errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                // The screen name comes from the analytics structure and falls back to an empty
                // string if any part is null; the trailing lambda calls shareAction.
                viewModel.postError(
                    viewModel.getAnalyticsStructure()?.displayModel?.screenName.orEmpty(),
                    BaseError.EmptyError,
                    true,
                ) {
                    viewModel.shareAction()
                }
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        when {
            url.startsWith("intent://") -> {
                val fallbackUrl = try {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)?.getStringExtra("browser_fallback_url")
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    null
                }
                return if (fallbackUrl != null) {
                    view.loadUrl(fallbackUrl)
                    true
                } else {
                    false
                }
            }
            url.startsWith("whatsapp") -> {
                try {
                    // getPackageInfo throws NameNotFoundException when WhatsApp is not installed,
                    // so control skips startActivity and shows the snackbar instead.
                    val packageManager: PackageManager? = view.context?.packageManager
                    packageManager?.getPackageInfo(
                        "com.whatsapp",
                        PackageManager.GET_ACTIVITIES,
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    view.context.startActivity(intent)
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    Snackbar.make(view, "generic error", Snackbar.LENGTH_INDEFINITE).show()
                }
                // WhatsApp URLs are always consumed, whether or not the activity started.
                return true
            }
            // With the ReportBugs or SendFeedback toolbar, any other URL falls through to return
            // false and loads inside the WebView.
            viewModel.uiState.value.toolbarType in listOf(ToolbarType.ReportBugs, ToolbarType.SendFeedback) -> Unit
            else -> {
                val flow = viewModel.screenFlow
                // A URL that URI cannot parse counts as an invalid host, so it is sent to external
                // navigation below.
                val validHost = try {
                    val host: String? = URI(url).host
                    host != null && host.isValidHost()
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    false
                }
                if (validHost) {
                    with(url) {
                        when {
                            // Video links are consumed, so nothing loads for them.
                            contains("playVideoBC") || contains("playVideoURL") -> return true
                            url.contains("zenritec.es") && url != "https://www.zenritec.es/" -> Unit
                            else -> {
                                try {
                                    // If setting the flow throws, the code falls through to return
                                    // false and the WebView loads the URL.
                                    flow.value = ScreenFlowStatus.CommonFlow.NavigateToExternal(url)
                                    return true
                                } catch (e: Exception) {
                                    // Navigation failed, the WebView loads the page itself
                                }
                            }
                        }
                    }
                } else {
                    // Unknown or unparsable hosts are opened outside the WebView
                    flow.value = ScreenFlowStatus.CommonFlow.NavigateToExternal(url)
                    return true
                }
            }
        }
        return false
    }
}
