/*
 * Draws a loading placeholder for a title section: a full-width row of fixed height with a
 * circular shimmer block on the left and a column of two rounded bars on the right. The caller's
 * modifier is extended with the section height and full width, so these combine with any size the
 * caller sets. The bars take their sizes from dimension resources and fixed dp values.
 */
package es.zenritec.coretemp.presentation.compose.component.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.clima.weatherapp.R

import es.zenritec.airquality.presentation.composable.roundedClipModifier
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

@Composable
fun OldTitleSectionItemShimmer(modifier: Modifier) {
    val defaultMedMargin = dimensionResource(R.dimen.default_med_dim)
    val defaultMargin = dimensionResource(R.dimen.default_small_margin)
    Row(
        modifier = modifier
            .height(dimensionResource(id = R.dimen.old_section_height))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(defaultMargin),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Width and height are both 110dp, so the CircleShape clip makes a full circle, and the
        // shimmer applied after the clip is drawn inside it.
        Spacer(modifier = Modifier
            .size(110.dp)
            .clip(CircleShape)
            .shimmerEffect())
        // This column comes after the circle in the row, so it is measured in the width left after
        // the circle and the defaultMargin gap. Its two bars stack to 54dp plus 42dp plus
        // defaultMedMargin and are centred vertically in the row.
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(defaultMedMargin),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = roundedClipModifier(
                    defaultMargin,
                    Modifier
                        .fillMaxWidth()
                        .height(54.dp)
                )
            )
            Spacer(
                modifier = roundedClipModifier(
                    defaultMargin,
                    Modifier
                        .fillMaxWidth()
                        .height(42.dp)
                )
            )
        }
    }
}
