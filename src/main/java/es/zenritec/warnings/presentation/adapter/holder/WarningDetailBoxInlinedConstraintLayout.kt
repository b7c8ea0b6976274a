/*
 * Renders the detail card of one weather warning inside an enclosing ConstraintLayout. The top
 * holds a severity-coloured icon tile, an info button, the title and a severity label. Below them
 * are stacked label/value rows for description, start, end and probability, and a source line
 * closes the card. A single composable extension on ConstraintLayoutScope creates every reference
 * and links each element either to the parent or to the element above it, so the rows form one
 * vertical chain anchored on the icon. The model's severityLevel drives three choices together:
 * the tile colour, the icon tint and the severity label text.
 */
package es.zenritec.warnings.presentation.adapter.holder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.ServerImageIcon
import es.zenritec.core.presentation.theme.warningRiskColor
import es.zenritec.core.presentation.theme.warningImportantColor
import es.zenritec.core.presentation.theme.warningExtremeColor
import es.zenritec.core.presentation.theme.warningNoRiskColor
import es.zenritec.core.presentation.theme.secondaryTextColor
import es.zenritec.core.presentation.theme.typeBase
import es.zenritec.core.presentation.theme.typeSecondary
import es.zenritec.warnings.presentation.model.WarningDisplayModel

/**
 * Must be called from inside a ConstraintLayout content lambda, because parent and the constrainAs
 * references belong to that scope. onIconClick is the only event it raises, from the info button.
 */
