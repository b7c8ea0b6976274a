/*
 * Draws a one-row settings call to action: a fixed-height, full-width surface strip holding an
 * icon, a bold one-line title with a one-line description under it, and a trailing text button
 * that reports taps through onClick. An outer ConstraintLayout paints the background and sets the
 * height. A nested ConstraintLayout caps the content width and places the children relative to one
 * another, with both texts squeezed between the icon and the button.
 */
package es.zenritec.weatherapp.presentation.composable.settings

import androidx.constraintlayout.compose.atMost
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import es.zenritec.core.presentation.theme.ctaButtonTextColor

/**
 * The CTA item.
 *
 * @param modifier The [Modifier].
 * @param iconResId The icon resource id.
 * @param iconTint The icon tint.
 * @param title The bold text.
 * @param description The description.
 * @param onClick On item click listener.
 */
@Composable
fun SettingsHomeLocationCtaItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    iconTint: Color?,
    title: String,
    description: String,
    onClick: (() -> Unit)?
) {
    // These Dp values are read once here so the constraint blocks below share the same margins and
    // width cap.
    val maxWidth = dimensionResource(id = R.dimen.max_tablet_width)
    val horizontalMargin = dimensionResource(id = R.dimen.default_recycler_list_margin)
    val verticalSpacing = dimensionResource(id = R.dimen.dual_icon_text_vertical_margin)
    val itemSpacing = dimensionResource(id = R.dimen.default_small_margin)

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.min_cta_size))
            .background(MaterialTheme.colors.surface)
    ) {
        val container = createRef()
        ConstraintLayout(
            modifier = Modifier.constrainAs(container) {
                start.linkTo(parent.start, horizontalMargin)
                end.linkTo(parent.end, horizontalMargin)
                top.linkTo(parent.top)
                // The width is the space left between the two margins, but never more than
                // maxWidth. For example, with a 1000dp parent, 16dp margins and a 600dp cap, 968dp
                // is left and capped to 600dp. Because both sides are linked, the capped box sits
                // centered.
                width = Dimension.fillToConstraints.atMost(maxWidth)
                // The inner layout matches the outer fixed height, so children linked to its top
                // and bottom are centered in the whole row.
                height = Dimension.matchParent
            }
        ) {
            val (image, titleRef, button) = createRefs()
            val (subtitle) = createRefs()

            Image(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.default_icon_size))
                    .constrainAs(image) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                painter = painterResource(id = iconResId),
                contentDescription = title,
                colorFilter = iconTint?.let { ColorFilter.tint(it) },
            )

            Text(
                modifier = Modifier.constrainAs(titleRef) {
                    // Linking the title from the icon to the button with fillToConstraints bounds
                    // its width. That bound is what makes the one-line ellipsis apply to long
                    // titles instead of letting them run under the button.
                    start.linkTo(image.end, horizontalMargin)
                    top.linkTo(parent.top, verticalSpacing)
                    end.linkTo(button.start, itemSpacing)
                    width = Dimension.fillToConstraints
                },
                text = title,
                style = MaterialTheme.typography.h3,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = MaterialTheme.colors.onPrimary
            )

            Text(
                modifier = Modifier.constrainAs(subtitle) {
                    top.linkTo(titleRef.bottom)
                    // The description starts where the title starts, so both texts stay
                    // left-aligned.
                    start.linkTo(titleRef.start)
                    end.linkTo(button.start, itemSpacing)
                    width = Dimension.fillToConstraints
                },
                text = description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = MaterialTheme.colors.onPrimary
            )

            // When onClick is null the button still shows and takes taps, but they do nothing.
            TextButton(
                modifier = Modifier.constrainAs(button) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // With both top and bottom linked, the button is centered in the height minus
                    // verticalSpacing, so it sits slightly above the true middle.
                    bottom.linkTo(parent.bottom, verticalSpacing)
                },
                onClick = { onClick?.invoke() }
            ) {
                Text(
                    text = stringResource(id = R.string.settings_home_screen_change),
                    style = MaterialTheme.typography.h3.copy(fontWeight = FontWeight.Medium),
                    color = ctaButtonTextColor
                )
            }
        }
    }
}
