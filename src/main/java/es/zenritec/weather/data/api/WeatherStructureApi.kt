package es.zenritec.weather.data.api

import es.zenritec.weather.data.service.WeatherStructureService

/**
 * Holds the Retrofit service; WeatherStructureRepository reaches the endpoints through it.
 */
internal class WeatherStructureApi(
    val service: WeatherStructureService,
)
