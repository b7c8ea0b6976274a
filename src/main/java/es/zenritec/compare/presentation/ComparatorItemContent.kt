/*
 * Renders one comparator item as a fixed-width ConstraintLayout on the theme's surface colour,
 * holding a LocationWeatherPoiView built from the current UiState.
 */
package es.zenritec.compare.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import es.zenritec.compare.presentation.composable.LocationWeatherPoiView

import com.clima.weatherapp.R

/**
 * Reading uiState.value during composition makes this recompose when the State changes. A null
 * poiFirst, poiSecond or poiThird passes a null poi to the view.
 */
@Composable
fun AnimatedVisibilityScope.ComparatorItemContent(uiState: State<CompareByDaysOrHoursViewModel.UiState>) {
    // Width comes from the comparator_item_width dimension, so fillMaxWidth below fills that
    // width.
    ConstraintLayout(
        modifier = Modifier
            .width(dimensionResource(R.dimen.comparator_item_width))
            .background(MaterialTheme.colors.surface)
    ) {
        // One column entry per compared location
        LocationWeatherPoiView(
            Modifier.fillMaxWidth(),
            uiState.value.infoMeteo.poiFirst?.poi,
            uiState.value.infoMeteo.poiSecond?.poi,
            uiState.value.infoMeteo.poiThird?.poi
        )
    }
}
