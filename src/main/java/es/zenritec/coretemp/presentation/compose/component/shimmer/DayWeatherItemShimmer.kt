/*
 * Draws one shimmering placeholder for a day item inside a column of fixed height. The column
 * holds a short pill-shaped bar and a full-width rounded block. A divider follows the column and
 * is shown only when withTopPadding is true.
 */
package es.zenritec.coretemp.presentation.compose.component.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

@Composable
fun DayWeatherItemShimmer(
    modifier: Modifier = Modifier,
    withTopPadding: Boolean = true,
) {
    // Despite its name, this value is applied as horizontal padding on the column, not top
    // padding.
    val topPadding = if (withTopPadding) {
        dimensionResource(
            R.dimen.default_med_dim,
        )
    } else {
        0.dp
    }

    Column(
        modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.day_item_height))
            .padding(horizontal = topPadding),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.days_space_between_shimmer),
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // Short, circle-clipped bar; its top padding matches the spacing between the two
        // placeholders.
        Spacer(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.days_space_between_shimmer),
                ).width(dimensionResource(R.dimen.hours_shimmer_width))
                .height(20.dp)
                .clip(CircleShape)
                .shimmerEffect(),
        )

        // The clip comes before fillMaxWidth and height, so the rounded corners apply to the full
        // measured block.
        Spacer(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        dimensionResource(
                            R.dimen.default_small_margin,
                        ),
                    ),
                ).fillMaxWidth()
                .height(dimensionResource(R.dimen.default_xx_large_dim))
                .shimmerEffect(),
        )
    }

    // The divider is emitted after the column, not inside it, so it lands in the caller's layout.
    // It reuses the caller's modifier, which means any padding or size passed in applies to both
    // the column and the divider.
    HorizontalDivider(
        modifier.fillMaxWidth(),
        visible = withTopPadding,
    )
}
