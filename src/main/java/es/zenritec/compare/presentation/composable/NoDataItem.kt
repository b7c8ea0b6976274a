/*
 * Shows a single row saying there is no data. A ConstraintLayout holds the message text, inset by
 * default_med_dim on every side, and a divider pinned along its bottom edge.
 */
package es.zenritec.compare.presentation.composable

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.HorizontalDivider

@Composable
fun NoDataItem(modifier: Modifier) {
    val defaultMed = dimensionResource(R.dimen.default_med_dim)
    // The minimum height comes from comparator_item_height. defaultMinSize only applies when the
    // incoming constraints set no minimum, so a caller's own height constraints take precedence.
    ConstraintLayout(modifier = modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.comparator_item_height))) {
        val (noDataText, loadingDivider) = createRefs()
        Text(modifier = Modifier.constrainAs(noDataText) {
            bottom.linkTo(parent.bottom, defaultMed)
            end.linkTo(parent.end, defaultMed)
            start.linkTo(parent.start, defaultMed)
            top.linkTo(parent.top, defaultMed)
            // Filling the inset area means TextAlign.Center only centres the text horizontally,
            // while its lines still start at the top of the box.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }, text = stringResource(R.string.today_no_data), style = MaterialTheme.typography.h5, color = MaterialTheme.colors.onPrimary, textAlign = TextAlign.Center)
        // The divider has no margins, so it spans the full width and sits below the text's bottom
        // inset.
        HorizontalDivider(modifier = Modifier.constrainAs(loadingDivider) {
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        })
    }
}
