/*
 * Draws a flat, rounded search bar that shows either the current query or a hint next to one
 * action icon. Taps on the card body and on the icon both react only while focusable is true. A
 * tap on the body calls onClose, while the icon picks both its image and its callback from
 * enabled. ConstraintLayout stretches the text up to the icon's start edge, so a long query is cut
 * with an ellipsis on one line.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.extensions.clickableWithoutRipple
import es.zenritec.core.presentation.theme.hintTextColor
import es.zenritec.core.presentation.theme.primaryTextColor
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.core.presentation.theme.surfaceColor

@Composable
fun SearchView(modifier: Modifier, query: String?, enabled: Boolean, focusable: Boolean = true,
               onSearch: (() -> Unit)?, onClose: (() -> Unit)?) {
    // The same medium dimension is the text's start margin and the icon's end margin, so both
    // sides get equal inner padding.
    val dimen = dimensionResource(id = R.dimen.default_med_dim)
    val backgroundColor = surfaceColor
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.default_large_dim))
    // Zero elevation draws the card with no shadow.
    val elevation = dimensionResource(id = R.dimen.zero_dp)
    Card(modifier = modifier
        .height(dimensionResource(id = R.dimen.default_xxx_large_dim))
        .clickable(enabled = focusable) {
            // The call is null-safe, so a null onClose leaves a tap on the card with no effect.
            onClose?.invoke()
        },
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = elevation) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // Both references are needed because the text's end is linked to the icon's start, not
            // to the parent.
            val (searchPlaceHolder, searchImg) = createRefs()
            // A null query shows the hint string in hintTextColor. Any non-null query, even an
            // empty one, is shown as it is in primaryTextColor.
            Text(
                text = query ?: stringResource(id = R.string.search_ellipsize),
                modifier = Modifier.constrainAs(searchPlaceHolder) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(searchImg.start)
                    start.linkTo(parent.start, margin = dimen)
                    // fillToConstraints sets the text width to the space between its start margin
                    // and the icon, so the ellipsis appears before the icon instead of under it.
                    width = Dimension.fillToConstraints
                },
                color = if (query.isNotNull()) primaryTextColor else hintTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = robotoCondensedTypography.body1.copy(
                    fontSize = 18.sp
                )
            )
            // When enabled is true the close icon is drawn, otherwise the search icon. With
            // focusable false, the icon ignores taps because clickableWithoutRipple is passed
            // enabled = focusable.
            Image(painter = painterResource(id = if (enabled) R.drawable.icon_round_close else R.drawable.icon_search_black),
                contentDescription = "",
                modifier = Modifier
                    .size(size = dimensionResource(id = R.dimen.default_small_icon_size))
                    .clickableWithoutRipple(onClick = {
                        // The close icon triggers onSearch, the search icon triggers onClose
                        if (enabled) onSearch?.invoke() else onClose?.invoke()
                    }, enabled = focusable)
                    .constrainAs(searchImg) {
                        // Linking both top and bottom to the parent centres the icon vertically in
                        // the fixed-height card.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end, margin = dimen)
                    })
        }
    }
}
