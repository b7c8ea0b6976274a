/*
 * Draws one weather warning as a card inside a ConstraintLayout. A tinted header comes first, and
 * its background, icon tint and text colour all follow model.severity. The detail items below it
 * are linked into a single vertical chain. The function is an extension on ConstraintLayoutScope,
 * so it can only run inside a ConstraintLayout body, which supplies createRefs and constrainAs. A
 * click on the info button is handed back through onInfoClick.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.ServerImageWithListener
import es.zenritec.core.presentation.warnings.getWarningColorRes
import es.zenritec.core.presentation.warnings.getWarningTintColor
import es.zenritec.coretemp.presentation.model.WarningDisplayModel

// Coloured header row (icon, title with severity, info button) followed by the warning details
// stacked below it: type, validity dates, probability, areas and description.
@Composable
internal fun ConstraintLayoutScope.WarningInfoBoxConstraintContent(
    spacing: Dp,
    model: WarningDisplayModel,
    onInfoClick: () -> Unit,
) {
    // All six references exist before any child is placed. That is why the description can link to
    // areasRef even though the areas item is composed after it. Screen order comes from the links,
    // not from the order of the calls.
    val (headerRef, typeRef, descriptionRef) = createRefs()
    val (datesRef, probabilityRef, areasRef) = createRefs()
    // The header has a fixed height of 40dp. Background is applied before padding, so the severity
    // tint also fills the horizontal padding.
    Row(
        modifier = Modifier
            .background(getWarningTintColor(model.severity))
            .padding(horizontal = spacing)
            .fillMaxWidth()
            .height(40.dp)
            .constrainAs(headerRef) {
                // The header is linked to the parent's edges with no margin, so the tinted strip
                // spans the full card width while the items below are inset by spacing.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The server icon is tinted with the same severity colour used for the title text and the
        // info icon, so the whole header shares one accent over the tint.
        ServerImageWithListener(
            Modifier.size(dimensionResource(R.dimen.default_small_icon_size)),
            model.icon.url,
            null,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colorResource(getWarningColorRes(model.severity))),
        )
        // The weight(1f) modifier on the text gives it all width left over after the icon and the
        // button. This pushes the info button to the end of the row.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(model.title)
                }
                withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                    // Only severities 1, 2 and 3 get their own label. Any other value, such as 0
                    // or 4, falls through to the no-risk string.
                    val severityTitleRes = when (model.severity) {
                        1 -> R.string.warnings_severity_risk_title
                        2 -> R.string.warnings_severity_important_title
                        3 -> R.string.warnings_severity_extreme_title
                        else -> R.string.warnings_severity_no_risk_title
                    }
                    // The label follows a dash separator. For example, severity 2 with title
                    // "Wind" renders "Wind - " plus the important-severity string.
                    append(" - " + stringResource(severityTitleRes))
                }
            },
            modifier = Modifier.weight(1f),
            color = colorResource(getWarningColorRes(model.severity)),
            style = MaterialTheme.typography.body1,
        )
        // The button only forwards the click to onInfoClick. It keeps no state of its own.
        IconButton(
            onClick = { onInfoClick() },
            modifier = Modifier.size(dimensionResource(R.dimen.default_small_icon_size)),
        ) {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = null,
                tint = colorResource(getWarningColorRes(model.severity)),
            )
        }
    }
    // The type item is the first link in the chain: header, type, dates, probability, areas,
    // description.
    WarningDetailItem(
        titleRes = R.string.warnings_detail_type,
        text = model.title,
        modifier = Modifier.constrainAs(typeRef) {
            top.linkTo(headerRef.bottom, margin = spacing)
            start.linkTo(parent.start, margin = spacing)
            end.linkTo(parent.end, margin = spacing)
            // With fillToConstraints the item stretches between the start and end margins. Without
            // it, the item would wrap its content and be centred between those anchors.
            width = Dimension.fillToConstraints
        },
    )
    WarningDetailItem(
        titleRes = R.string.description,
        text = model.description,
        modifier = Modifier.constrainAs(descriptionRef) {
            // The description hangs below areas and is the last link in the chain. Nothing is
            // constrained to its bottom.
            top.linkTo(areasRef.bottom, margin = spacing)
            start.linkTo(parent.start, margin = spacing)
            end.linkTo(parent.end, margin = spacing)
            width = Dimension.fillToConstraints
        },
    )
    WarningDetailItem(
        titleRes = R.string.warnings_detail_probability,
        text = model.probability,
        modifier = Modifier.constrainAs(probabilityRef) {
            // Probability sits under the dates row rather than under type, so moving the dates row
            // also moves everything beneath it.
            top.linkTo(datesRef.bottom, margin = spacing)
            start.linkTo(parent.start, margin = spacing)
            end.linkTo(parent.end, margin = spacing)
            width = Dimension.fillToConstraints
        },
    )
    WarningDetailItem(
        titleRes = R.string.warnings_detail_areas,
        text = model.subtitle,
        modifier = Modifier.constrainAs(areasRef) {
            top.linkTo(probabilityRef.bottom, margin = spacing)
            start.linkTo(parent.start, margin = spacing)
            end.linkTo(parent.end, margin = spacing)
            width = Dimension.fillToConstraints
        },
    )
    // The dates row is the second link, placed between the type item and probability.
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_med_dim)),
        modifier = Modifier.constrainAs(datesRef) {
            top.linkTo(typeRef.bottom, margin = spacing)
            start.linkTo(parent.start, margin = spacing)
            end.linkTo(parent.end, margin = spacing)
            width = Dimension.fillToConstraints
        },
    ) {
        // The from and until items sit side by side, separated by default_med_dim.
        WarningDetailItem(titleRes = R.string.from, text = model.from)
        WarningDetailItem(titleRes = R.string.until, text = model.to)
    }
}
