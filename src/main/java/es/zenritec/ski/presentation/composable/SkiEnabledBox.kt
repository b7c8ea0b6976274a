/*
 * Renders a card with a title and, under it, either a fixed-height list of ski extra-info rows or
 * an empty-state icon with a message. BoxCardContainer supplies the outer padding from `values`,
 * and the inner Column stacks the title and body with the default_med_dim spacing between them.
 */
package es.zenritec.ski.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.times
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.ski.presentation.model.SkiExtraInfoDisplayModel
import com.clima.weatherapp.R

@Composable
public fun SkiEnabledBox(
    modifier: Modifier = Modifier,
    items: List<SkiExtraInfoDisplayModel>,
    titleRes: Int,
    emptyMessageRes: Int,
    values: PaddingValues
) {
    // This one dimension is used both as the gap between the title and the body and as the title's
    // start, top and end padding.
    val padding = dimensionResource(id = R.dimen.default_med_dim)
    val itemHeight = dimensionResource(id = R.dimen.enabled_item_height)
    BoxCardContainer(
        modifier = modifier,
        padding = values
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No bottom padding is needed, because the Column's spacedBy already puts the same gap
            // below the title.
            Text(
                text = stringResource(id = titleRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = padding,
                        top = padding,
                        end = padding
                    ),
                style = MaterialTheme.typography.h2
            )
            // An empty list takes the else branch, so the LazyColumn is never created with zero
            // height.
            if (items.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier.height(items.size * itemHeight)
                ) {
                    items(items = items) {
                        SkiEnabledItem(
                            item = it,
                            enabled = it != items.first()
                        )
                    }
                }
            } else {
                // The empty-state block has its own fixed height from warning_empty_box_height,
                // whatever the message length.
                Column(
                    modifier = Modifier.height(dimensionResource(id = R.dimen.warning_empty_box_height)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon's content description always uses today_no_data, while the text
                    // below uses the caller's emptyMessageRes.
                    Image(
                        painter = painterResource(id = R.drawable.ic_warnings_empty),
                        contentDescription = stringResource(id = R.string.today_no_data),
                        modifier = Modifier
                            .size(size = dimensionResource(id = R.dimen.icon_warning_empty_height))
                    )
                    Text(
                        text = stringResource(id = emptyMessageRes),
                        color = MaterialTheme.colors.onPrimary,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}
