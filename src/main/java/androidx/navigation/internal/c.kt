/*
 * Dispatches one function type to four behaviours selected by b over five captured values, with
 * each branch casting them to what it needs. Branch 0 forwards to a navigation controller helper.
 * Branch 1 builds and configures a WebView from a Context and records it in the web view state.
 * Branch 2 adds related video rows to a lazy list, and any other b sets up ad parameters for a
 * days-hour slot once per position. The secondary constructor always selects branch 2.
 */
package androidx.navigation.internal

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.composable.component.WebViewState
import es.zenritec.core.presentation.composable.component.WrapperWebChromeClient
import es.zenritec.core.presentation.composable.component.WrapperWebViewClient
import es.zenritec.core.presentation.model.AdsInfo
import es.zenritec.tide.presentation.PropertySelector
import es.zenritec.video.presentation.composable.RelatedVideosContentType
import es.zenritec.video.presentation.composable.RelatedVideosIdentity
import es.zenritec.video.presentation.composable.RelatedVideosItemContent
import es.zenritec.video.presentation.composable.RelatedVideosKey
import es.zenritec.weather.presentation.model.DaysHourAdsDisplayModel
import kotlin.jvm.internal.Ref

/**
 * Function object that runs one of several callbacks, chosen by [b],
 * over the captured values [c], [d], [e], [f] and [g].
 */
class c(
    val c: Any?,
    val d: Any?,
    val e: Any?,
    val f: Any?,
    val g: Any?,
    val b: Int
) : (Any?) -> Any? {

    /**
     * Takes the list before the list state but passes them swapped, so c becomes the LazyListState
     * and d the list, matching the casts in branch 2.
     */
    constructor(
        d: List<*>,
        c: LazyListState,
        e: Function1<*, *>,
        f: MutableIntState,
        g: MutableIntState
    ) : this(c, d, e, f, g, 2)

    override fun invoke(value: Any?): Any? {
        return when (b) {
            // Captured values are passed through in order, with the invoke argument as the final
            // back stack entry.
            0 -> NavControllerImpl.i(
                c as Ref.BooleanRef,
                d as List<NavBackStackEntry>,
                e as Ref.IntRef,
                f as NavControllerImpl,
                g as Bundle?,
                value as NavBackStackEntry
            )
            1 -> {
                val context = value as Context
                val webview = WebView(context)
                // The creation callback runs before layout params, saved state and clients are
                // applied, so any chrome or view client it sets is replaced by f and g below.
                val onCreated = c as ((WebView) -> Unit)?
                onCreated?.invoke(webview)
                // Saved view state in e, when non-null, is restored right after the layout params
                // are set.
                webview.layoutParams = d as FrameLayout.LayoutParams
                (e as WebViewState).viewState?.let { webview.restoreState(it) }
                webview.webChromeClient = f as WrapperWebChromeClient
                webview.webViewClient = g as WrapperWebViewClient
                // Storing the WebView in e's state gives other holders of that state the same
                // instance; the WebView is also returned as this branch's result.
                e.webView.value = webview
                return webview
            }
            2 -> {
                val scope = value as LazyListScope
                val items = d as List<*>
                val identity = PropertySelector(7)
                val lazyListState = c as LazyListState
                val onItemClick = e as ((Any?) -> Unit)
                val playingYoutubeIndex = f as MutableIntState
                val playerState = g as MutableIntState
                // One item per list element. Keys and content types are derived per index from the
                // same list, and each row's content gets the list state, the click handler and
                // both int states.
                scope.items(
                    count = items.size,
                    key = RelatedVideosKey(identity, items),
                    contentType = RelatedVideosContentType(RelatedVideosIdentity, items),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        RelatedVideosItemContent(items, lazyListState, onItemClick, playingYoutubeIndex, playerState)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            else -> {
                val wrapper = value as AdManagerAdViewLayout
                val daysHourViewModel = d as DaysHourAdsDisplayModel
                val currentAdsInfoMap = c as MutableMap<Any?, Any?>
                val position = daysHourViewModel.adPosition
                // Entries are keyed by the model's ad position; a missing entry and one without a
                // loaded ad view both count as needing setup.
                val adsInfo = currentAdsInfoMap[position] as AdsInfo?
                val adView = adsInfo?.adView?.adView
                // Only set up an ad for this position when none has been loaded yet
                if (adView == null) {
                    // Parameters combine fields of d with the captured content string e and the
                    // targeting map f.
                    val adsParamDisplayModel = AdsParamDisplayModel(
                        adUnit = daysHourViewModel.adUnit,
                        content = e as String,
                        keyValues = daysHourViewModel.size,
                        section = daysHourViewModel.adPosition.toString(),
                        slotPosition = daysHourViewModel.contentUrl,
                        extendedTargeting = f as Map<String, String>
                    )
                    val currentAdsInfo = AdsInfo(wrapper, adsParamDisplayModel)
                    val clickListener = g as ((Any?) -> Unit)?
                    clickListener?.invoke(Pair(wrapper, adsParamDisplayModel))
                    // The callback g, when set, has already received the wrapper and the new
                    // parameters. For example, with position 3 holding an ad view and position 5
                    // missing, only 5 gets a new entry, while 3 is left untouched.
                    currentAdsInfoMap[position] = currentAdsInfo
                }
                Unit
            }
        }
    }
}
