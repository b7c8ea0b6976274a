/*
 * Plain value holding the language, temperature and wind unit settings.
 */
package es.zenritec.storage.data.model.entity

/**
 * ConfigurationEntity() yields "es", "celsius" and "kmh".
 */
data class ConfigurationEntity(
    val languageUnit: String = "es",
    val temperatureUnit: String = "celsius",
    val windUnit: String = "kmh",
)
