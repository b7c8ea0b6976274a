/*
 * Lays out an air quality summary card inside a Compose ConstraintLayout: a gauge column pinned to
 * the parent's start, a text column placed to the right of the gauge, and an optional tappable
 * three-dots icon at the end. The class keeps every input as a constructor value and draws only
 * when invoke() is called from within the composition that owns the scope. Each pass writes to the
 * shared state, resets the scope, creates fresh references and links the children. It then
 * compares the scope's helper hash with the hash from before the pass and, if they differ, runs
 * the caller's side effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R

import es.zenritec.airquality.presentation.model.AirQualityPollutantDisplayModel
import es.zenritec.airquality.presentation.model.AirQualitySummaryDisplayModel
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.theme.ColorBlackMain
import es.zenritec.core.presentation.theme.robotoCondensedTypography

/**
 * Spacing, margins and padding arrive as plain floats and are turned into dp where they are used;
 * the caller owns both the state and the scope.
 */
class AirQualitySummaryConstraintContent(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onSideEffect: () -> Unit,
    private val showMoreIcon: Boolean,
    private val onMoreClick: () -> Unit,
    private val spacing: Float,
    private val startMargin: Float,
    private val titleParts: Triple<String, String, String>?,
    private val summary: AirQualitySummaryDisplayModel,
    private val horizontalPadding: Float,
    private val pollutant: AirQualityPollutantDisplayModel?,
) {
    @Composable
    operator fun invoke() {
        // This write happens at the start of every pass, before any child is laid out.
        state.value = Unit
        // Helpers hash before this pass; a change afterwards triggers the side effect
        val previousHelpersHashCode = scope.helpersHashCode
        // Clears what the previous pass built so that createRefs returns references in the same
        // order each time; the hash above has to be read before this call.
        scope.reset()
        // All three references are created on every pass, but icons is only linked when
        // showMoreIcon is true.
        val (title, chart, icons) = scope.createRefs()

        if (showMoreIcon) {
            Icon(
                painterResource(R.drawable.icon_three_dots),
                contentDescription = "selector",
                modifier = with(scope) {
                    Modifier
                        .clickable { onMoreClick() }
                        .size(dimensionResource(R.dimen.default_small_icon_size))
                        .constrainAs(icons) {
                            // Only the horizontal end is linked, offset inward by spacing.
                            end.linkTo(parent.end, spacing.dp)
                        }
                }
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = with(scope) {
                Modifier.constrainAs(title) {
                    // The title column follows the chart reference even though the chart is
                    // composed later, because the references already exist.
                    start.linkTo(chart.end, startMargin.dp)
                    top.linkTo(chart.top, spacing.dp)
                }
            }
        ) {
            // The first element of the triple is not read; only the second and third parts are
            // shown.
            titleParts?.let {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = buildAnnotatedString {
                            // The second push stacks on the first, so text after it is normal
                            // weight. For example, parts ("a", "Madrid", "Centro") render as
                            // "Madrid - Centro" with only "Madrid" in bold.
                            pushStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold))
                            append(it.second)
                            pushStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal))
                            append(" - ${it.third}")
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
            HorizontalDivider(Modifier, false)

            Text(
                text = stringResource(summary.status.titleResId),
                style = MaterialTheme.typography.h3,
                modifier = Modifier
                    .padding(vertical = horizontalPadding.dp)
            )

            // For a pollutant named "PM10" with measurement 20 and units "ug", the label reads
            // "PM10 - 20ug" with no space before the units. The text is black when either aqi or
            // its status is null.
            pollutant?.let { data ->
                Text(
                    text = "${data.name} - ${data.measurement}${data.units}",
                    style = robotoCondensedTypography.body1,
                    modifier = Modifier
                        .background(
                            shape = RoundedCornerShape(2.dp),
                            color = summary.status.color
                        )
                        .padding(horizontalPadding.dp),
                    color = data.aqi?.status?.textColors ?: ColorBlackMain,
                    textAlign = TextAlign.Center,
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = with(scope) {
                Modifier
                    .size(dimensionResource(R.dimen.air_quality_summary_daily_gauge_height))
                    .constrainAs(chart) {
                        start.linkTo(parent.start)
                    }
            }
        ) {
            // The gauge scale falls back to 500 when there is no pollutant.
            CustomGauge(
                modifier = Modifier.fillMaxSize(),
                secondColor = summary.status.color,
                targetValue = summary.value,
                maxValue = pollutant?.maxValue ?: 500
            )
        }

        // The SideEffect is only added on passes whose helper hash changed, and it runs after the
        // composition is committed.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect {
                onSideEffect()
            }
        }
    }
}
