/*
 * Hosts a page in a toolbar fragment, identified either by a URL or by a POI id, and swaps between
 * a loading composable and the main WebViewScreen composable. Arguments are read into url during
 * onViewInflated, before any Compose content is set. The view model's uiState toolbarType controls
 * two things: which loading visual appears, and whether ad views are supplied. handleScreenFlow
 * handles loader events by toggling the two compose views and passes all other events to the base
 * class.
 */
package es.zenritec.webview.presentation

import android.view.LayoutInflater
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.composable.component.LoadingView
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setInvisible
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.webview.databinding.WebViewFragmentBinding
import es.zenritec.webview.presentation.composable.NewsWebViewShimmer
import es.zenritec.webview.presentation.composable.WebViewScreen

@AndroidEntryPoint(BaseToolbarFragment::class)
class WebViewFragment : Hilt_WebViewFragment<WebViewViewModel, WebViewFragmentBinding>() {

    override val bindingInflater = { inflater: LayoutInflater ->
        WebViewFragmentBinding.inflate(inflater)
    }

    // The flag is true when the value is a URL and false when it is a POI id
    override fun getInitialData(): Pair<String?, Boolean> {
        // Keys are checked in order, so urlParam beats url, which beats poiId. For example, a
        // bundle holding both url and poiId yields (url value, true). With no argument bundle at
        // all, the else branch returns (null, false).
        return when {
            arguments?.containsKey("urlParam") == true -> {
                Pair(arguments?.getString("urlParam", ""), true)
            }

            arguments?.containsKey("url") == true -> {
                Pair(arguments?.getString("url", ""), true)
            }

            else -> {
                Pair(arguments?.getString("poiId", ""), false)
            }
        }
    }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? {
        return viewModel.getAnalyticsStructure()
    }

    /**
     * This stays empty until loadUrlArguments runs, and it stays empty for POI screens.
     * getConfigAdsView reads it.
     */
    private var url: String = ""

    /**
     * Only News screens get a content key and ad views, and the key has its query string removed,
     * so "a/b?c=1" becomes "a/b". Every other toolbar type, or a missing binding, passes null for
     * all three.
     */
    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView(
        "news",
        if (viewModel.uiState.value.toolbarType == ToolbarType.News) url.substringBefore("?") else null,
        if (binding == null || viewModel.uiState.value.toolbarType != ToolbarType.News) null else binding?.adView,
        if (binding == null || viewModel.uiState.value.toolbarType != ToolbarType.News) null else binding?.adShadow
    )

    /**
     * These calls use binding!!, so they throw if a loader event arrives while the view binding is
     * null.
     */
    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        when (screenFlowStatus) {
            is ScreenFlowStatus.CommonFlow.ShowLoader -> {
                binding!!.composeView.setInvisible()
                binding!!.loadingComposeView.makeVisible()
            }
            is ScreenFlowStatus.CommonFlow.HideLoader -> {
                binding!!.loadingComposeView.setGone()
                binding!!.composeView.makeVisible()
            }
            else -> {
                super.handleScreenFlow(screenFlowStatus)
            }
        }
    }

    /**
     * Passes null to clear the activity's selected feature. It does nothing if the activity
     * doesn't implement MainListener.
     */
    fun detachListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        // This must run before composeView.setContent, because WebViewScreen takes url as it
        // stands when the content is composed.
        loadUrlArguments()
        binding!!.apply {
            loadingComposeView.apply {
                // Disposal is tied to the view lifecycle, so each composition is released whenever
                // the fragment's view is destroyed, even if the fragment survives.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    EltScreen {
                        // While toolbarType is null, the surface shows no loader. News gets the
                        // shimmer, and every other type gets the generic LoadingView.
                        val state = viewModel.uiState.collectAsStateWithLifecycle()
                        Surface(
                            color = getColorFromAttr(R.attr.defaultBackground),
                            contentColor = MaterialTheme.colors.onPrimary,
                            content = {
                                state.value.toolbarType?.let {
                                    if (it == ToolbarType.News) NewsWebViewShimmer(
                                    ) else {
                                        LoadingView(
                                            color = getColorFromAttr(R.attr.defaultBackground),
                                            contentColor = MaterialTheme.colors.onPrimary
                                        )
                                    }
                                }
                            }
                        )
                    }
                }
            }
            composeView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    EltScreen {
                        // The two callbacks are the same class, told apart only by the index 0 or
                        // 1.
                        WebViewScreen(
                            urlParam = url,
                            viewModel = viewModel,
                            onToolbarChange = WebViewFragmentCallback(this@WebViewFragment, 0),
                            onStructureChange = WebViewFragmentCallback(this@WebViewFragment, 1)
                        )
                    }
                }
            }
        }
    }

    fun loadUrlArguments() {
        // Uses the same urlParam-before-url precedence as getInitialData but ignores poiId.
        url = arguments?.getString("urlParam") ?: arguments?.getString("url") ?: ""
        if (url.isEmpty()) {
            url = ""
        }
    }

    /**
     * Requires a live binding; calling this before inflation or after the view is destroyed
     * throws.
     */
    override fun getToolbar(): BaseToolbar = binding!!.webviewToolbar

    override fun onResume() {
        super.onResume()
        // Interstitials are switched off on every resume while the delay flag holds. This fragment
        // never switches them back on.
        if (viewModel.isInterstitialDelayEnabled()) {
            interstitialInteractor.setInterstitialEnabled(false)
        }
    }
}
