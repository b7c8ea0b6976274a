/*
 * Declares a repository contract for getting a WeatherStructure by city name or by code, each with
 * a variant narrowed to a date; every lookup takes ConfigurationSettings and emits its result
 * through a Flow of DataResponse.
 */
package es.zenritec.weather.domain.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.weather.domain.model.WeatherStructure
import kotlinx.coroutines.flow.Flow

interface WeatherStructureRepositoryContract {
    fun getStructureByCity(
        city: String,
        configurationSettings: ConfigurationSettings,
    ): Flow<DataResponse<WeatherStructure>>

    /**
     * Same keys as getStructureByCity plus a date string, whose format this interface does not
     * fix.
     */
    fun getStructureByCityAndDate(
        city: String,
        date: String,
        configurationSettings: ConfigurationSettings,
    ): Flow<DataResponse<WeatherStructure>>

    fun getStructureByCode(
        code: String,
        configurationSettings: ConfigurationSettings,
    ): Flow<DataResponse<WeatherStructure>>

    fun getStructureByCodeAndDate(
        code: String,
        date: String,
        configurationSettings: ConfigurationSettings,
    ): Flow<DataResponse<WeatherStructure>>
}
