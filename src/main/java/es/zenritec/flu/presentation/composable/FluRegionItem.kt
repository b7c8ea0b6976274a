/*
 * Renders one region row from a FluDisplayModel.Region: the community name in body1 text, then a
 * circle filled with its level's colour at the far end. It has no state; everything comes from
 * region and modifier.
 */
package es.zenritec.flu.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.flu.presentation.model.FluDisplayModel

/**
 * One community of the flu list: its name and a dot in the colour of its incidence level.
 */
@Composable
fun FluRegionItem(
    modifier: Modifier = Modifier,
    region: FluDisplayModel.Region,
) {
    // The caller's modifier comes first, and full width and padding are added after it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.default_med_dim),
                vertical = dimensionResource(R.dimen.default_small_margin),
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name all the width the dot leaves, so a long name wraps instead of
        // pushing the dot off the row.
        Text(
            text = region.communityName,
            style = MaterialTheme.typography.body1,
            modifier = Modifier.weight(1f),
        )
        // A sized Spacer with a circular background draws the dot. Its colour is read straight
        // from region.fluLevel.color.
        Spacer(
            modifier = Modifier
                .size(dimensionResource(R.dimen.default_small_icon_size))
                .background(region.fluLevel.color, CircleShape),
        )
    }
}
