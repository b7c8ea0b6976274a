/*
 * Holds language, unit and country settings with defaults; time and now default to the
 * construction instant, and copy() keeps that instant unless given new ones.
 */
package es.zenritec.core.domain.model

import java.time.ZonedDateTime
import java.util.Date

data class ConfigurationSettings(
    val languageUnit: String = "es-ES",
    val temperatureUnit: String = "celsius",
    val windUnit: String = "kmh",
    val heightUnit: String = "meters",
    val configCountryId: String = "",
    val airQualityEuropeanNormative: Boolean = false,
    val time: Date = Date(),
    val now: ZonedDateTime = ZonedDateTime.now()
)
