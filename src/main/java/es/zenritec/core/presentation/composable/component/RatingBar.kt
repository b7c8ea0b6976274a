/*
 * Draws a row of count star images that act as a zero-based rating selector. The current selection
 * is kept in local state, seeded from initialValue. Every star whose index is at or below the
 * selection uses the filled image and selectedColor, and the rest use the empty image and
 * unselectedColor. Tapping a star stores its index and reports that index through onRatingChange.
 */
package es.zenritec.core.presentation.composable.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.clickableWithoutRipple

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    initialValue: Int,
    @DrawableRes emptyRes: Int = R.drawable.ic_star_empty,
    @DrawableRes filledRes: Int = R.drawable.ic_star_filled,
    unselectedColor: Color = MaterialTheme.colors.primary,
    selectedColor: Color = MaterialTheme.colors.primary,
    size: Dp = dimensionResource(R.dimen.default_icon_container_size),
    count: Int = 5,
    spacing: Dp,
    onRatingChange: (Int) -> Unit
) {
    // The state is remembered without a key, so later changes to initialValue are ignored once
    // composed. A value below 0 leaves every star empty, and one at or above count fills them all.
    var state by remember { mutableIntStateOf(initialValue) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For example, with count 5 and state 2, stars 0, 1 and 2 are filled and stars 3 and 4 are
        // empty. Tapping the last star sets state to 4 and fills all five.
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {
            (0..<count).forEach { index ->
                Image(
                    painter = painterResource(
                        id = if (index <= state) {
                            // Because the fill rule is index <= state, state + 1 stars are filled.
                            // The value sent to onRatingChange is therefore one less than the
                            // filled count, and no tap can clear every star.
                            filledRes
                        } else {
                            emptyRes
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(size)
                        .clickableWithoutRipple(
                            onClick = {
                                state = index
                                onRatingChange(index)
                            },
                            enabled = true
                        ),
                    colorFilter = ColorFilter.tint(
                        if (index <= state) {
                            selectedColor
                        } else {
                            unselectedColor
                        }
                    )
                )
            }
        }
    }
}
