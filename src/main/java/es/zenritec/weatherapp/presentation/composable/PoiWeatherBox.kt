package es.zenritec.weatherapp.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.core.presentation.extensions.getActivity
import es.zenritec.core.presentation.extensions.getScreenWidthType
import es.zenritec.core.presentation.theme.backgroundColor
import es.zenritec.coretemp.presentation.compose.component.PoiCardInfo
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.weatherapp.presentation.composable.home.InfoButtons

/**
 * Weather box that represents a POI. It shows a [PoiCardInfo]
 * that displays current temperature and the icon that specify the weather from the current
 * POI.
 *
 * @param modifier Modifier to be applied to the layout corresponding to the box.
 * @param boxDisplayModel Box model holding the POI data to be displayed
 * @param onCardClick Callback invoked when card is clicked
 * @param onFirstAction Callback passed to the info buttons as their first action
 * @param onSecondAction Callback passed to the info buttons as their second action
 * @param callback Invoked with the box id when the box enters the composition
 */
@Composable
fun PoiWeatherBox(
    modifier: Modifier.Companion = Modifier,
    boxDisplayModel: BoxDisplayModel.WeatherPoi,
    onCardClick: (String) -> Unit,
    onFirstAction: (String) -> Unit,
    onSecondAction: (String) -> Unit,
    callback: ((id: String) -> Unit)? = null,
) {

    // Keyed on Unit, so the callback fires once when the box enters the composition, not on
    // recomposition. A later boxId is reported only if the box leaves and re-enters.
    LaunchedEffect(Unit) {
        callback?.invoke(boxDisplayModel.boxId)
    }

    val context = LocalContext.current
    val activity = context.getActivity()
    // Falls back to MEDIUM when the context does not resolve to an activity, so the margins below
    // always get a value.
    val screenWidthType = if (activity != null) activity.getScreenWidthType() else ScreenWidthType.MEDIUM
    val medPadding = dimensionResource(R.dimen.default_med_dim)
    val poi = boxDisplayModel.weatherCity
    // POI card information
    PoiCardInfo(
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.default_x_med_dim),
            vertical = medPadding,
        ),
        poiName = poi.poiName,
        poiRegionName = poi.poiRegionName,
        background = poi.background,
        icon = poi.icon ?: IconDisplayModel(),
        temperature = poi.tempDisplayModel,
        wind = poi.windDisplayModel,
        poiType = poi.weatherPoiTypeDisplayModel,
        showWind = true,
        onPressed = { onCardClick(poi.poiCode) },
        onClick = { onCardClick(poi.poiCode) },
        content = {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (divider, infoButtons) = createRefs()
                val buttonsMargin = when (screenWidthType) {
                    // SMALL and MEDIUM share the 8.dp margin.
                    ScreenWidthType.SMALL -> 8.dp
                    ScreenWidthType.MEDIUM -> 8.dp
                    ScreenWidthType.LARGE -> 16.dp
                    else -> 24.dp
                }
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.default_min_dim))
                        .fillMaxWidth()
                        .background(backgroundColor.copy(alpha = 0.3f))
                        .constrainAs(divider) {}
                )

                val infoButtonsConstraints = remember(medPadding, divider, buttonsMargin) {
                    // By argument order, medPadding becomes the start/end margin and buttonsMargin
                    // the top/bottom margin.
                    WeatherPoiBoxConstraints(divider, medPadding, buttonsMargin)
                }

                InfoButtons(
                    modifier = Modifier.constrainAs(infoButtons, infoButtonsConstraints),
                    poiRegion = poi.poiRegionId,
                    pollenLevelType = poi.pollenLevelType,
                    color = poi.airQualityLevel,
                    warnings = poi.warnings,
                    showRight = poi.isSpainPoi,
                    screenWidthType = screenWidthType,
                    onNavigate = onFirstAction,
                    onWarningsClick = { event -> onSecondAction(event.event) },
                )
            }
        })
}
