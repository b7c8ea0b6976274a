/*
 * Groups one marine snapshot whose timestamp and every swell, wind, pressure and temperature part
 * may be null.
 */
package es.zenritec.core.domain.model

import java.time.ZonedDateTime

data class MarineData(
    val timeStamp: ZonedDateTime?,
    val totals: MarineSwellData?,
    val groundSwell: MarineSwellData?,
    val windWaves: MarineSwellData?,
    val wind: WindData?,
    val pressure: PressureData?,
    val temperature: WaterTemperatureData?,
)
