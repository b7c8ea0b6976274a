/*
 * Draws the map detail screen. It reads the fragment's view model as MapDetailViewModel and
 * collects its UI state with lifecycle awareness. The fragment's scroll animation starts when a
 * legend or the coast-map flag appears. The layout is a full-size ConstraintLayout that hosts the
 * fragment's Android tab card view, centred and capped in width.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R

@Composable
fun MapDetailContent(fragment: MapDetailFragment) {
    val paddingContent = dimensionResource(id = R.dimen.max_tablet_width)
    // The cast throws ClassCastException if the fragment holds a view model of any other type.
    val viewModel = fragment.viewModel as es.zenritec.maps.presentation.feature.detail.MapDetailViewModel
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Re-runs each time the legend string changes. A null or blank legend starts nothing, so only
    // a real legend such as "wind" triggers the animation.
    LaunchedEffect(uiState.legendEnabled) {
        if (uiState.legendEnabled?.isNotBlank() == true) fragment.animator.startScrollAnimation()
    }

    // Keyed on the coast-map flag, so the scroll animation starts once each time the flag turns
    // true; it is cancelled when the content leaves the composition.
    LaunchedEffect(uiState.isCoastMap) {
        if (uiState.isCoastMap) fragment.animator.startScrollAnimation()
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface),
    ) {
        val tabCard = createRef()
        // The factory runs when the view first enters the composition, so the fragment's tab card
        // view is obtained there and not again on recomposition.
        AndroidView(
            factory = { fragment.getTabCardView() },
            modifier = Modifier.constrainAs(tabCard) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Content never grows wider than the tablet width limit
                width = Dimension.fillToConstraints.atMost(paddingContent)
                height = Dimension.fillToConstraints
            },
        )
    }
}
