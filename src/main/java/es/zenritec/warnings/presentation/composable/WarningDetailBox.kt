/*
 * Shows one weather warning inside BoxCardContainer, placed in a ConstraintLayout, capped at the
 * max_tablet_width dimension and drawn at half opacity when not highlighted. Two public overloads
 * share the same WarningInfoBox. The one that takes isExpanded can also add a labelled hazard text
 * line below the box. WarningInfoBox stacks a clickable header row, holding the model's icon and a
 * title, above three label and value lines. Each line comes from WarningInfoText, which prints a
 * bold string-resource label followed by its value.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.coretemp.presentation.model.WarningDisplayModel

/**
 * This overload has no expanded section. onClick fires only from the header row inside
 * WarningInfoBox, not from the whole box.
 */
@Composable
fun WarningDetailBox(
    modifier: Modifier = Modifier,
    warningDisplayModel: WarningDisplayModel,
    isHighlighted: Boolean,
    onClick: () -> Unit
) {
    // PaddingValues with one argument applies this zero_dp dimension to all four sides, not only
    // top and bottom.
    val verticalPadding = dimensionResource(id = R.dimen.zero_dp)
    val maxTabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
    ConstraintLayout(modifier = modifier) {
        val infoBox = createRef()
        // The alpha below is 1f when highlighted and 0.5f otherwise, so warnings that are not
        // highlighted render at half opacity.
        WarningInfoBox(
            modifier = Modifier
                .constrainAs(infoBox) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the box between the parent's start and end, and
                    // the widthIn that follows caps that width at maxTabletWidth.
                    width = Dimension.fillToConstraints
                }
                .widthIn(max = maxTabletWidth)
                .alpha(if (isHighlighted) 1f else 0.5f),
            contentPadding = PaddingValues(verticalPadding),
            model = warningDisplayModel,
            onClick = onClick
        )
    }
}

/**
 * This overload matches the one above but adds isExpanded, which controls whether the hazard text
 * line is shown under the box.
 */
@Composable
fun WarningDetailBox(
    modifier: Modifier = Modifier,
    warningDisplayModel: WarningDisplayModel,
    isHighlighted: Boolean,
    isExpanded: Boolean,
    onClick: () -> Unit
) {
    val verticalPadding = dimensionResource(id = R.dimen.zero_dp)
    val maxTabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
    ConstraintLayout(modifier = modifier) {
        // Both references are created on every call, but causeText is only constrained while
        // isExpanded is true.
        val (infoBox, causeText) = createRefs()
        WarningInfoBox(
            modifier = Modifier
                .constrainAs(infoBox) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .widthIn(max = maxTabletWidth)
                .alpha(if (isHighlighted) 1f else 0.5f),
            contentPadding = PaddingValues(verticalPadding),
            model = warningDisplayModel,
            onClick = onClick
        )
        // The text is anchored to infoBox.bottom so it sits directly under the box. A null
        // hazardText becomes an empty string, so only the bold label and its colon appear.
        if (isExpanded) {
            WarningInfoText(
                modifier = Modifier
                    .constrainAs(causeText) {
                        top.linkTo(infoBox.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .widthIn(max = maxTabletWidth),
                resId = R.string.possible_causes_text,
                text = warningDisplayModel.hazardText.orEmpty()
            )
        }
    }
}

/**
 * Builds the box content. Its padding defaults to zero_dp, and the callers pass that same
 * dimension explicitly.
 */
@Composable
private fun WarningInfoBox(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(id = R.dimen.zero_dp)),
    model: WarningDisplayModel,
    onClick: () -> Unit
) {
    val verticalSpace = dimensionResource(id = R.dimen.default_small_margin)
    BoxCardContainer(
        modifier = modifier,
        padding = contentPadding,
        shape = MaterialTheme.shapes.medium
    ) {
        Column {
            // Padding comes before clickable in the modifier chain, so the vertical padding area
            // around the row does not react to taps.
            Row(
                modifier = Modifier
                    .padding(vertical = verticalSpace)
                    .clickable(onClick = onClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Row weights give the icon 10% of the width and the title 90%. A null
                // contentDescription leaves the icon unannounced by accessibility services.
                Image(
                    painter = painterResource(id = model.iconRes),
                    contentDescription = null,
                    modifier = Modifier.weight(.1f)
                )
                Text(
                    modifier = Modifier
                        .weight(.9f)
                        .padding(horizontal = verticalSpace),
                    text = stringResource(id = R.string.alert_zones),
                    color = MaterialTheme.colors.onSecondary,
                    style = MaterialTheme.typography.h6
                )
            }
            /** Info section **/
            WarningInfoText(
                resId = R.string.alert_zonal_area,
                text = model.hazardText.orEmpty()
            )
            // levelName is a string resource id resolved here, while levelDescription is used
            // directly as text.
            WarningInfoText(
                resId = R.string.alert_level,
                text = stringResource(id = model.levelName)
            )
            WarningInfoText(
                resId = R.string.alert_possible_phenomena,
                text = model.levelDescription
            )
        }
    }

}

@Composable
private fun WarningInfoText(
    modifier: Modifier = Modifier,
    resId: Int,
    text: String,
) {
    // Only the label span is bold; the value is appended in the normal weight. For example, label
    // "A" and text "B" render as "A: B" with "A: " in bold.
    Text(
        modifier = modifier,
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            ) {
                append("${stringResource(id = resId)}: ")
            }
            append(text)
        },
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.colors.onPrimary
    )

}
