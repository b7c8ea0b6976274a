/*
 * Three effect functions drive the comparator screen from its UI state and list scroll position,
 * reading and writing fields on the fragment. tooltipEffect shows, hides or creates the info
 * balloon under the toolbar's right icon. Dismissing the balloon writes false back to the view
 * model, which closes the loop. comparatorInfoEffect runs once data is loaded and sets up the
 * route, the ads and screen tracking. indexEffect feeds the first visible list index to
 * IndexCollector, which turns the scroll direction into the tooltip flag.
 */
package es.zenritec.compare.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.clima.weatherapp.R
import com.skydoves.balloon.ArrowOrientation
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.extensions.getActivityHeight
import es.zenritec.core.presentation.extensions.getDensity
import es.zenritec.core.presentation.extensions.getScaledHeight
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.createTooltip
import es.zenritec.coretemp.presentation.view.BaseFragment

internal fun tooltipEffect(
    uiState: State<CompareByDaysOrHoursViewModel.UiState>,
    fragment: CompareByDaysOrHoursFragment
) {
    // A false flag does nothing here, so an open balloon stays open; a true flag while the balloon
    // is already showing dismisses it, so true acts as a toggle.
    if (uiState.value.showInfoTooltip) {
        if (fragment.tooltipBalloon != null) {
            if (!fragment.tooltipBalloon!!.isShowing) {
                fragment.tooltipBalloon?.showAlignBottom(fragment.binding.compareSelectorToolbar.binding.baseToolbarOneRightIcon)
            } else {
                fragment.tooltipBalloon?.dismiss()
            }
        } else {
            val toolbar = fragment.binding.compareSelectorToolbar
            // Scaled activity height divided by screen density, falling back to 3 when
            // getScaledHeight returns null; for example, 2400 with density 3.0 gives 800.
            val layoutHeight =
                toolbar.context.getScaledHeight(
                    fragment.getActivityHeight()
                )?.let { height ->
                    (height.toInt() / toolbar.context.getDensity()).toInt()
                } ?: 3
            fragment.tooltipBalloon =
                toolbar.createTooltip(
                    R.layout.tooltip_compare_days_layout,
                    0.9f,
                    fragment.viewLifecycleOwner,
                    layoutHeight,
                    arrowOrientation = ArrowOrientation.TOP
                )
            // Captured so the destroy observer clears the field only if it still holds this
            // balloon and not one created for a later view.
            val createdBalloon = fragment.tooltipBalloon
            fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && fragment.tooltipBalloon === createdBalloon) {
                    fragment.tooltipBalloon = null
                }
            })
            fragment.tooltipBalloon?.showAlignBottom(fragment.binding.compareSelectorToolbar.binding.baseToolbarOneRightIcon)
            // On dismiss the flag goes back to false, so the next true state shows the balloon
            // again.
            fragment.tooltipBalloon?.setOnBalloonDismissListener {
                (fragment.viewModel as CompareByDaysOrHoursViewModel).setShowInfoTooltip(false)
            }
        }
    }
}

internal fun comparatorInfoEffect(
    uiState: State<CompareByDaysOrHoursViewModel.UiState>,
    fragment: CompareByDaysOrHoursFragment
) {
    // The loaded value is used as the toolbar height and truncated to Int.
    uiState.value.dataLoaded?.let {
        fragment.toolbarHeight = it.toInt()
        // Falls back to "comparator/hours" when the toolbar has no screen name;
        // onCompareItemClicked compares against this route.
        fragment.comparatorRoute = fragment.binding.compareSelectorToolbar.toolbarData?.screenName
            ?: "comparator/hours"
        // Any type other than "hours" is treated as days.
        val typeParam =
            if ((fragment.viewModel as CompareByDaysOrHoursViewModel).compareSelectedConfigDisplayModel.type == "hours") "comparator_hours" else "comparator_days"
        fragment.loadBannerAd(
            fragment.binding.adView,
            adsParam = AdsParamDisplayModel(
                "multi_1",
                typeParam,
                listOf(fragment.toolbarHeight),
                "1"
            )
        )
        // The interstitial uses the same type parameter and no extra values.
        BaseFragment.showInterstitial(
            fragment,
            AdsParamDisplayModel(
                "inter",
                typeParam,
                emptyList(),
                "0"
            )
        )
        fragment.trackScreenView(
            AnalyticsAppStructure.MeteoComparatorList(
                (fragment.viewModel as CompareByDaysOrHoursViewModel).compareSelectedConfigDisplayModel.type == "hours"
            )
        )
    }

}

/**
 * Suspends for as long as the collection runs, so it must be launched in a scope that is cancelled
 * with the screen.
 */
internal suspend fun indexEffect(
    listState: LazyListState,
    fragment: CompareByDaysOrHoursFragment,
    previousIndexState: MutableIntState
) {
    // snapshotFlow emits only when the index changes, so the collector sees each new position
    // once.
    snapshotFlow {
        listState.firstVisibleItemIndex
    }.collect(
        IndexCollector(
            fragment,
            previousIndexState
        )
    )

}
