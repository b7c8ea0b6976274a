/*
 * Renders a card with a title, a list of beach info items ending in a divider, and, when a
 * municipality web address is present, a tappable row that passes that address to a callback. A
 * ConstraintLayout stacks the three pieces top to bottom, and the list's height range is derived
 * from the number of items. Tapping the row calls onLinkClick with the address. If the callback is
 * null, the tap does nothing.
 */
package es.zenritec.beaches.presentation.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.beaches.presentation.model.BeachInfoBoxTypeDisplayModel
import es.zenritec.core.presentation.composable.component.BoxCardContainer

@Composable
fun BeachMoreInfoBox(
    modifier: Modifier = Modifier,
    info: BeachInfoBoxTypeDisplayModel.Info,
    onLinkClick: ((String) -> Unit)?
) {
    // This one medium dimension sets the card's vertical padding, the title margins, the list's
    // top margin, each item's horizontal padding and the link row's padding.
    val padding = dimensionResource(id = R.dimen.default_med_dim)
    BoxCardContainer(
        modifier = modifier,
        padding = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.default_x_med_dim),
            vertical = padding
        )
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (title, infoList, municipalityLink) = createRefs()
            Text(
                text = stringResource(id = info.titleResId),
                style = MaterialTheme.typography.h2,
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top, margin = padding)
                    start.linkTo(parent.start, margin = padding)
                    end.linkTo(parent.end, margin = padding)
                    // fillToConstraints makes the title fill the width between its start and end
                    // margins, so long text wraps instead of overflowing.
                    width = Dimension.fillToConstraints
                }
            )

            // Height bounded between 64dp and 80dp per item, plus 1dp
            LazyColumn(
                modifier = Modifier
                    .heightIn(
                        min = 1.dp + 64.dp * info.items.size,
                        max = 1.dp + 80.dp * info.items.size
                    )
                    .constrainAs(infoList) {
                        // The list sits below the title and fills the full width, and its bottom
                        // is tied to the top of the link row.
                        top.linkTo(title.bottom, margin = padding)
                        start.linkTo(parent.start)
                        bottom.linkTo(municipalityLink.top)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
            ) {
                // For example, three items bound the list between 1 + 3·64 = 193dp and 1 + 3·80 =
                // 241dp; the extra 1dp matches Material's default divider thickness.
                items(info.items) { item ->
                    BeachMoreInfoItem(
                        modifier = Modifier.padding(horizontal = padding),
                        beachInfoDisplayModel = item
                    )
                }
                // The divider is appended as the last list entry, so it scrolls with the items;
                // with no items it is the only entry and both height bounds become 1dp.
                item {
                    Divider()
                }
            }

            // The link row is composed only when municipalityWeb is non-null; otherwise the card
            // holds just the title and the list.
            info.municipalityWeb?.let { municipalityWeb ->
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .clickable {
                            // The safe call lets the row stay clickable with a null callback; a
                            // tap then has no effect beyond the click indication.
                            onLinkClick?.invoke(municipalityWeb)
                        }
                        .constrainAs(municipalityLink) {
                            // The row is anchored to the card's bottom edge and spans its full
                            // width, so the centred content sits in the middle of the card.
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(
                            space = dimensionResource(id = R.dimen.default_small_margin)
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(padding)
                    ) {
                        Text(
                            text = stringResource(id = R.string.beach_info_more_info_web),
                            style = MaterialTheme.typography.body1
                        )
                        // With a null contentDescription the icon is treated as decorative, and
                        // accessibility services announce only the text beside it.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_external_link),
                            contentDescription = null,
                            tint = MaterialTheme.colors.primary,
                            modifier = Modifier.size(
                                dimensionResource(id = R.dimen.default_icon_size)
                            ),
                        )
                    }
                }

            }
        }
    }
}
