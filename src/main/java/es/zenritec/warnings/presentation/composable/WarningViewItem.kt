/*
 * Renders one warning as a Compose row: an optional region heading, then a clickable row with a
 * coloured icon tile, a title and subtitle, and a trailing chevron, then an optional divider.
 * WarningViewItem reads everything it shows from a WarningDisplayModel. The model's severity sets
 * both the tile background, through getWarningColor, and the icon tint, through
 * getWarningColorRes. An outer ConstraintLayout holds one Column pinned to the top, while an inner
 * ConstraintLayout places the tile, the text block and the chevron relative to each other.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.ServerImage
import es.zenritec.core.presentation.theme.IconTint
import es.zenritec.core.presentation.warnings.getWarningColor
import es.zenritec.core.presentation.warnings.getWarningColorRes
import es.zenritec.coretemp.presentation.model.WarningDisplayModel
import com.clima.weatherapp.R

/**
 * Shows the heading only when showSubtitle is true and the divider only when showDivider is true.
 * The whole row carries the clickable modifier even when onClick is null, so a tap is still
 * accepted but calls nothing.
 */
@Composable
@Suppress("LongMethod")
fun WarningViewItem(
    modifier: Modifier = Modifier,
    warningDisplayModel: WarningDisplayModel,
    showSubtitle: Boolean,
    showDivider: Boolean,
    onClick: (() -> Unit)?
) {

    ConstraintLayout(
        modifier = modifier
            .background(MaterialTheme.colors.surface)
            .widthIn(dimensionResource(R.dimen.zero_dp), dimensionResource(R.dimen.max_tablet_width))
            .fillMaxWidth()
    ) {
        // Only the Column is constrained at this level, pinned to the parent's top, start and end.
        val warningParentLayout = createRef()
        // The dimensions are read here because dimensionResource is composable and cannot be
        // called inside the non-composable constrainAs lambdas below that use them.
        val defaultMedDim = dimensionResource(R.dimen.default_med_dim)
        val defaultLargeDim = dimensionResource(R.dimen.default_large_dim)
        val defaultXSmallMargin = dimensionResource(R.dimen.default_x_small_margin)
        val titleMarginLeft = dimensionResource(R.dimen.warning_details_title_margin_left)

        Column(
            modifier = Modifier
                .constrainAs(warningParentLayout) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A null regionName shows an empty Text, which still takes up its top and bottom
            // padding.
            if (showSubtitle) {
                Text(
                    text = warningDisplayModel.regionName ?: "",
                    modifier = Modifier
                        .padding(
                            top = defaultLargeDim,
                            bottom = defaultMedDim,
                        )
                        .fillMaxWidth(),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h2,
                )
            }

            // The tap target spans the full width and is at least warning_item_height tall, so
            // short text still gives a fixed-height row.
            ConstraintLayout(
                modifier = Modifier
                    .clickable { onClick?.invoke() }
                    .defaultMinSize(minHeight = dimensionResource(R.dimen.warning_item_height))
                    .fillMaxWidth()
            ) {

                // chevronRight is referenced by the text block's end constraint before the chevron
                // is declared. ConstraintLayout resolves refs regardless of the order in which
                // they are declared.
                val (warningIconLayout, warningTitleSubtitleLayout, chevronRight) = createRefs()

                // Linking the tile's top and bottom to the parent centres it vertically within the
                // row's minimum height, and start holds it at the left edge.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.warning_icon_size))
                        .background(getWarningColor(warningDisplayModel.severity))
                        .clip(RoundedCornerShape(2.dp))
                        .constrainAs(warningIconLayout) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }
                ) {
                    // The icon is loaded from icon.url and tinted with the same severity that
                    // colours the tile behind it. A null contentDescription leaves it out of
                    // accessibility output.
                    ServerImage(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(dimensionResource(R.dimen.default_icon_size)),
                        image = warningDisplayModel.icon.url,
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(
                            colorResource(getWarningColorRes(warningDisplayModel.severity))
                        ),
                    )
                }
                // The text block sits between the icon's end, plus titleMarginLeft, and the
                // chevron's start. Dimension.fillToConstraints makes its width exactly that gap,
                // so long titles are bounded by the chevron.
                ConstraintLayout(
                    modifier = Modifier
                        .constrainAs(warningTitleSubtitleLayout) {
                            bottom.linkTo(warningIconLayout.bottom, margin = defaultXSmallMargin)
                            end.linkTo(chevronRight.start)
                            start.linkTo(warningIconLayout.end, margin = titleMarginLeft)
                            // The top and bottom are tied to the icon tile with a small inset, so
                            // the title and subtitle line up with the tile vertically.
                            top.linkTo(warningIconLayout.top, margin = defaultXSmallMargin)
                            width = Dimension.fillToConstraints
                        }
                        .fillMaxWidth(),
                ) {
                    val (titleRef, subtitleRef) = createRefs()

                    Text(
                        text = warningDisplayModel.title,
                        modifier = Modifier.constrainAs(titleRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            height = Dimension.fillToConstraints
                        },
                        color = MaterialTheme.colors.onPrimary,
                        style = MaterialTheme.typography.h3,
                    )
                    // The subtitle hangs from the title's bottom and is also linked to the
                    // parent's bottom, which places it in the space left below the title.
                    Text(
                        text = warningDisplayModel.subtitle,
                        modifier = Modifier.constrainAs(subtitleRef) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            top.linkTo(titleRef.bottom)
                        },
                        color = MaterialTheme.colors.onPrimary,
                        style = MaterialTheme.typography.body1,
                    )

                }

                // The chevron is pinned to the end and centred vertically. The offset shifts only
                // where it is drawn, so the text block still ends at the chevron's laid-out start.
                Icon(
                    painter = painterResource(id = R.drawable.icon_line_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.card_info_icon_size))
                        .offset(x = dimensionResource(R.dimen.default_med_dim))
                        .constrainAs(chevronRight) {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
                    tint = IconTint
                )
            }

            // The divider is spaced defaultMedDim below the row, and visible = false is passed
            // through to HorizontalDivider unchanged.
            if (showDivider) {
                HorizontalDivider(
                    modifier = Modifier.padding(top = defaultMedDim),
                    visible = false,
                )
            }
        }
    }
}
