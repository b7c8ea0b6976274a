/*
 * Renders one featured sport as a padded card with an animated icon, loaded from the model's icon
 * value, and the sport's name centred below it. Tapping the card hands the whole model back to the
 * caller.
 */
package es.zenritec.seasports.presentation.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.clima.weatherapp.R

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.LottieExternal
import es.zenritec.seasports.presentation.model.FeaturedSportDisplayModel

/**
 * When onItemClick is null, click handling is disabled and the card ignores taps. Otherwise the
 * callback receives the same featuredSport instance that was drawn.
 */
@Composable
fun FeaturedSportItem(
    modifier: Modifier = Modifier,
    featuredSport: FeaturedSportDisplayModel,
    onItemClick: ((FeaturedSportDisplayModel) -> Unit)?
) {
    // These gaps come from dimension resources, so the spacing above and below the icon follows
    // the app's resource values rather than fixed dp.
    val medDim = dimensionResource(id = R.dimen.default_med_dim)
    val smallMargin = dimensionResource(id = R.dimen.default_small_margin)

    BoxCardContainer(
        modifier = modifier.fillMaxWidth(),
        padding = PaddingValues(5.dp)
    ) {
        // Clickable is applied before padding, so the bottom padding is also part of the tap
        // target.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        onItemClick?.invoke(featuredSport)
                    },
                    enabled = onItemClick.isNotNull()
                )
                .padding(
                    bottom = dimensionResource(
                        id = R.dimen.default_x_med_dim
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier = Modifier
                    .size(medDim)
            )
            // The fixed-size box bounds the animation, so the name below always starts at the same
            // height.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.simple_cta_icon_size)),
                contentAlignment = Alignment.TopStart
            ) {
                LottieExternal(
                    url = featuredSport.icon,
                    placeholderRes = R.drawable.ic_weather_error
                )
            }
            Spacer(
                modifier = Modifier
                    .size(smallMargin)
            )
            // The theme's h3 style is kept with only its font size overridden to 14sp.
            Text(
                text = featuredSport.name,
                style = MaterialTheme.typography.h3.copy(fontSize = 14.sp)
            )
        }
    }
}
