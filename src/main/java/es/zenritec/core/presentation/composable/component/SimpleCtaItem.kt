/*
 * Renders a full-width tappable card row with a title, an optional leading icon that can carry a
 * numeric badge, and an optional trailing icon. SimpleCtaItem resolves the title from a string
 * resource and forwards every other argument unchanged to SimpleCtaItemContent, which builds the
 * layout. The caller's modifier gets the optional shadow and the card, while click handling sits
 * on a fresh modifier for the inner layout.
 */
package es.zenritec.core.presentation.composable.component

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.addShadow
import es.zenritec.core.presentation.extensions.clickableSingle
import es.zenritec.core.presentation.model.IconTypeDisplayModel
import es.zenritec.core.presentation.theme.ColorFF9298B1

/**
 * Same as SimpleCtaItemContent but takes a string resource id, so callers get the localized text.
 * Unlike the content function, modifier has no default here.
 */
@Composable
fun SimpleCtaItem(
    modifier: Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)),
    @StringRes title: Int,
    textStyle: TextStyle = MaterialTheme.typography.h5,
    hasShadow: Boolean = true,
    backgroundColor: Color,
    contentColor: Color,
    leadingIcon: IconTypeDisplayModel.IconDrawable? = null,
    trailingIcon: IconTypeDisplayModel.IconDrawable? =
        IconTypeDisplayModel.IconDrawable(R.drawable.icon_line_chevron_right),
    iconTint: Color? = MaterialTheme.colors.onBackground,
    textColor: Color? = ColorFF9298B1,
    badgeCount: Int? = null,
    singleClick: Boolean = true,
    onClick: () -> Unit
) {
    SimpleCtaItemContent(
        modifier = modifier,
        shape = shape,
        title = stringResource(id = title),
        textStyle = textStyle,
        hasShadow = hasShadow,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        iconTint = iconTint,
        textColor = textColor,
        badgeCount = badgeCount,
        singleClick = singleClick,
        onClick = onClick
    )
}

/**
 * Both iconTint and textColor fall back to Color.Unspecified when null. For icons this draws the
 * drawable without a tint, and for the title the text style's color applies instead.
 */
@Composable
@JvmName("SimpleCtaItemContent")
fun SimpleCtaItemContent(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)),
    title: String,
    textStyle: TextStyle = MaterialTheme.typography.h5,
    hasShadow: Boolean = true,
    backgroundColor: Color,
    contentColor: Color,
    leadingIcon: IconTypeDisplayModel.IconDrawable? = null,
    trailingIcon: IconTypeDisplayModel.IconDrawable? =
        IconTypeDisplayModel.IconDrawable(R.drawable.icon_line_chevron_right),
    iconTint: Color? = MaterialTheme.colors.onBackground,
    textColor: Color? = ColorFF9298B1,
    badgeCount: Int? = null,
    singleClick: Boolean = true,
    onClick: () -> Unit
) {
    val defaultMargin = dimensionResource(id = R.dimen.default_recycler_list_margin)
    val defaultSmallMargin = dimensionResource(id = R.dimen.default_small_margin)
    // The shadow goes onto the caller's modifier before fillMaxWidth is added, so it wraps
    // whatever size constraints the caller set.
    val modifierWithShadow = if (true == hasShadow) modifier.addShadow() else modifier
    // This chain starts from a new Modifier, not the caller's, so the caller's modifier never
    // receives the click. With singleClick true the project's clickableSingle extension is used,
    // otherwise the standard clickable.
    val clickModifier = if (true == singleClick) Modifier.clickableSingle(onClick = onClick) else Modifier.clickable(
        onClick = onClick
    )
    Card(
        modifier = modifierWithShadow.fillMaxWidth(),
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        border = null,
        elevation = dimensionResource(id = R.dimen.zero_dp),
    ) {
        // The click target is this layout inside the card, so the ripple and touch area follow the
        // card's clipped shape.
        ConstraintLayout(modifier = clickModifier) {
            val contentRef = createRef()
            Row(
                modifier = Modifier
                    .constrainAs(contentRef) {
                        top.linkTo(parent.top)
                        start.linkTo(
                            anchor = parent.start,
                            margin = defaultMargin
                        )
                        end.linkTo(
                            anchor = parent.end,
                            margin = defaultMargin
                        )
                        width = Dimension.fillToConstraints
                    }
                    .padding(vertical = defaultSmallMargin),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (leadingIcon != null) {
                    // Leading icon with an optional badge anchored to the same corner
                    ConstraintLayout(modifier = Modifier.padding(end = defaultSmallMargin)) {
                        val (iconRef, badgeRef) = createRefs()
                        Icon(
                            painter = painterResource(id = leadingIcon.resource),
                            contentDescription = null,
                            tint = iconTint ?: Color.Unspecified,
                            modifier = Modifier.constrainAs(iconRef) {
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                            }
                        )
                        // Any non-null count is shown as its plain number, including 0 or negative
                        // values. The badge is declared after the icon, so it draws on top of it.
                        if (badgeCount != null) {
                            Text(
                                text = badgeCount.toString(),
                                modifier = Modifier.constrainAs(badgeRef) {
                                    bottom.linkTo(parent.bottom)
                                    start.linkTo(parent.start)
                                    top.linkTo(parent.top)
                                }
                            )
                        }
                    }
                }
                // weight(1f) gives the title all the width left after the icons. This pushes the
                // trailing icon to the row's end however short the title is.
                Text(
                    text = title,
                    style = textStyle,
                    color = textColor ?: Color.Unspecified,
                    modifier = Modifier.weight(1f)
                )
                // Defaults to a right chevron, and passing null hides it. It uses the same
                // iconTint as the leading icon.
                if (trailingIcon != null) {
                    Icon(
                        painter = painterResource(id = trailingIcon.resource),
                        contentDescription = null,
                        tint = iconTint ?: Color.Unspecified
                    )
                }
            }
        }
    }
}
