/*
 * Declares a repository contract that finds weather segments by coordinates or by id; each lookup
 * takes ConfigurationSettings and emits, through a Flow of DataResponse, a segment list paired
 * with a Poi.
 */
package es.zenritec.weather.domain.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.WeatherSegment
import kotlinx.coroutines.flow.Flow

interface WeatherSegmentRepositoryContract {
    fun getSegmentByLocation(
        latitude: Double,
        longitude: Double,
        configurationSettings: ConfigurationSettings,
    ): Flow<DataResponse<Pair<List<WeatherSegment>, Poi>>>

    fun getSegmentById(
        id: String,
        configurationSettings: ConfigurationSettings,
    ): Flow<DataResponse<Pair<List<WeatherSegment>, Poi>>>
}
