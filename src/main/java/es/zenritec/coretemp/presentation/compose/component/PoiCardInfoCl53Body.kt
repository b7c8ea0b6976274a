/*
 * Builds the composable content of a ski card inside a ConstraintLayout scope. When the station is
 * open or closed, it draws a colored status badge at the top and three single-line texts for snow,
 * slopes and lifts, stacked up from the bottom. For any other status it places only an empty
 * spacer. Around the content it keeps the value from resetConstraintLayout. If
 * endGroupsAndGetHelpersHashCode later returns something different, it schedules onEffect as a
 * side effect.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import es.zenritec.airquality.presentation.composable.endGroupsAndGetHelpersHashCode
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PoiWeatherStatusDisplayModel
import com.clima.weatherapp.R

/**
 * Returns a lambda instead of composing directly. Each run first writes resultState, so readers of
 * that state can see that content composed again. It then takes the reset value that is compared
 * at the end.
 */
fun PoiCardInfoCl53Body(
    resultState: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onEffect: () -> Unit,
    model: WeatherPoiTypeDisplayModel,
): @Composable () -> Unit = {
    resultState.value = Unit

    val constraintLayoutState = resetConstraintLayout(scope, currentComposer, -965833230)

    with(scope) {
        // Five references: the badge, the three text lines and the spacer. extraSpacing is
        // constrained only on the branch where no badge is drawn.
        val (mainLabelParent, snowLabel, slopeLineCountLabel, liftLineCountLabel, extraSpacing) = createRefs()

        // Precondition: model must be the Ski variant, or this cast throws ClassCastException.
        // After the cast, model is smart-cast, so its poiStatus, snow, pistes and lifts can be
        // read.
        model as WeatherPoiTypeDisplayModel.Ski
        val poiStatus = model.poiStatus

        // Pair of badge label and ARGB color. Open and closed each take their own string and the
        // status color. Any other status gives (null, null), which hides the badge and all text
        // lines below.
        val colors = if (poiStatus == PoiWeatherStatusDisplayModel.StationOpen) {
            Pair(
                stringResource(id = R.string.ski_info_opened),
                poiStatus.color.toArgb()
            )
        } else if (poiStatus == PoiWeatherStatusDisplayModel.StationClose) {
            Pair(
                stringResource(id = R.string.ski_info_closed),
                poiStatus.color.toArgb()
            )
        } else {
            Pair(null, null)
        }

        // Runs only when a color was chosen, so only for open or closed. Inside, this is the ARGB
        // Int, turned back into a Color for the badge background.
        colors.second?.run {
            Card(
                modifier = Modifier.constrainAs(mainLabelParent) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                shape = RoundedCornerShape(2.dp),
                backgroundColor = Color(this),
                content = {
                    Text(text = colors.first.orEmpty())
                },
            )

            val snowString = "${stringResource(
                id = R.string.today_snow_type_caption_abbr
            )}: ${model.snow}"
            // The three lines form a stack from the bottom up: lifts sit on the parent's bottom,
            // slopes above lifts and snow above slopes, all aligned to the start edge.
            Text(
                modifier = Modifier.constrainAs(snowLabel) {
                    bottom.linkTo(slopeLineCountLabel.top)
                    start.linkTo(parent.start)
                },
                text = snowString,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = robotoCondensedTypography.body1,
            )

            // A pair such as 12 and 30 shows as 12/30. A null pistes value shows a dash.
            val slopes = model.pistes?.run {
                "$first/$second"
            } ?: "-"
            val slopeInfo = "${stringResource(id = R.string.ski_slopes)}: $slopes"
            Text(
                modifier = Modifier.constrainAs(slopeLineCountLabel) {
                    bottom.linkTo(liftLineCountLabel.top)
                    start.linkTo(parent.start)
                },
                text = slopeInfo,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = robotoCondensedTypography.body1,
            )

            // Same format as slopes: a pair shows as first/second, and a null lifts value shows a
            // dash.
            val lifts = model.lifts?.run {
                "$first/$second"
            } ?: "-"
            val liftInfo = "${stringResource(id = R.string.ski_info_lifts)}: $lifts"
            Text(
                modifier = Modifier.constrainAs(liftLineCountLabel) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
                text = liftInfo,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = robotoCondensedTypography.body1,
            )
        }

        // With no status color nothing above was drawn, so in that case this spacer at the
        // top-start corner is the only child.
        if (colors.second == null) {
            Spacer(
                modifier = Modifier.constrainAs(extraSpacing) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            )
        }
    }

    // Changed helper constraints require the constraint set to be rebuilt
    if (endGroupsAndGetHelpersHashCode(currentComposer, scope) != constraintLayoutState) {
        // SideEffect runs onEffect only after this composition has been applied.
        SideEffect(effect = onEffect)
    }
}
