/*
 * Lays out one pollutant inside a ConstraintLayout scope. The name and an optional status title
 * sit at the top start, and either a gauge or a plain "measurement units" text sits at the top
 * end, with a divider along the bottom. The status, the gauge and the divider colour all come from
 * pollutant.aqi. When aqi is null, the status line is left out, the text replaces the gauge, and
 * the divider uses onPrimary. Each call writes expandedState, rebuilds the scope's references, and
 * schedules sideEffect only if the helpers changed while the content was built.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.model.AirQualityPollutantDisplayModel
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.theme.robotoCondensedTypography

/**
 * Content of the pollutants ConstraintLayout: a pollutant's name and level, its gauge (or its plain
 * value when it has no index) and a divider in the level's colour.
 */
class ConstraintLayoutContent(
    val expandedState: MutableState<Unit?>,
    val scope: ConstraintLayoutScope,
    val sideEffect: () -> Unit ,
    val pollutant: AirQualityPollutantDisplayModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        expandedState.value = Unit
        with(scope) {
            // Keep the helpers' hash from before this content, to detect helper changes
            val constraintLayoutHashCode = helpersHashCode
            // Clears the references and helpers left by an earlier composition, so createRefs
            // starts from an empty scope on every recomposition.
            reset()
            // The three references are for the top-start name block, the top-end gauge or value
            // slot, and the bottom divider.
            val (symbolInfo, pollutantInfoBlock, mainPollutantIndicator) = createRefs()
            val aqi = pollutant.aqi
            // This is null when aqi or its status is null, and in that case the second Text is not
            // emitted.
            val status = aqi?.status?.titleResId
            Column(
                modifier = Modifier.constrainAs(symbolInfo) {
                    // The top of this column is tied to the top-end block rather than to the
                    // parent. Because that block is tied to parent.top, both sides start on the
                    // same line.
                    top.linkTo(pollutantInfoBlock.top)
                    start.linkTo(parent.start)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = pollutant.name,
                    style = MaterialTheme.typography.body2.copy(fontSize = 21.sp)
                )
                status?.let { statusResId->
                    Text(
                        text = stringResource(id = statusResId),
                        style = robotoCondensedTypography.body1.copy(
                            fontSize = 16.sp
                        )
                    )
                }

            }
            // Column returns Unit, which is never null, so the elvis Text runs only when aqi
            // itself is null.
            aqi?.let { poll ->
                Column(
                    modifier = Modifier.size(dimensionResource(id = R.dimen.default_x_large_dim))
                        .constrainAs(pollutantInfoBlock) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Draws poll.value against pollutant.maxValue in the status colour, with no
                    // animation.
                    CustomGauge(
                        targetValue = poll.value,
                        maxValue = pollutant.maxValue,
                        secondColor = poll.status.color,
                        animated = false,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.default_x_large_dim))
                    )
                }
            } ?: Text(
                text = pollutant.measurement + " " + pollutant.units,
                modifier = Modifier.constrainAs(pollutantInfoBlock) {
                    // The plain value uses the same top-end anchors as the gauge, so exactly one
                    // of them fills that slot.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                style = robotoCondensedTypography.body1.copy(
                    fontSize = 16.sp
                )
            )

            // The divider is anchored to the parent bottom, start and end, so it spans the full
            // width.
            HorizontalDivider(
                Modifier.constrainAs(mainPollutantIndicator) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                false,
                color = aqi?.status?.color ?: MaterialTheme.colors.onPrimary
            )
            // The hash differs from the one saved before reset only if helpers were added during
            // this build. Only then is sideEffect handed to SideEffect, which runs it after the
            // composition is applied.
            if (helpersHashCode != constraintLayoutHashCode) {
                SideEffect(sideEffect)
            }
        }
    }
}
