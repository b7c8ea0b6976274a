package es.zenritec.weather.domain.repository

import es.zenritec.core.domain.model.ConfigurationSettings

/**
 * Both lookups return Any, so callers must cast to whatever result type they expect.
 */
interface WeatherSegmentRepositoryContract {
    fun getSegmentByLocation(
        latitude: Double,
        longitude: Double,
        configurationSettings: ConfigurationSettings,
    ): Any

    fun getSegmentById(
        id: String,
        configurationSettings: ConfigurationSettings,
    ): Any
}
