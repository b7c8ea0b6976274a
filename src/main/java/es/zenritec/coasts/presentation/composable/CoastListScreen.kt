/*
 * Shows a list of coasts from the view model's UI state: a shimmer while loading, otherwise a
 * scrolling column with a header row and one tappable text row per coast. State comes in through
 * uiStateFlow. A tap sends an analytics event through the optional callback, builds a map detail
 * model carrying the view model's current region, and writes a navigation status into the view
 * model's screenFlow.
 */
package es.zenritec.coasts.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import es.zenritec.coasts.presentation.feature.list.CoastListViewModel
import es.zenritec.coasts.presentation.model.CoastDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.DefaultSectionShimmer
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.OldTitleSectionItem
import es.zenritec.coretemp.presentation.model.customview.EnumOldSectionsItemType
import es.zenritec.coretemp.presentation.model.customview.OldHeaderModel
import es.zenritec.coretemp.presentation.model.customview.SingleTextDisplayModel
import es.zenritec.coretemp.presentation.model.display.map.MapTypeDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus

@Composable
fun CoastListScreen(viewModel: CoastListViewModel, onItemClick: ((EventTrackDisplayModel) -> Unit)?) {
    // Read once at the composable level because the header title needs a string resource, and the
    // LazyColumn item lambdas cannot read LocalContext directly.
    val context = LocalContext.current

    EltScreen {

        // Collection runs only while the lifecycle is at least STARTED, and each new state
        // recomposes this block.
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

        // While loading, the shimmer replaces the whole list, header included.
        if (uiState.isLoading) {
            DefaultSectionShimmer()
        } else {
            // A new mutable copy lets the header be inserted without changing the list held in the
            // UI state.
            val coastList = uiState.coastListDisplayModel.toMutableList()
            // The header goes in at index 0 only when there are coasts, so an empty result shows
            // an empty column rather than a lone header. Its subtitle is left empty.
            if (coastList.isNotEmpty()) coastList.add(
                0, OldHeaderModel(
                    title = context.getString(R.string.coasts_table_header_title),
                    subtitle = "",
                    icon = R.drawable.ic_header_coasts
                )
            )
            LazyColumn(modifier = Modifier
                .background(color = MaterialTheme.colors.surface)
                .fillMaxWidth()) {
                // Rows are drawn by their type field: HEADER rows as title sections, and every
                // other row as a coast.
                items(coastList) { type ->
                    when (type.type) {
                        EnumOldSectionsItemType.HEADER -> {
                            OldTitleSectionItem(itemType = type)
                        }
                        else -> {
                            // Any row that is not a header is cast to CoastDisplayModel, so a row
                            // of another type would throw ClassCastException.
                            val item = type as CoastDisplayModel
                            val model = SingleTextDisplayModel(title = item.name)
                            // Map categories are built in a fixed order: seawind, then waveheight
                            // only when hasWavemap is true, then seatemp. For example, a coast
                            // without a wave map gets [seawind, seatemp]. The analytics event is
                            // sent before navigation. A null onItemClick skips tracking, but the
                            // screenFlow update still happens.
                            SingleTextItem(singleTextDisplayModel = model, onClick = {
                                val mapCategories = arrayListOf("seawind")
                                if (item.hasWavemap) mapCategories.add("waveheight")
                                mapCategories.add("seatemp")
                                onItemClick?.invoke(
                                    EventTrackDisplayModel(
                                        event = "click",
                                        name = "access",
                                        interactionAction = "access_detail_info",
                                        interactionLocation = "coasts_list",
                                        productView = "forecast",
                                        interactionProductView = "forecast",
                                        profileType = "coasts",
                                        interactionProfileType = "coasts",
                                        informationType = "detail",
                                        interactionActionDetail = "access_detail_info_${item.urlized}",
                                        interactionDestination = "coasts_detail_wind",
                                    )
                                )
                                val mapTypeDisplayModel =
                                    MapTypeDisplayModel(
                                        item.id.toString(),
                                        item.name,
                                        null,
                                        mapCategories
                                    )
                                val currentRegion = viewModel.currentRegion
                                val detail = ScreenFlowStatus.MapFlow.NavigateToMapDetail(
                                    mapTypeDisplayModel = mapTypeDisplayModel.copy(
                                        currentRegion = currentRegion
                                    )
                                )
                                viewModel.screenFlow.value = detail
                            })
                        }
                    }
                }
            }
        }
    }
}
