/*
 * Turns a stored configuration entity, which may be null, into ConfigurationSettings by reducing
 * each unit code to a fixed set of accepted values; the instance map only delegates to the
 * companion's toSettings, so both give the same result.
 */
package es.zenritec.storage.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.storage.data.model.entity.ConfigurationEntity
import javax.inject.Inject

/**
 * Mapper class for converting ConfigurationEntity objects into ConfigurationSettings.
 * Missing or unknown values fall back to the default language and units.
 */
class ConfigurationEntityMapper @Inject constructor() : BaseEntityMapper<ConfigurationEntity, ConfigurationSettings>() {

    companion object {
        fun toSettings(configurationEntity: ConfigurationEntity?): ConfigurationSettings {
            // Only "en" gives "en-EN"; any other code, such as "fr", or a null field or a null
            // entity gives "es-ES".
            val languageUnit = if (configurationEntity?.languageUnit == "en") "en-EN" else "es-ES"
            val tempUnit = if (configurationEntity?.temperatureUnit == "fahrenheit") "fahrenheit" else "celsius"
            // Any unlisted or missing wind code becomes "kmh".
            val windUnit = when (configurationEntity?.windUnit) {
                "mph" -> "mph"
                "kt" -> "kt"
                "ms" -> "ms"
                else -> "kmh"
            }
            return ConfigurationSettings(
                languageUnit = languageUnit,
                temperatureUnit = tempUnit,
                windUnit = windUnit
            )
        }
    }

    override fun map(dbModel: ConfigurationEntity): ConfigurationSettings {
        return ConfigurationEntityMapper.toSettings(dbModel)
    }
}
