/*
 * Draws one information row: an icon on the left, a title beside it and a value text under the
 * title, placed with a ConstraintLayout. The title and value both start one margin right of the
 * icon and stretch to one margin short of the parent's end. Title and value colours fall back to
 * theme values when the caller gives none.
 */
package es.zenritec.beaches.presentation.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.robotoCondensedTypography

@Composable
fun MoreInfoItem(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    text: String,
    titleColor: Color = getColorFromAttr(R.attr.darkWithAlpha),
    valueColor: Color = MaterialTheme.colors.onPrimary,
    iconTint: Color?
) {
    // Resolved once up front so the title uses the Roboto Condensed body style and the value uses
    // the theme's body style.
    val robotoStyle = robotoCondensedTypography.body1
    val notoSansStyle = MaterialTheme.typography.body1
    val defaultMargin = dimensionResource(R.dimen.default_med_dim)
    // The minimum height keeps the row at least 64dp tall even when both texts are a single short
    // line.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 64.dp)
    ) {
        // The three references name the icon, title and value so each constraint below can point
        // at the others.
        val (icon, titleRef, info) = createRefs()
        Icon(
            painter = painterResource(iconRes),
            modifier = Modifier
                .size(dimensionResource(R.dimen.default_icon_size))
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                    end.linkTo(titleRef.start)
                    top.linkTo(parent.top, defaultMargin)
                },
            // Falls back to the theme's onPrimary colour when no tint is given
            tint = iconTint ?: MaterialTheme.colors.onPrimary,
            contentDescription = title
        )
        Text(
            modifier = Modifier.constrainAs(titleRef) {
                end.linkTo(parent.end, defaultMargin)
                // Aligning with the icon's top puts the title at the same defaultMargin below the
                // parent's top.
                top.linkTo(icon.top)
                start.linkTo(icon.end, defaultMargin)
                // fillToConstraints lets a long title wrap inside the space between icon and right
                // margin.
                width = Dimension.fillToConstraints
            },
            text = title,
            color = titleColor,
            style = robotoStyle
        )
        Text(
            modifier = Modifier
                .constrainAs(info) {
                    top.linkTo(titleRef.bottom)
                    end.linkTo(parent.end, defaultMargin)
                    // Starting at the title's start keeps the value indented past the icon
                    // although it sits on the line below.
                    start.linkTo(titleRef.start)
                    width = Dimension.fillToConstraints
                }
                .clickable(onClick = {}),
            text = text,
            color = valueColor,
            style = notoSansStyle,
            lineHeight = 25.sp
        )
    }
}
