/*
 * Draws one row of a sort dialog for the option of sorting stations by closeness to the user's
 * location, shown while location is not active. The row has a bold title taken from the option's
 * string resource, a fixed subtitle asking to activate location permissions, a chevron on the
 * right and a divider along the bottom. The outer layout owns the click and the divider, while the
 * caller's modifier styles only the padded inner content.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.theme.IconTintColor
import es.zenritec.coretemp.presentation.model.display.common.SortTypeDisplayModel

@Composable
fun SortDialogLocationInactiveItem(
    modifier: Modifier = Modifier,
    data: SortTypeDisplayModel.ClosestStationsToLocation,
    onItemClicked: ((SortTypeDisplayModel.ClosestStationsToLocation) -> Unit)? = null,
) {
    // Built from a fresh Modifier rather than the parameter, so the caller's modifier never
    // affects the click area. Clicking is enabled only when a callback is supplied; with null the
    // row gets no click handling and tapping does nothing.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = onItemClicked.isNotNull()) { onItemClicked?.invoke(data) },
    ) {
        val (content, divider) = createRefs()

        // The caller's modifier is applied here, before the padding, so any size or background it
        // sets sits outside that padding.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.default_recycler_list_margin),
                    vertical = dimensionResource(id = R.dimen.ski_order_options_location_inactive_padding),
                )
                .constrainAs(content) {
                    // The content is pinned only to the top and the divider only to the bottom, so
                    // nothing links the two directly.
                    top.linkTo(parent.top)
                },
        ) {
            val (title, subtitle, icon) = createRefs()

            Text(
                modifier = Modifier.constrainAs(title) {
                    // Linking both top and bottom to the parent centres the title vertically in
                    // the padded area.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                text = stringResource(id = data.title),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.h3.copy(fontWeight = FontWeight.Bold),
            )

            Text(
                modifier = Modifier.constrainAs(subtitle) {
                    start.linkTo(parent.start)
                    // The subtitle hangs below the title and has no end constraint.
                    top.linkTo(title.bottom)
                },
                text = stringResource(id = R.string.activate_location_permissions),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.body1,
            )

            Icon(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.default_icon_size))
                    .constrainAs(icon) {
                        // The chevron is centred vertically and pinned to the end edge.
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                painter = painterResource(id = R.drawable.icon_line_chevron_right),
                contentDescription = "",
                tint = IconTintColor,
            )
        }

        HorizontalDivider(
            Modifier
                .fillMaxWidth()
                .constrainAs(divider) {
                    // The divider spans the full row width along the bottom of the outer layout.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            true,
        )
    }
}
