/*
 * Draws a selectable card row with an optional leading icon, a title with an optional subtitle,
 * and a trailing radio indicator. RadioButtonCtaItem builds the card and two nested constraint
 * layouts, then hands the trailing indicator to RadioButton along with its selected flag and
 * optional custom icon. Selection is not stored here: callers pass selected and react to onClick,
 * so the row only changes when they recompose it with a new value. A disabled row both ignores
 * clicks and is drawn dimmed.
 */
package es.zenritec.core.presentation.composable.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.extensions.addShadow
import es.zenritec.core.presentation.model.IconTypeDisplayModel
import es.zenritec.core.presentation.theme.unselectedColor
import com.clima.weatherapp.R

/**
 * Clips to a circle, fixes the size to the default icon dimension and centres a single icon
 * inside.
 */
@Composable
fun RadioButton(
    modifier: Modifier,
    @DrawableRes iconRes: Int? = null,
    selected: Boolean,
) = Box(
    modifier
        .clip(CircleShape)
        .size(dimensionResource(id = R.dimen.default_icon_size)),
    contentAlignment = Alignment.Center
) {
    // iconRes only replaces the "on" drawable; an unselected button always shows the "off"
    // drawable whatever iconRes is. For example, selected=true with iconRes=null shows ic_radio_on
    // tinted with the theme primary colour, while selected=false shows ic_radio_off in
    // unselectedColor.
    Icon(
        painter = painterResource(if (selected) iconRes ?: R.drawable.ic_radio_on else R.drawable.ic_radio_off),
        contentDescription = "",
        tint = if (selected) MaterialTheme.colors.primary else unselectedColor
    )
}

/**
 * tint applies only to the leading icon, never to the radio indicator, and titleColor is used for
 * the title, the subtitle and the card's content colour.
 */
@Composable
fun RadioButtonCtaItem(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)),
    model: IconTypeDisplayModel? = null,
    @DrawableRes iconRes: Int? = null,
    title: String,
    subtitle: String? = null,
    tint: Color? = null,
    selected: Boolean,
    enabled: Boolean = true,
    shadow: Boolean = true,
    titleStyle: TextStyle = MaterialTheme.typography.h3,
    subtitleStyle: TextStyle = MaterialTheme.typography.h5.copy(
        fontSize = 14.sp,
        letterSpacing = 0.sp
    ),
    backgroundColor: Color = MaterialTheme.colors.background,
    titleColor: Color = MaterialTheme.colors.onBackground,
    onClick: () -> Unit,
) {
    // One margin value serves as the vertical padding, the horizontal inset of the content, and
    // the gaps between icon, text and radio.
    val classicMargin = dimensionResource(R.dimen.default_recycler_list_margin)
    // The shadow is added to the caller's modifier before fillMaxWidth, so it wraps whatever size
    // and padding the caller already set.
    val shadowModifier = if (shadow) modifier.addShadow() else modifier
    // Card elevation is zero, so the card draws no elevation shadow of its own; any shadow comes
    // from the modifier chosen above.
    Card(
        shadowModifier.fillMaxWidth(),
        shape,
        elevation = dimensionResource(R.dimen.zero_dp),
        backgroundColor = backgroundColor,
        contentColor = titleColor
    ) {
        // Click handling and dimming sit on the full-width outer layout, so the whole card is the
        // touch target; when enabled is false, clicks are ignored and everything draws at 0.4
        // alpha.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled) { onClick.invoke() }
                .alpha(if (enabled) 1f else 0.4f)
        ) {
            val content = createRef()
            // The inner layout keeps a minimum height and is inset by the margin on both sides;
            // fillToConstraints makes its width the parent width minus two margins.
            ConstraintLayout(
                modifier = Modifier
                    .defaultMinSize(minHeight = dimensionResource(R.dimen.min_default_cta_size))
                    .padding(vertical = classicMargin)
                    .constrainAs(content) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, classicMargin)
                        end.linkTo(parent.end, classicMargin)
                        width = Dimension.fillToConstraints
                    }
            ) {
                // All three references are always bound below, since the icon reference falls back
                // to a Spacer when there is no model.
                val (icon, column, radio) = createRefs()
                // With a null model, a zero-size Spacer takes the icon reference so the column can
                // still link to icon.end, which then sits at the parent start.
                model?.let {
                    when (model) {
                        is IconTypeDisplayModel.IconDrawable ->
                            Image(
                                painter = painterResource(model.resource),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(dimensionResource(R.dimen.default_icon_size))
                                    .constrainAs(icon) {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                        start.linkTo(parent.start)
                                    },
                                colorFilter = tint?.let { ColorFilter.tint(it) }
                            )
                        is IconTypeDisplayModel.IconUrl ->
                            ServerImageWithListener(
                                Modifier
                                    .size(dimensionResource(R.dimen.default_icon_size))
                                    .constrainAs(icon) {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                        start.linkTo(parent.start)
                                    },
                                model.url,
                                null,
                                contentScale = ContentScale.Fit,
                                colorFilter = tint?.let { ColorFilter.tint(it) }
                            )
                    }
                } ?: Spacer(
                    modifier = Modifier.constrainAs(icon) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    })

                Column(
                    modifier = Modifier.constrainAs(column) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // The margin before the text is added only when an icon model exists;
                        // without one the text starts flush with the inner layout's start.
                        if (model.isNotNull()) {
                            start.linkTo(icon.end, classicMargin)
                        } else {
                            start.linkTo(icon.end)
                        }
                        // Because the column spans from the icon to the radio, long titles wrap
                        // inside that space instead of running under the radio indicator.
                        end.linkTo(radio.start, classicMargin)
                        width = Dimension.fillToConstraints
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = titleColor,
                        style = titleStyle
                    )
                    // A null subtitle leaves out the second Text entirely; an empty string still
                    // adds an empty Text.
                    subtitle?.let {
                        Text(
                            text = subtitle,
                            color = titleColor,
                            style = subtitleStyle
                        )
                    }
                }
                // The radio is vertically centred against the end edge, and the column's end
                // constraint depends on its position.
                RadioButton(
                    modifier = Modifier.constrainAs(radio) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                    iconRes = iconRes,
                    selected = selected
                )
            }
        }
    }
}
