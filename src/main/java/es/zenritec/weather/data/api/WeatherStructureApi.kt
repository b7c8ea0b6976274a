package es.zenritec.weather.data.api

import es.zenritec.weather.data.service.WeatherStructureService
import javax.inject.Inject

/**
 * Holds the Retrofit service; WeatherStructureRepository reaches the endpoints through it.
 */
internal class WeatherStructureApi @Inject constructor(
    val service: WeatherStructureService,
)