@Composable
internal fun ConstraintLayoutScope.WarningDetailBoxInlinedConstraintLayout(
    warningModel: WarningDisplayModel,
    onIconClick: () -> Unit
) {

    // All eleven references are created up front, in destructured groups. Each must exist before
    // any constrainAs block can link to it, since later blocks refer to earlier elements and
    // earlier ones to later ones.
    val (icon, iconHelpBox, titleBox) = createRefs()

    val (descriptionBox, descriptionTitle, descriptionTextContent) = createRefs()

    val (fromTitle, fromTextContent, toTitle) = createRefs()

    val (toTextContent, warningTitle, warningTextContent) = createRefs()

    val (author) = createRefs()

    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.warning_icon_size))
            .background(
                color = when (warningModel.severityLevel) {
                    // Only levels 1 to 3 get a specific colour, and any other value, such as 0 or
                    // 4, falls to the no-risk colour. For example, level 2 gives
                    // warningImportantColor here and the important title in the severity label
                    // below.
                    1 -> warningRiskColor
                    2 -> warningImportantColor
                    3 -> warningExtremeColor
                    else -> warningNoRiskColor
                }
            )
            .clip(RoundedCornerShape(size = 2.dp))
            .constrainAs(icon) {
                // The tile is the top-left anchor: the title, severity label and description label
                // all position themselves from its edges.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }, contentAlignment = Alignment.Center
    ) {
        // The tint is S_50 only for level 3; every other level, including the no-risk fallback,
        // uses I_500.
        ServerImageIcon(
            Modifier
                .align(Alignment.Center)
                .size(dimensionResource(R.dimen.default_icon_size)),
            warningModel.icon.url,
            null,
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(
                color = colorResource(
                    id = if (warningModel.severityLevel == 3) R.color.S_50 else R.color.I_500
                )
            )
        )
    }

    IconButton(
        onClick = { onIconClick() },
        modifier = Modifier
            .size(dimensionResource(R.dimen.default_icon_size))
            .constrainAs(iconHelpBox) {
                // Pinned to the top-right corner, the button's top and bottom bound the title row
                // and its start bounds the severity label.
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            }
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_info_widet),
            tint = colorResource(id = R.color.env_text_acc_main_color),
            contentDescription = null
        )
    }

    Text(
        text = warningModel.title,
        modifier = Modifier.constrainAs(titleBox) {
            // Linking both top and bottom to the info button centres the title vertically on that
            // button's height, and the title starts right after the icon.
            top.linkTo(iconHelpBox.top)
            bottom.linkTo(iconHelpBox.bottom)
            start.linkTo(icon.end)
        },
        color = MaterialTheme.colors.onPrimary,
        style = typeBase.h3
    )

    Text(
        text = stringResource(
            id = when (warningModel.severityLevel) {
                1 -> R.string.warnings_severity_risk_title
                2 -> R.string.warnings_severity_important_title
                3 -> R.string.warnings_severity_extreme_title
                else -> R.string.warnings_severity_no_risk_title
            }
        ),
        modifier = Modifier.constrainAs(descriptionBox) {
            // With start on the icon's end and end on the button's start, the label is centred in
            // the space between them, directly under the title.
            end.linkTo(iconHelpBox.start)
            start.linkTo(icon.end)
            top.linkTo(titleBox.bottom)
        },
        color = MaterialTheme.colors.onPrimary,
        style = typeBase.body1
    )

    // Resolved here because the constraint blocks are not composable
    val contentWidth = dimensionResource(R.dimen.warning_details_content_width)
    val contentSpace = dimensionResource(R.dimen.warning_details_content_space)
    // smallMargin serves two roles: the horizontal inset of every value text, and the gap above
    // each label after the description label.
    val smallMargin = dimensionResource(R.dimen.default_x_small_margin)

    Text(
        text = stringResource(id = R.string.description) + ":",
        modifier = Modifier.constrainAs(descriptionTitle) {
            start.linkTo(icon.start)
            // The label rows begin below the icon, offset by contentSpace, and every later row
            // hangs off this one.
            top.linkTo(icon.bottom, margin = contentSpace)
            // Labels get a fixed width of contentWidth, while each value text below spans the
            // parent minus smallMargin on both sides.
            width = Dimension.value(contentWidth)
        },
        color = secondaryTextColor,
        style = typeSecondary.body1
    )

    Text(
        text = warningModel.description,
        modifier = Modifier.constrainAs(descriptionTextContent) {
            top.linkTo(descriptionTitle.bottom)
            // Linking start and end with equal margins centres the value horizontally when it is
            // narrower than the available space.
            start.linkTo(parent.start, margin = smallMargin)
            end.linkTo(parent.end, margin = smallMargin)
        },
        color = MaterialTheme.colors.onPrimary,
        style = typeBase.body1
    )

    Text(
        text = stringResource(id = R.string.from) + ":",
        modifier = Modifier.constrainAs(fromTitle) {
            start.linkTo(parent.start)
            // Each following label sits below the previous value with a smallMargin gap, so a
            // longer description pushes the from, until and probability rows down.
            top.linkTo(descriptionTextContent.bottom, margin = smallMargin)
            width = Dimension.value(contentWidth)
        },
        color = secondaryTextColor,
        style = typeSecondary.body1
    )

    Text(
        text = warningModel.fromDate,
        modifier = Modifier.constrainAs(fromTextContent) {
            top.linkTo(fromTitle.bottom)
            start.linkTo(parent.start, margin = smallMargin)
            end.linkTo(parent.end, margin = smallMargin)
        },
        color = MaterialTheme.colors.onPrimary,
        style = typeBase.body1
    )

    Text(
        text = stringResource(id = R.string.until) + ":",
        modifier = Modifier.constrainAs(toTitle) {
            start.linkTo(parent.start)
            // Same chaining as above: the until row follows the from value, so its position
            // depends on the height of the from text.
            top.linkTo(fromTextContent.bottom, margin = smallMargin)
            width = Dimension.value(contentWidth)
        },
        color = secondaryTextColor,
        style = typeSecondary.body1
    )

    Text(
        text = warningModel.untilDate,
        modifier = Modifier.constrainAs(toTextContent) {
            top.linkTo(toTitle.bottom)
            start.linkTo(parent.start, margin = smallMargin)
            end.linkTo(parent.end, margin = smallMargin)
        },
        color = MaterialTheme.colors.onPrimary,
        style = typeBase.body1
    )

    Text(
        text = stringResource(id = R.string.warnings_detail_probability) + ":",
        modifier = Modifier.constrainAs(warningTitle) {
            start.linkTo(parent.start)
            // The probability row follows the until value, keeping the label/value pattern of the
            // rows above.
            top.linkTo(toTextContent.bottom, margin = smallMargin)
            width = Dimension.value(contentWidth)
        },
        color = secondaryTextColor,
        style = typeSecondary.body1
    )

    Text(
        text = warningModel.probability,
        modifier = Modifier.constrainAs(warningTextContent) {
            top.linkTo(warningTitle.bottom)
            start.linkTo(parent.start, margin = smallMargin)
            end.linkTo(parent.end, margin = smallMargin)
        },
        color = MaterialTheme.colors.onPrimary,
        style = typeBase.body1
    )

    Text(
        text = "${stringResource(id = R.string.source)}: ${stringResource(id = R.string.warning_aemet)}",
        modifier = Modifier.constrainAs(author) {
            // Linked on all four sides, the source line is centred horizontally. When the parent
            // is taller than the chain, it is also centred vertically between the probability
            // value and the parent bottom. It is the only element tied to parent.bottom.
            start.linkTo(parent.start)
            top.linkTo(warningTextContent.bottom)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        },
        color = secondaryTextColor,
        style = typeSecondary.body1
    )
}
