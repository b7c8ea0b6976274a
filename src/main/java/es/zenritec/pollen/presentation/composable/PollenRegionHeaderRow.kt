/*
 * Draws the column headings above the pollen list, with a type label on the left and a level label
 * on the right, followed by a thin divider. Both labels use the h3 style at 14sp, and the row
 * takes the constructor padding on start, top and end.
 */
package es.zenritec.pollen.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import com.clima.weatherapp.R

class PollenRegionHeaderRow(private val padding: Dp) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // Inside a vertically scrolling lazy list the height limit is unbounded, so fillMaxSize
        // only fills the width and height(40.dp) sets the row height.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .height(40.dp)
                .padding(
                    start = padding,
                    top = padding,
                    end = padding
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each label has weight 1f, so the two split the row width evenly; aligning the first
            // to the start and the second to the end pushes them to opposite edges.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.pollen_header_type),
                style = MaterialTheme.typography.h3.copy(
                    fontSize = 14.sp
                ),
                textAlign = TextAlign.Start,
            )
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.pollen_header_level),
                style = MaterialTheme.typography.h3.copy(
                    fontSize = 14.sp
                ),
                textAlign = TextAlign.End,
            )
        }
        // The divider sits 9dp below the row, because the row has no bottom padding of its own.
        HorizontalDivider(
            Modifier
                .padding(top = 9.dp)
                .fillMaxWidth(),
            false
        )
    }
}
