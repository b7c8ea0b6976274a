/*
 * Groups the inputs for a home pager: a list of places plus optional searched, manual and geo
 * entries, and a behaviour string that is "default" when omitted.
 */
package es.zenritec.weatherapp.presentation.model

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.coretemp.presentation.model.display.common.MinimalPoiDisplayModel

@StabilityInferred(parameters = 0)
data class HomePagerConfig(
    val poiList: List<MinimalPoiDisplayModel>,
    val searchedPoi: MinimalPoiDisplayModel?,
    val behaviour: String = "default",
    val manualPoi: MinimalPoiDisplayModel?,
    val geoPoi: MinimalPoiDisplayModel?,
)
