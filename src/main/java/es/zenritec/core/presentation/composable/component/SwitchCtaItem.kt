/*
 * Draws a full-width card row with an optional icon, a title, an optional subtitle and a
 * switch-style indicator. Tapping the row or the switch calls the same onClick. The caller owns
 * the checked state: these composables only draw it and report taps, so onClick must flip checked
 * for the thumb to move. When enabled is false, the text and the switch fade to half opacity and
 * neither tap path reaches onClick.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.addShadow
import es.zenritec.core.presentation.extensions.clickableWithoutRipple
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.model.IconTypeDisplayModel

/**
 * Defaults are read from the theme and resources at composition. trackColor only shows while
 * unchecked, because SwitchButton paints the theme primary color when checked.
 */
@Composable
fun SwitchCtaItem(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)),
    icon: IconTypeDisplayModel.IconDrawable? = null,
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    enabled: Boolean = true,
    titleStyle: TextStyle = MaterialTheme.typography.h3,
    subtitleStyle: TextStyle = MaterialTheme.typography.h5.copy(
        fontSize = 14.sp,
        letterSpacing = 0.sp,
    ),
    backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = MaterialTheme.colors.onBackground,
    thumbColorOn: Color = MaterialTheme.colors.onPrimary,
    thumbColorOff: Color = MaterialTheme.colors.surface,
    trackColor: Color = getColorFromAttr(R.attr.switchBackground),
    withShadow: Boolean = true,
    showThumb: Boolean = true,
    onClick: () -> Unit,
) {
    // The same dimension sets the row's inner padding and the gap on each side of the text column.
    // SwitchButton also uses this resource for its thumb diameter.
    val padding = dimensionResource(id = R.dimen.default_recycler_list_margin)
    // The shadow comes only from addShadow when withShadow is true. Elevation is zero, so the Card
    // adds no shadow of its own. The caller's modifier is applied before fillMaxWidth.
    Card(
        modifier = (if (withShadow) modifier.addShadow() else modifier)
            .fillMaxWidth(),
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        border = null,
        elevation = dimensionResource(R.dimen.zero_dp),
    ) {
        // The click area covers the whole row, icon included, without a ripple. Passing enabled
        // switches it off, so a disabled row ignores taps here.
        Row(
            modifier = Modifier
                .clickableWithoutRipple(
                    enabled = enabled,
                    onClick = onClick,
                )
                .padding(padding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon?.let {
                IconDrawable(iconDrawable = it)
            }
            // weight(1f) gives the text column all leftover width, which pushes the switch to the
            // row's end edge. Alpha 0.5 marks the disabled state.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = padding)
                    .alpha(if (enabled) 1f else 0.5f),
            ) {
                // Long titles stop at two lines and end in an ellipsis instead of growing the row.
                Text(
                    text = title,
                    style = titleStyle,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                subtitle?.let {
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        text = it,
                        style = subtitleStyle,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // With showThumb false only the switch is hidden; the row keeps its click handling.
            if (showThumb) {
                // SwitchButton's own click handling is always enabled, so this wrapper is the only
                // thing that stops a disabled item from calling onClick through the switch.
                SwitchButton(
                    modifier = Modifier.alpha(if (enabled) 1f else 0.5f),
                    checked = checked,
                    backgroundColor = trackColor,
                    thumbColorOff = thumbColorOff,
                    thumbColorOn = thumbColorOn,
                    onClick = { if (enabled) onClick() },
                )
            }
        }
    }
}

/**
 * A square of default_icon_size clipped with 50 percent corners, which on a square gives a circle.
 * Both the outer box and the inner layout carry the same click handler.
 */
@Composable
fun SwitchButton(
    modifier: Modifier,
    checked: Boolean,
    backgroundColor: Color,
    thumbColorOff: Color,
    thumbColorOn: Color,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .size(dimensionResource(R.dimen.default_icon_size))
            .clickableWithoutRipple(
                enabled = true,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The fill colour carries the state: theme primary when checked, otherwise the passed
        // backgroundColor.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(if (checked) MaterialTheme.colors.primary else backgroundColor)
                .clickableWithoutRipple(
                    enabled = true,
                    onClick = onClick,
                ),
        ) {
            // Two references are created, but each composition places only one thumb, chosen by
            // checked.
            val (startThumb, endThumb) = createRefs()
            // The thumb sits at the start while unchecked and at the end while checked
            if (!checked) {
                Box(
                    modifier = Modifier
                        .constrainAs(startThumb) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // The thumb is centred vertically and inset 4 dp from the start edge.
                            // Its diameter is default_recycler_list_margin.
                            start.linkTo(parent.start, margin = 4.dp)
                        }
                        .size(dimensionResource(R.dimen.default_recycler_list_margin))
                        .background(thumbColorOff, CircleShape),
                )
            } else {
                Box(
                    modifier = Modifier
                        .constrainAs(endThumb) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // This mirrors the unchecked thumb: 4 dp from the end edge and drawn
                            // in thumbColorOn.
                            end.linkTo(parent.end, margin = 4.dp)
                        }
                        .size(dimensionResource(R.dimen.default_recycler_list_margin))
                        .background(thumbColorOn, CircleShape),
                )
            }
        }
    }
}
