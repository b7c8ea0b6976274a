package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.core.presentation.extensions.getActivity
import es.zenritec.core.presentation.extensions.getScreenWidthType
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.core.presentation.theme.textColor
import es.zenritec.coretemp.presentation.compose.component.TopCta
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.weather.domain.model.WeatherSegmentDisplayModel

/**
 * The home's top box for one place: toolbar and page dots, the warning and rain CTAs, the date,
 * temperature, sensation and info buttons (or the error text), and the three segments of the day,
 * shimmering while they load.
 * [onCtaAlerts] receives whether the alerts CTA was a warning one, [onHourSelected] the hour of a
 * segment, and [onAction] the uri or the tracking event of any other click.
 */
@Composable
fun HomeWeatherBox(
    modifier: Modifier?,
    locationName: String?,
    boxModel: WeatherHomeBoxDisplayModel,
    isLoading: Boolean,
    homeData: WrapDisplayModel<*>?,
    onCtaAlerts: ((Boolean) -> Unit)?,
    onHourSelected: ((String) -> Unit)?,
    onAction: ((Any?) -> Unit)?
) {
    val activity = LocalContext.current.getActivity()
    val screenWidthType = activity?.getScreenWidthType() ?: ScreenWidthType.MEDIUM
    val padding = dimensionResource(R.dimen.default_med_dim)

    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HomeToolbar(Modifier.fillMaxWidth().padding(horizontal = padding), boxModel) { event -> onAction?.invoke(event) }
        if (boxModel.dotsInfo.size > 1) {
            HomeDots(Modifier.fillMaxWidth(), boxModel)
        }
        boxModel.warningInfo?.let { cta ->
            TopCta(Modifier.fillMaxWidth().padding(horizontal = padding), cta, true) { onCtaAlerts?.invoke(true) }
        }
        boxModel.pssInfo?.let { cta ->
            TopCta(Modifier.fillMaxWidth().padding(horizontal = padding), cta, true) { onAction?.invoke(cta.uri) }
        }

        if (boxModel.showError) {
            HomeErrorData(Modifier.fillMaxWidth())
        } else {
            Text(
                text = boxModel.date,
                color = textColor,
                style = robotoCondensedTypography.body1,
                modifier = Modifier.padding(top = padding)
            )
            HomeTemperatureInfoWeather(Modifier.fillMaxWidth(), boxModel, screenWidthType)
            // The sensation and description lines are white: they stand on the colour of the place's sky
            HomeWeatherSensation(
                Modifier
                    .padding(horizontal = padding, vertical = padding / 2)
                    .fillMaxWidth()
                    .background(colorResource(boxModel.background.topColor), RoundedCornerShape(padding / 2)),
                boxModel,
                screenWidthType
            )
            InfoButtons(
                Modifier.fillMaxWidth().padding(horizontal = padding),
                boxModel.poiRegion,
                boxModel.pollenLevelType,
                boxModel.airQualityLevel,
                boxModel.warnings,
                boxModel.isSpainPoi,
                screenWidthType,
                { uri -> onAction?.invoke(uri) },
                { event -> onAction?.invoke(event) }
            )
        }

        // The segments of the day: a shimmer until they arrive, nothing if they failed
        @Suppress("UNCHECKED_CAST")
        val segments = homeData?.displayModel as? List<WeatherSegmentDisplayModel>
        if (isLoading || segments == null) {
            if (homeData?.error == null) {
                HomeDayResumeShimmer(Modifier.fillMaxWidth().padding(padding), !isLoading, screenWidthType)
            }
        } else {
            // The segments fill the row's height (fillToConstraints), so the row takes a segment's height
            val segmentsHeight = when (screenWidthType) {
                ScreenWidthType.SMALL, ScreenWidthType.MEDIUM -> R.dimen.home_resume_height
                ScreenWidthType.LARGE -> R.dimen.home_resume_large_height
                else -> R.dimen.home_resume_x_large_height
            }
            ConstraintLayout(Modifier.fillMaxWidth().padding(padding).height(dimensionResource(segmentsHeight))) {
                HomeDayResumeLayoutContent(
                    segments,
                    { event -> onAction?.invoke(event) },
                    { segment -> onHourSelected?.invoke(segment.first) },
                    screenWidthType
                )
            }
        }
    }
}
