/*
 * Draws a placeholder row with no content except a divider pinned along its bottom edge, and gives
 * the row at least the comparator item height.
 */
package es.zenritec.compare.presentation.composable

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.HorizontalDivider

@Composable
fun NullDataItem(
    modifier: Modifier,
) {
    // defaultMinSize applies this height only when the incoming minimum height is zero, so a
    // minimum set by the parent wins.
    val itemHeight = dimensionResource(R.dimen.comparator_item_height)
    ConstraintLayout(
        modifier = modifier.defaultMinSize(minHeight = itemHeight),
    ) {
        val divider = createRef()
        HorizontalDivider(
            modifier = Modifier.constrainAs(divider) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                // Linking both start and end with fillToConstraints stretches the divider across
                // the row's full width.
                width = Dimension.fillToConstraints
            },
            false,
        )
    }
}
