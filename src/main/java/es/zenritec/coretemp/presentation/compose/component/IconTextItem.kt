/*
 * Draws a row made of an optional tinted icon followed by a text label, using a ConstraintLayout.
 * The model-based overload turns an IconTextDisplayModel into a drawable id and a non-null string,
 * then hands them to the primitive overload. The primitive overload places either the image or a
 * placeholder spacer at the start and links the text 4dp after it.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.DefaultContentColor
import es.zenritec.coretemp.presentation.model.customview.IconTextDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconType

/**
 * A null iconRes swaps the image for a spacer. subtitle is used only as the icon's content
 * description. titleColor tints the icon, while subtitleColor colours the text.
 */
@Composable
fun IconTextItem(
    modifier: Modifier = Modifier,
    text: String,
    subtitle: String? = null,
    iconRes: Int?,
    titleColor: Color = DefaultContentColor,
    subtitleColor: Color = DefaultContentColor,
    iconSize: Dp,
    textStyle: TextStyle,
) {
    ConstraintLayout(modifier = modifier) {
        // Both refs are created in every case, because the label's start constraint always points
        // at icon.end.
        val (icon, label) = createRefs()

        when {
            iconRes != null -> {
                Image(
                    modifier = Modifier
                        .size(iconSize)
                        .constrainAs(icon) {
                            // Linking to both the top and the bottom of the parent centres the
                            // icon vertically in the row.
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        },
                    painter = painterResource(id = iconRes),
                    contentDescription = subtitle,
                    colorFilter = ColorFilter.tint(titleColor)
                )
            }
            // Without an icon, a spacer takes its place so the text keeps its anchor
            else -> Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.default_min_dim))
                    .constrainAs(icon) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
            )
        }

        Text(
            modifier = Modifier
                .constrainAs(label) {
                    bottom.linkTo(parent.bottom)
                    // The text starts 4dp after whatever occupies the icon slot, and it is centred
                    // vertically like the icon.
                    start.linkTo(icon.end, 4.dp)
                    top.linkTo(parent.top)
                },
            text = text,
            color = subtitleColor,
            style = textStyle
        )
    }
}

/**
 * subtitleColor defaults to titleColor, so the icon and the text share one colour unless it is
 * overridden. No subtitle is passed on, so the icon gets no content description.
 */
@Composable
fun IconTextItem(
    modifier: Modifier = Modifier,
    model: IconTextDisplayModel,
    titleColor: Color = DefaultContentColor,
    subtitleColor: Color = titleColor,
    iconSize: Dp,
    textStyle: TextStyle,
) {
    // A null model text is shown as an empty label.
    val text = model.text ?: ""
    // Only TempTop maps to the up arrow; any other value falls back to the down arrow.
    val iconResId = when (model.icon) {
        IconType.TempTop -> R.drawable.icon_line_arrow_bar_up
        else -> R.drawable.icon_line_arrow_bar_down
    }
    IconTextItem(
        modifier = modifier,
        text = text,
        iconRes = iconResId,
        titleColor = titleColor,
        subtitleColor = subtitleColor,
        iconSize = iconSize,
        textStyle = textStyle
    )
}
