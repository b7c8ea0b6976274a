/*
 * Draws one warning row for a list: an optional section title, a clickable row, and an optional
 * divider under it, stacked in a Column inside a surface-coloured ConstraintLayout. The row places
 * a coloured square holding a tinted server icon at the start, a chevron at the end, and a
 * headline with a description between them. The warning level picks both the square's colour and
 * the icon tint. The caller decides through showTitle and showDivider whether a row opens a group
 * or is followed by another.
 */
package es.zenritec.warnings.presentation.adapter.holder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.ServerImage
import es.zenritec.core.presentation.theme.AppTypography
import es.zenritec.core.presentation.theme.ChevronIconColor
import es.zenritec.core.presentation.theme.WarningDefaultLevelColor
import es.zenritec.core.presentation.theme.WarningLevelOneColor
import es.zenritec.core.presentation.theme.WarningLevelThreeColor
import es.zenritec.core.presentation.theme.WarningLevelTwoColor
import es.zenritec.warnings.presentation.model.WarningDisplayModel

/**
 * onClick is nullable, but the row is made clickable in every case, so a null callback still takes
 * the tap and does nothing.
 */
@Composable
fun WarningViewItem(
    modifier: Modifier = Modifier,
    warningDisplayModel: WarningDisplayModel,
    showTitle: Boolean,
    showDivider: Boolean,
    onClick: (() -> Unit)?
) {
    // widthIn comes before fillMaxWidth, so the incoming constraints are first clamped to between
    // zero and max_tablet_width, and fillMaxWidth then fills only up to that cap.
    ConstraintLayout(
        modifier = modifier
            .background(color = MaterialTheme.colors.surface)
            .widthIn(
                min = dimensionResource(id = R.dimen.zero_dp),
                max = dimensionResource(id = R.dimen.max_tablet_width)
            )
            .fillMaxWidth()
    ) {
        val contentRef = createRef()
        // These dimensions are read once per composition and reused by the title padding, the icon
        // margin, the text margins and the divider below.
        val defaultMed = dimensionResource(id = R.dimen.default_med_dim)
        val defaultLarge = dimensionResource(id = R.dimen.default_large_dim)
        val defaultXSmall = dimensionResource(id = R.dimen.default_x_small_margin)
        val titleMarginLeft = dimensionResource(id = R.dimen.warning_details_title_margin_left)
        // Linking both start and end to the parent, with no width rule, keeps the Column at its
        // own width and centres it horizontally.
        Column(
            modifier = Modifier
                .constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            verticalArrangement = Arrangement.Top
        ) {
            // The title is nullable, so with showTitle true and a null title an empty Text is
            // still laid out and still takes its padding.
            if (showTitle) {
                // The padding arguments run start, top, end, bottom, so only the top uses the
                // larger margin, which sets the heading apart from the row above.
                Text(
                    text = warningDisplayModel.title.orEmpty(),
                    modifier = Modifier
                        .padding(
                            defaultMed,
                            defaultLarge,
                            defaultMed,
                            defaultMed
                        )
                        .fillMaxWidth(),
                    color = MaterialTheme.colors.onPrimary,
                    style = AppTypography.h2
                )
            }
            // defaultMinSize sets only a minimum height, so the row can grow past
            // warning_item_height when the text needs more room.
            ConstraintLayout(
                modifier = Modifier
                    .clickable(onClick = { onClick?.invoke() })
                    .defaultMinSize(
                        minHeight = dimensionResource(R.dimen.warning_item_height)
                    )
                    .fillMaxWidth()
            ) {
                val (iconRef, textRef, chevronRef) = createRefs()
                Box(
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.warning_icon_size))
                        .background(
                            when (warningDisplayModel.level) {
                                1 -> WarningLevelOneColor
                                2 -> WarningLevelTwoColor
                                3 -> WarningLevelThreeColor
                                else -> WarningDefaultLevelColor
                            }
                        )
                        .clip(RoundedCornerShape(2.dp))
                        .constrainAs(iconRef) {
                            // Linking the square's top and bottom to the parent centres it
                            // vertically within the row.
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start, margin = defaultMed)
                            top.linkTo(parent.top)
                        }
                ) {
                    // ContentScale.None draws the image at its own size without scaling it to fit
                    // the box. The tint is S_50 only for level 3 and I_500 for every other level,
                    // including levels that use the default background.
                    ServerImage(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(dimensionResource(id = R.dimen.default_icon_size)),
                        url = warningDisplayModel.icon.url,
                        contentDescription = null,
                        contentScale = ContentScale.None,
                        colorFilter = ColorFilter.tint(
                            colorResource(
                                id = if (warningDisplayModel.level == 3) R.color.S_50 else R.color.I_500
                            )
                        )
                    )
                }
                ConstraintLayout(
                    modifier = Modifier
                        .constrainAs(textRef) {
                            // The text block sits between the icon's end and the chevron's start.
                            // fillToConstraints gives it exactly that width, and linking its top
                            // and bottom to the icon's edges centres it on the icon.
                            bottom.linkTo(iconRef.bottom, margin = defaultXSmall)
                            end.linkTo(chevronRef.start)
                            width = Dimension.fillToConstraints
                            start.linkTo(iconRef.end, margin = titleMarginLeft)
                            top.linkTo(iconRef.top, margin = defaultXSmall)
                        }
                        .fillMaxWidth()
                ) {
                    val (headlineRef, descriptionRef) = createRefs()
                    Text(
                        text = warningDisplayModel.headline,
                        color = MaterialTheme.colors.onPrimary,
                        style = AppTypography.h3,
                        modifier = Modifier
                            .constrainAs(headlineRef) {
                                // The headline is pinned to the block's top-start corner, and the
                                // description is placed under it.
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                                height = Dimension.fillToConstraints
                            }
                    )
                    // The description is wrap-content and pinned to the start, so centred
                    // alignment shows only when its lines wrap to different lengths.
                    Text(
                        text = warningDisplayModel.description,
                        color = MaterialTheme.colors.onPrimary,
                        style = AppTypography.body1,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .constrainAs(descriptionRef) {
                                // The description is linked to both the headline's bottom and the
                                // block's bottom, so it is centred in the space left under the
                                // headline.
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                top.linkTo(headlineRef.bottom)
                            }
                    )
                }
                // The chevron has no content description, so it is left out for accessibility. Its
                // top and bottom links centre it vertically at the row's end.
                Icon(
                    painter = painterResource(id = R.drawable.icon_line_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.card_info_icon_size))
                        .constrainAs(chevronRef) {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
                    tint = ChevronIconColor
                )
            }
            // The divider's end padding keeps it from reaching the right edge, and its top padding
            // separates it from the row.
            if (showDivider) {
                HorizontalDivider(
                    modifier = Modifier.padding(
                        top = defaultMed,
                        end = dimensionResource(id = R.dimen.default_min_dim)
                    )
                )
            }
        }
    }
}
