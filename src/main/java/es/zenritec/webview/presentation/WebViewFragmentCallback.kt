/*
 * Turns one WebViewFragment into a one-argument function whose action is fixed by dispatch. With
 * 0, the value is read as a ToolbarType, and both ad views are hidden unless it is News. With any
 * other number, the value is read as an AnalyticsAppStructure, the screen view is tracked and the
 * default interstitial is shown.
 */
package es.zenritec.webview.presentation

import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.webview.databinding.WebViewFragmentBinding

// Callbacks of WebViewFragment, selected by [dispatch]
class WebViewFragmentCallback(
    private val fragment: WebViewFragment,
    private val dispatch: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (dispatch) {
            0 -> {
                val type = value as ToolbarType
                if (type != ToolbarType.News) {
                    (fragment.binding as WebViewFragmentBinding).adShadow.setGone()
                    (fragment.binding as WebViewFragmentBinding).adView.setGone()
                }
            }
            else -> {
                fragment.trackScreenView(value as AnalyticsAppStructure)
                // Runs after tracking, so the screen view is recorded before the interstitial is
                // requested.
                BaseFragment.showDefaultInterstitial(fragment)
            }
        }
    }
}
