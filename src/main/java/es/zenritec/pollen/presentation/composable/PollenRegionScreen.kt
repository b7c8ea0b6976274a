/*
 * Top-level pollen region screen: it collects the view model's uiState and loading flows with
 * lifecycle awareness and shows a pollen shimmer while loading. Otherwise it shows a centered
 * column, capped at the tablet width, holding a LazyColumn. The list's items come from
 * PollenRegionContent, which receives the state, dimensions, view model, list state, coroutine
 * scope and click callback. That content is remembered against those same inputs.
 */
package es.zenritec.pollen.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.DefaultSectionShimmer
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.ShimmerType
import es.zenritec.pollen.presentation.PollenRegionViewModel
import com.clima.weatherapp.R

@Composable
fun PollenRegionScreen(
    viewModel: PollenRegionViewModel,
    onPollenClick: ((EventTrackDisplayModel) -> Unit)?
) {

    val context = LocalContext.current
    EltScreen {
        // Kept as a State object rather than delegated, so the content lambda can read the current
        // value when items compose instead of capturing one snapshot.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        // Delegated, so any change recomposes this block and switches between shimmer and list.
        val loading by viewModel.loading.collectAsStateWithLifecycle()

        val maxWidth = dimensionResource(R.dimen.max_tablet_width)
        // The inner column may shrink to zero but never grows past max_tablet_width.
        val minWidth = dimensionResource(R.dimen.zero_dp)
        val padding = dimensionResource(R.dimen.default_med_dim)

        // While loading, the list subtree leaves composition, so everything remembered inside it
        // is dropped and recreated once loading ends.
        if (loading) {
            DefaultSectionShimmer(shimmerType = ShimmerType.POLLEN)
        } else {
            // The outer column centers the width-capped inner column, so on wide screens the list
            // sits in the middle with surface color on both sides.
            Column(
                Modifier.background(MaterialTheme.colors.surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colors.surface)
                        .widthIn(minWidth, maxWidth),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Created inside the non-loading branch, so the scroll position restarts
                    // whenever a loading phase replaces the list.
                    val listState = rememberLazyListState()
                    val scope = rememberCoroutineScope()
                    // Rebuilt only when one of these keys changes; a new uiState value alone does
                    // not rebuild it, because the State object itself is the key.
                    val content = remember(
                        context, uiState, padding, minWidth, maxWidth, viewModel, listState, scope, onPollenClick
                    ) {
                        PollenRegionContent(
                            context, uiState, padding, minWidth, maxWidth, viewModel,
                            listState, scope, onPollenClick
                        )
                    }

                    // listState is shared with the content built above, so code given that state
                    // and scope can scroll this list.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        state = listState,
                        content = content
                    )
                }
            }
        }
    }
}
