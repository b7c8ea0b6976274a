/*
 * Renders one value call-to-action row inside baseCta: a colored badge with the model's value in
 * upper case, a title with an optional description, and a trailing chevron. The badge colors are
 * parsed from strings on the model; when parsing fails, the failure is reported to Crashlytics and
 * a theme color is used instead. A ConstraintLayout chains start spacer, badge, text column,
 * chevron and end spacer from left to right. The fillStart and fillEnd flags round the card
 * corners and, on tablets only, widen the outer spacers. A divider is added under the row when
 * showDivider is set.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.core.presentation.theme.IconTint
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

/**
 * The caller supplies the model and the flags; click handling goes to baseCta as a single lambda
 * built from onClick and onLongClick.
 */
@Composable
fun ValueCta(
    modifier: Modifier = Modifier,
    valueCtaDisplayModel: BoxDisplayModel.ValueCta,
    isEnabled: Boolean = true,
    fillEnd: Boolean = false,
    showDivider: Boolean,
    isHighlighted: Boolean = false,
    fillStart: Boolean,
    onClick: (BoxDisplayModel.ValueCta) -> Unit,
    onLongClick: (BoxDisplayModel.ValueCta) -> Unit,
    onDismiss: (BoxDisplayModel) -> Unit
) {
    // Corners are rounded when either edge is filled, so passing fillStart = true and fillEnd =
    // false still gives a rounded card. The click lambda is remembered with the handlers and the
    // model as keys, so it is rebuilt only when one of them changes.
    baseCta(
        modifier = modifier,
        boxDisplayModel = valueCtaDisplayModel,
        isHighlighted = isHighlighted,
        hasCornerRadius = fillStart || fillEnd,
        showBorder = false,
        actionHandler = null,
        onClick = remember (onLongClick, valueCtaDisplayModel, onClick) {
            {                 onClick(valueCtaDisplayModel)
                // A tap first calls onClick, and then calls onLongClick too, but only when the
                // model has a non-null conceptKey.
                if (valueCtaDisplayModel.conceptKey != null) onLongClick(valueCtaDisplayModel)}
        }
    ) {
        // startMargin sets both the outer spacer width and the gaps between the badge, the title
        // column and the chevron.
        val startMargin = dimensionResource(R.dimen.default_med_dim)
        val internalMargin = dimensionResource(R.dimen.default_small_margin)
        // Colors come from the model as strings; fall back to theme colors when they cannot be parsed
        val backgroundColor = try {
            // parseColor takes strings such as "#RRGGBB" or "#AARRGGBB" and throws for anything it
            // cannot read, which the catch turns into the surface color.
            Color(android.graphics.Color.parseColor(valueCtaDisplayModel.backgroundColor))
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            MaterialTheme.colors.surface
        }
        val textColor = try {
            // The text color follows the same pattern, falling back to onPrimary, which is also
            // the color of the title and description.
            Color(android.graphics.Color.parseColor(valueCtaDisplayModel.textColor))

        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            MaterialTheme.colors.onPrimary
        }
        // The minimum height keeps short rows at the standard CTA size, and the vertical padding
        // sits inside that size.
        ConstraintLayout(modifier = Modifier
            .fillMaxSize()
            .defaultMinSize(minHeight = dimensionResource(R.dimen.simple_cta_size))
            .padding(vertical = dimensionResource(R.dimen.cta_internal_title_vertical_margin))
        ) {
            val (startSpacer, endSpacer) = createRefs()
            val (imageView, titleContainer, arrowImage) = createRefs()
            // The start spacer takes startMargin width and a small height only on a tablet with
            // fillStart. Otherwise it is zero by zero, so the badge begins exactly startMargin
            // from the parent's start.
            Spacer(modifier = Modifier
                .width(
                    if (isTablet() && fillStart) {
                        startMargin
                    }else{
                        dimensionResource(R.dimen.zero_dp)
                    }
                )
                .height(
                    if (isTablet() && fillStart) {
                        dimensionResource(R.dimen.default_min_dim)

                    }else{
                        dimensionResource(R.dimen.zero_dp)
                    }
                )
                .constrainAs(startSpacer) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            )
            // The end spacer mirrors the start spacer for fillEnd, and the chevron's end margin is
            // measured from it.
            Spacer(modifier = Modifier
                .width(
                    if (isTablet() && fillEnd) {
                        startMargin
                    }else{
                        dimensionResource(R.dimen.zero_dp)
                    }
                )
                .height(
                    if (isTablet() && fillEnd) {
                        dimensionResource(R.dimen.default_min_dim)

                    }else{
                        dimensionResource(R.dimen.zero_dp)
                    }
                )
                .constrainAs(endSpacer) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
            )
            // The badge has a minimum width but no maximum, so a long value widens it, and the
            // title column narrows to make room.
            Box(
                modifier = Modifier
                    .defaultMinSize(minWidth = dimensionResource(R.dimen.default_xxx_large_dim))
                    .height(dimensionResource(R.dimen.default_x_large_dim))
                    .background(backgroundColor, RoundedCornerShape(2.dp))
                    .constrainAs(imageView) {

                        bottom.linkTo(parent.bottom)
                        start.linkTo(startSpacer.end, startMargin)
                        top.linkTo(parent.top)
                    },
                contentAlignment = Alignment.Center
            ) {

                Text(
                    text = valueCtaDisplayModel.value.uppercase(),
                    modifier = Modifier.padding(horizontal = internalMargin),

                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )
            }
            // fillToConstraints makes the column take exactly the space between the badge and the
            // chevron, with startMargin on each side. Its text is top-aligned because the column
            // fills the row's height.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .constrainAs(titleContainer) {
                        end.linkTo(arrowImage.start, startMargin)
                        start.linkTo(imageView.end, startMargin)
                        width = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = valueCtaDisplayModel.title, color = MaterialTheme.colors.onPrimary, style = MaterialTheme.typography.h2)
                // A null description is shown as an empty text.
                Text(text = valueCtaDisplayModel.description ?: "", color = MaterialTheme.colors.onPrimary, style = MaterialTheme.typography.body1)

            }

            Icon(
                painter = painterResource(id = R.drawable.icon_line_chevron_right),
                contentDescription = "arrow",
                modifier = Modifier
                    .size(dimensionResource(R.dimen.default_icon_size))
                    .constrainAs(arrowImage) {
                        bottom.linkTo(parent.bottom)
                        // The chevron is centered vertically by its top and bottom links and sits
                        // startMargin before the end spacer.
                        end.linkTo(endSpacer.start, startMargin)
                        top.linkTo(parent.top)
                    },
                tint = IconTint
            )
        }
        // The divider is placed after the ConstraintLayout inside the baseCta content.
        if (showDivider) {
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), true)
        }
    }


}
