/*
 * Turns a WeatherListPoiDisplayModel into a PoiCardInfo card. The card gets the name, a location
 * line built from municipality, province or region, and the background, icon, temperature, wind
 * and POI type. Wind and temperature are passed in, but showWind and showTemperature are false. A
 * click hands the whole model to the optional callback, and a press does nothing. The preview
 * builds a ski-resort sample.
 */
package es.zenritec.coretemp.presentation.adapter.poiweather

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.model.BackgroundDisplayModel
import es.zenritec.core.presentation.model.RegionDisplayModel
import es.zenritec.coretemp.presentation.compose.component.PoiCardInfo
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PoiWeatherStatusDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDirection
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel

/**
 * function may be null. In that case a click does nothing, because onClick calls it through a safe
 * call.
 */
@Composable
public fun PoiView(
  modifier: Modifier = Modifier,
  values: PaddingValues = PaddingValues(all = dimensionResource(id = R.dimen.zero_dp)),
  weatherListPoiModel: WeatherListPoiDisplayModel,
  function: ((item: WeatherListPoiDisplayModel) -> Unit)?
): Unit {
  PoiCardInfo(modifier = modifier, contentPadding = values,
		  poiName = weatherListPoiModel.name, poiRegionName = with(weatherListPoiModel) {
      // Most specific available place first: "municipality | province", then each one alone
      with(municipality) {
          // Each !! below relies on the isNotNull check in the same branch. For example,
          // municipality "Monachil" with province "Granada" gives "Monachil | Granada".
          if (isNotNull() && province.isNotNull()) {
            municipality!!.name + " | " + province!!.name
          }else if(isNotNull()){
              municipality!!.name
          }else if(province.isNotNull()){
            province!!.name
          } else {
            // region is consulted only when both municipality and province are absent. If region
            // is null too, the card gets an empty string.
            with(region) {
              if (isNotNull()) region!!.name else ""
            }
          }
      }
    }, background = weatherListPoiModel.backgroundData,
      icon = weatherListPoiModel.icon ?: IconDisplayModel(),
      temperature = weatherListPoiModel.temperature,
      wind = weatherListPoiModel.wind,
      poiType = weatherListPoiModel.weatherPoiType,
      showWind = false,
      showTemperature = false,
      onPressed = {},
      onClick = { function?.invoke(weatherListPoiModel) }
  )
}

@Preview
@Composable
private fun PoiViewPreview() {
  TransparentScreen {
    // Only province is set here, so the location line shows just "Granada".
    PoiView(weatherListPoiModel = WeatherListPoiDisplayModel(
        name = "Sierra Nevada",
        province = RegionDisplayModel(
            id = "18",
            url = "granada",
            name = "Granada",
            type = "region",
            null
        ),
        temperature = TemperatureDisplayModel("24", "15", "30", null, "\u00baC"),
        icon = IconDisplayModel(
            type = "lottie",
            size = "small",
            url =
                "https://statics.forecast.example/images/weather/lottie_static/32/d300.json",
            altText = "altText"
        ),
        wind = WindDisplayModel(
            direction = WindDirection.NW,
            title = "24",
            units = "km/h"
        ),
        backgroundData = BackgroundDisplayModel.ClearDay,
        weatherPoiType = WeatherPoiTypeDisplayModel.Ski(
            lifts = Pair("123", "155"),
            pistes = Pair("123", "155"),
            snow = "Primavera",
            poiStatus = PoiWeatherStatusDisplayModel.StationClose
        )
    ), function = null)
  }
}
