/*
 * Gson model of the sea at a coastal place at one timestamp: total sea, ground swell and wind
 * waves, each as a SwellEntity, plus wind, sea-level pressure and water temperature. Every field
 * is nullable, so an absent key reads as null.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** The sea at a coastal place: swells, wind, pressure and water temperature. */
data class MarineEntity(
    @SerializedName("timestamp")
    val timeStamp: TimeStampEntity?,
    @SerializedName("totals")
    val totals: SwellEntity?,
    @SerializedName("ground_swell")
    val groundSwell: SwellEntity?,
    @SerializedName("wind_waves")
    val windWaves: SwellEntity?,
    @SerializedName("wind")
    val wind: WindEntity?,
    @SerializedName("level_pressure")
    val levelPressure: PressureEntity?,
    @SerializedName("water_temperature")
    val waterTemperature: TemperatureEntity?
)

/**
 * One shape serves totals, ground swell and wind waves: height in metres, period in whole seconds
 * and direction as a course string.
 */
data class SwellEntity(
    @SerializedName("height")
    val height: SwellHeightEntity?,
    @SerializedName("period")
    val period: SwellPeriodEntity?,
    @SerializedName("direction")
    val direction: SwellDirectionEntity?
)

data class SwellHeightEntity(
    @SerializedName("meters")
    val meters: Float?
)

data class SwellPeriodEntity(
    @SerializedName("seconds")
    val seconds: Int?
)

data class SwellDirectionEntity(
    @SerializedName("course")
    val course: String?
)
