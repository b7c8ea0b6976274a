/*
 * Renders one pollen region row and, on click, reports an analytics event and then asks the view
 * model to navigate to that region's detail for the selected tab's date.
 */
package es.zenritec.pollen.presentation.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.pollen.presentation.PollenRegionViewModel
import es.zenritec.pollen.presentation.model.PollenDisplayModel

@Composable
fun LazyItemScope.PollenDisplayItem(
    index: Int, items: List<PollenDisplayModel>, onAddClick: ((EventTrackDisplayModel) -> Unit)?, viewModel: PollenRegionViewModel
) {
    val item = items[index]
    // The row is clickable only when regionId.isNotNull() is true, which is what lets the click
    // handler assert regionId below.
    val isNotNull = item.regionId.isNotNull()
    PollenRegionItem(
        modifier = Modifier.clickable(isNotNull) {

            // onAddClick may be null, in which case no event is sent but navigation still happens.
            onAddClick?.invoke(
                EventTrackDisplayModel(
                    event = "click",
                    name = "access",
                    interactionAction = "access_detail_info",
                    interactionLocation = "pollen_list",
                    productView = "health",
                    interactionProductView = "health",
                    profileType = "pollen",
                    interactionProfileType = "pollen",
                    informationType = "detail",
                    interactionActionDetail = "access_detail_info_pollen",
                    interactionDestination = "pollen_detail"
                )
            )

            // Holds only because clickable is disabled whenever regionId fails the check above.
            val regionId = item.regionId!!
            // Read at click time rather than composition time, so the date follows the tab
            // selected at that moment; selectedTab must be a valid index into pollenData.
            val uiState = viewModel.uiState.value
            viewModel.screenFlow.value =
                ScreenFlowStatus.PollenFlow.NavigateToPollenDetail(
                    regionId, uiState.pollenData[uiState.selectedTab].date.toString()
                )
        },
        data = item
    )
}
