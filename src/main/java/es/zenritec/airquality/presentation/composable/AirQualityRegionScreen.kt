/*
 * Shows the air quality list for regions. The screen collects the view model's UI state and puts a
 * header entry in front of the state's items. While loading it shows a shimmer placeholder instead
 * of the list. Otherwise a lazy column draws the header and each region row. Tapping a region
 * first passes a fixed analytics event to the optional callback, then sets the view model's screen
 * flow to navigate to that region's detail.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.model.AirQualityRegionDisplayModel
import es.zenritec.airquality.presentation.viewmodel.AirQualityRegionViewModel
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.DefaultSectionShimmer
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.OldTitleSectionItem
import es.zenritec.coretemp.presentation.compose.component.ShimmerType
import es.zenritec.coretemp.presentation.model.customview.OldHeaderModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus

/**
 * The click callback is nullable. When it is null, only the analytics report is skipped, and
 * navigation on a region tap still happens.
 */
@Composable
fun AirQualityRegionScreen(
    viewModel: AirQualityRegionViewModel,
    onClick: ((EventTrackDisplayModel?) -> Unit)?,
) {
    val contex = LocalContext.current
    EltScreen {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Copies the state's list into a new mutable list, so the header can be inserted without
        // changing the list held in the state. The copy and the header are rebuilt on every
        // recomposition. For example, three regions in the state give four rows here, with the
        // header at index 0.
        val pollutionDataItems = uiState.airQualityData.toMutableList()
        val title = contex.getString(R.string.pollution_table_header_title)
        val description = contex.getString(R.string.pollution_table_header_description)

        pollutionDataItems.add(
            0,
            OldHeaderModel(
                title = title,
                subtitle = description,
                icon =  R.drawable.ic_header_air_qua,
            ),
        )
        // The header is built even while loading, but the shimmer replaces both the header and the
        // rows until the loading flag is false.
        if (uiState.isLoading) {
            DefaultSectionShimmer(ShimmerType.AIR_QUALITY)
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface),
            ) {
                // Each row is matched by its runtime type. Entries that are neither a header nor a
                // region display model fall into the empty else branch and draw nothing.
                items(items = pollutionDataItems) { item ->
                    when (item) {
                        is OldHeaderModel -> {
                            OldTitleSectionItem(
                                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.default_x_large_dim)),
                                itemType = item,
                            )
                        }

                        is AirQualityRegionDisplayModel -> {
                            // On a tap, the callback gets the event before navigation is
                            // requested. The tapped item's region id is then written into the view
                            // model's screen flow as a navigate-to-detail status.
                            ItemAirQualityRegion(
                                modifier = Modifier.background(MaterialTheme.colors.surface),
                                displayModel = item,
                                onClick = {
                                    onClick?.invoke(
                                        EventTrackDisplayModel(
                                            event = "click",
                                            name = "access",
                                            interactionAction = "access_button",
                                            interactionLocation = "airQuality_list",
                                            productView = "health",
                                            interactionProductView = "health",
                                            profileType = "airQuality",
                                            interactionProfileType = "airQuality",
                                            informationType = "detail",
                                            interactionActionDetail = "access_button_airQuality",
                                            interactionDestination = "airQuality_detail",
                                        ),
                                    )
                                    val regionId = item.regionId
                                    viewModel.screenFlow.value = ScreenFlowStatus.AirQualityFlow.NavigateToRegionDetail(regionId)
                                },
                            )
                        }

                        else -> { /* Do Nothing*/ }
                    }
                }
            }
        }
    }
}
