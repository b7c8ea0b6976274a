/*
 * Builds the pollen region details screen from two view model flows: the loading flag chooses
 * between a shimmer placeholder and the list, and the UI state feeds both a callback and the list
 * content. Both flows are collected with lifecycle awareness, so collection pauses while the
 * lifecycle is below started. The list sits in a centered column capped at the tablet width. Its
 * items are built by PollenRegionDetailsContent from resource dimensions, the view model, a
 * coroutine scope, the list state, the UI state and the context.
 */
package es.zenritec.pollen.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.pollen.presentation.regiondetails.PollenRegionDetailsViewModel
import com.clima.weatherapp.R

@Composable
fun PollenRegionDetailsScreen(
    viewModel: PollenRegionDetailsViewModel,
    onStateChange: ((String, String) -> Unit)?,
) {
    val context = LocalContext.current
    EltScreen {
        // Kept as a State object rather than read with by, so the whole holder can be handed to
        // item builders that read value when they draw and so see new values without the content
        // being rebuilt.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val isLoading by viewModel.loading.collectAsStateWithLifecycle()
        val maxTabletWidth = dimensionResource(R.dimen.max_tablet_width)
        val zeroDp = dimensionResource(R.dimen.zero_dp)

        val defaultMedDim = dimensionResource(R.dimen.default_med_dim)
        val defaultLargeDim = dimensionResource(R.dimen.default_large_dim)

        // Runs on first composition and again each time the region pair changes, passing its first
        // and second parts to the callback; when the callback is null nothing is sent.
        LaunchedEffect(uiState.value.pollenInfoRegion) {
            onStateChange?.invoke(
                uiState.value.pollenInfoRegion.first,
                uiState.value.pollenInfoRegion.second
            )
        }
        if (isLoading) {
            PollenRegionDetailsShimmer()
        } else {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.surface)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The inner column is held between zero and the maximum tablet width, and the
                // outer column centers it, so on wide screens the list stays a centered strip.
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colors.surface)
                        .widthIn(zeroDp, maxTabletWidth),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    val listState = rememberLazyListState()
                    val scope = rememberCoroutineScope()
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = listState,
                        content = remember(
                            defaultMedDim,
                            defaultLargeDim,
                            uiState,
                            zeroDp,
                            maxTabletWidth,
                            viewModel,
                            scope,
                            listState,
                            context
                        ) {
                            PollenRegionDetailsContent(
                                defaultMedDim,
                                defaultLargeDim,
                                zeroDp,
                                maxTabletWidth,
                                viewModel,
                                scope,
                                listState,
                                uiState,
                                context
                            )
                        }
                    )
                }
            }
        }
    }
}
