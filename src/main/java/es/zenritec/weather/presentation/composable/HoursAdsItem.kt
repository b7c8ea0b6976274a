/*
 * Decides whether a day's ad slot appears in the hours list and, when it does, hands
 * ShowDaysHoursAd the ad list, the slot position, the shared dayMap and the view model's
 * conditions data as targeting. The slot position is where itemIndex sits among the header keys,
 * so the nth day header takes the nth ad.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import es.zenritec.core.presentation.model.AdsInfo
import es.zenritec.weather.presentation.model.HoursDayDisplayModel
import es.zenritec.weather.presentation.viewmodel.HourListViewModel

/**
 * Renders the per-day ad slot inside the hours list. The slot is only emitted when the
 * [uiState] carries an ad for the position of [itemIndex] among the [headerIndices] keys.
 */
internal class HoursAdsItem(
    private val headerIndices: LinkedHashMap<Int, String?>,
    private val itemIndex: Int,
    private val viewModel: HourListViewModel,
    private val expanded: Boolean,
    private val dayMap: MutableMap<Int, AdsInfo>,
    private val title: String,
    private val onItemClick: ((AdsInfo) -> Unit)?,
    private val uiState: State<HourListViewModel.UiState>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // indexOf follows the LinkedHashMap's insertion order. With header keys 0, 25 and 50,
        // itemIndex 25 gives position 1. An index that is not a header key gives -1.
        val adPosition = headerIndices.keys.indexOf(itemIndex)
        val adsList = uiState.value.ads
        // A null ads list counts as size 0, so no ad is drawn. With two ads, positions 0 and 1
        // render and position 2 is skipped.
        if (adPosition >= 0 && (adsList?.size ?: 0) > adPosition) {
            val alertsData = viewModel.conditionsData
            ShowDaysHoursAd(
                adEnabled = expanded,
                adsMap = dayMap,
                position = adPosition,
                days = adsList?.map { (it as HoursDayDisplayModel.Ad).ads }?.let { ArrayList(it) },
                screenName = title,
                adTargeting = alertsData as Map<String, String>?,
                onAdEvent = { onItemClick?.invoke(it) }
            )
        }
    }
}
