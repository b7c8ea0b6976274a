/*
 * Draws one fixed-height settings row with an icon, a one-line title and description, a text
 * button and a bottom divider, all placed by ConstraintLayout. The outer layout fills the width
 * and paints the surface color. Inside it, a second layout is centered and capped at a tablet
 * width, so the row's content does not stretch on wide screens. The caller supplies the icon, an
 * optional tint, both texts and an optional click handler. Sizes, the button label and colors come
 * from resources and the theme.
 */
package es.zenritec.weatherapp.presentation.composable.widget

import androidx.constraintlayout.compose.atMost
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.textButtonColor

/**
 * Passing a null tint draws the drawable in its own colors. Passing a null onClick still shows the
 * button, but pressing it does nothing.
 */
@Composable
fun WidgetLocationCtaItem(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    tint: Color?,
    title: String,
    description: String,
    onClick: (() -> Unit)?,
) {
    // These dimensions are resolved here because dimensionResource is composable, and the
    // constrainAs lambdas below are not composable, so they cannot call it.
    val maxTabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
    val defaultRecyclerListMargin = dimensionResource(id = R.dimen.default_recycler_list_margin)
    val defaultSmallMargin = dimensionResource(id = R.dimen.default_small_margin)
    val dualIconMargin = dimensionResource(id = R.dimen.dual_icon_text_vertical_margin)

    // The row height is fixed to min_cta_size, and every child is laid out within that height.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(
                height = dimensionResource(id = R.dimen.min_cta_size)
            )
            .background(color = MaterialTheme.colors.surface)
    ) {
        val itemLayout = createRef()

        ConstraintLayout(
            modifier = Modifier.constrainAs(itemLayout) {
                top.linkTo(
                    anchor = parent.top
                )
                start.linkTo(
                    anchor = parent.start,
                    margin = defaultRecyclerListMargin
                )
                end.linkTo(
                    anchor = parent.end,
                    margin = defaultRecyclerListMargin
                )
                width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                // Matching the parent height makes parent.top and parent.bottom below mean the
                // row's own edges.
                height = Dimension.matchParent
            }
        ) {
            // All references are created before any child is composed, so the title and
            // description can link to the button, which is declared after them.
            val (icon, titleText, button) = createRefs()
            val (descriptionText, divider) = createRefs()
            Image(
                painter = painterResource(id = iconRes),
                modifier = Modifier
                    .size(
                        size = dimensionResource(id = R.dimen.default_icon_size)
                    )
                    .constrainAs(icon) {
                        // Linking both top and bottom to the parent centers the icon vertically at
                        // the row's start.
                        bottom.linkTo(anchor = parent.bottom)
                        start.linkTo(anchor = parent.start)
                        top.linkTo(anchor = parent.top)
                    },
                contentDescription = title,
                colorFilter = if (tint != null) ColorFilter.tint(
                    color = tint
                ) else null
            )

            Text(
                modifier = Modifier.constrainAs(titleText) {
                    end.linkTo(
                        anchor = button.start,
                        margin = defaultSmallMargin
                    )
                    start.linkTo(
                        anchor = icon.end,
                        margin = defaultRecyclerListMargin
                    )
                    // The title is anchored a fixed margin from the top and the description hangs
                    // beneath it, so the text pair starts near the top rather than being centered.
                    top.linkTo(
                        anchor = parent.top,
                        margin = dualIconMargin
                    )
                    // The title fills the space between the icon and the button, so a long title
                    // is cut to one ellipsized line instead of overlapping the button.
                    width = Dimension.fillToConstraints
                },
                text = title,
                color = MaterialTheme.colors.onPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.h3
            )

            Text(
                modifier = Modifier.constrainAs(descriptionText) {
                    end.linkTo(
                        anchor = button.start,
                        margin = defaultSmallMargin
                    )
                    // Sharing the title's start keeps both lines left-aligned after the icon gap.
                    start.linkTo(
                        anchor = titleText.start
                    )
                    top.linkTo(
                        anchor = titleText.bottom
                    )
                    width = Dimension.fillToConstraints
                },
                text = description,
                color = MaterialTheme.colors.onPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            TextButton(
                modifier = Modifier.constrainAs(button) {
                    // The button is centered between the top and a bottom margin, so it sits
                    // higher than the true center by half of dualIconMargin. For example, an 8dp
                    // margin moves it up 4dp.
                    bottom.linkTo(
                        anchor = parent.bottom,
                        margin = dualIconMargin
                    )
                    end.linkTo(
                        anchor = parent.end
                    )
                    top.linkTo(
                        anchor = parent.top
                    )
                },
                onClick = { onClick?.invoke() }
            ) {
                Text(
                    text = stringResource(id = R.string.settings_home_screen_change),
                    color = textButtonColor,
                    style = MaterialTheme.typography.h3.copy(
                        fontWeight = FontWeight.Medium
                    )
                )
            }

            // The divider spans the inner layout at the bottom, so on wide screens it matches the
            // capped content width, not the full screen.
            HorizontalDivider(
                modifier = Modifier.constrainAs(divider) {
                    bottom.linkTo(
                        anchor = parent.bottom
                    )
                    end.linkTo(
                        anchor = parent.end
                    )
                    start.linkTo(
                        anchor = parent.start
                    )
                    width = Dimension.fillToConstraints
                },
                false,
                color = getColorFromAttr(
                    attrColor = R.attr.switchBackground
                ).copy(
                    alpha = 0.3f
                )
            )
        }
    }
}
