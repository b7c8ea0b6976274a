/*
 * Renders the flu screen from the view model's UI state. While loading it shows a flu shimmer
 * placeholder; otherwise it builds a list with a header model first and the flu data after it,
 * then draws that list in a lazy column. Each item is drawn according to its type.
 */
package es.zenritec.flu.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.clima.weatherapp.R

import es.zenritec.coretemp.presentation.compose.component.DefaultSectionShimmer
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.OldTitleSectionItem
import es.zenritec.coretemp.presentation.compose.component.ShimmerType
import es.zenritec.coretemp.presentation.model.customview.OldHeaderModel
import es.zenritec.coretemp.presentation.model.customview.OldSectionsItemType
import es.zenritec.flu.presentation.FluViewModel
import es.zenritec.flu.presentation.model.FluDisplayModel

@Composable
fun FluScreen(viewModel: FluViewModel) {
    val context = LocalContext.current
    EltScreen {
        // Reading value below subscribes this composition, so each new state recomposes the
        // screen; collection pauses while the lifecycle is below started.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        if (uiState.value.isLoading) {
            // The shimmer replaces the whole list, header included, until loading ends.
            DefaultSectionShimmer(shimmerType = ShimmerType.FLU)
        } else {
            // Copying into a new ArrayList lets the header be inserted without changing the
            // state's own list; three flu items become four list items, with the header at index
            // 0.
            val listItems = ArrayList<OldSectionsItemType>(uiState.value.fluData)
            val header =
                OldHeaderModel(
                    title = context.getString(R.string.flu_table_header_title),
                    subtitle = context.getString(R.string.flu_table_header_description),
                    icon = R.drawable.ic_header_flu,
                )
            // The header is always shown above the flu data
            listItems.add(0, header)

            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surface),
            ) {
                // The header gets extra bottom padding. Items that are neither header, region nor
                // resume fall to the empty branch and render nothing.
                items(listItems) { item ->
                    when (item) {
                        is OldHeaderModel ->
                            OldTitleSectionItem(
                                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.default_x_large_dim)),
                                itemType = item,
                            )
                        is FluDisplayModel.Region ->
                            FluRegionItem(
                                region = item,
                            )
                        is FluDisplayModel.Resume -> FluResumeItem(data = item)
                        else -> {}
                    }
                }
            }
        }
    }
}
