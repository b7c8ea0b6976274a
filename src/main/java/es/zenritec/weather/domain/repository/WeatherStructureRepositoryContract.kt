package es.zenritec.weather.domain.repository

import es.zenritec.core.domain.model.ConfigurationSettings
import kotlinx.coroutines.flow.Flow

/**
 * Every lookup returns a Flow. The date variants take the date as a plain String and apply the
 * same settings as the undated ones.
 */
interface WeatherStructureRepositoryContract {
    fun getStructureByCity(
        city: String,
        configurationSettings: ConfigurationSettings,
    ): Flow<Any>

    fun getStructureByCityAndDate(
        city: String,
        date: String,
        configurationSettings: ConfigurationSettings,
    ): Flow<Any>

    fun getStructureByCode(
        code: String,
        configurationSettings: ConfigurationSettings,
    ): Flow<Any>

    fun getStructureByCodeAndDate(
        code: String,
        date: String,
        configurationSettings: ConfigurationSettings,
    ): Flow<Any>
}
