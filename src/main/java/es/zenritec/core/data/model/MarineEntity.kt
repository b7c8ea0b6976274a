package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Sea state at a coastal place: total swell, ground swell and wind waves, with wind, sea-level
 * pressure and water temperature.
 */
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
) {
    /** Height in metres, period in seconds and the compass point it comes from. */
    data class SwellEntity(
        @SerializedName("height")
        val height: HeightEntity?,
        @SerializedName("period")
        val period: PeriodEntity?,
        @SerializedName("direction")
        val direction: DirectionEntity?
    )

    data class HeightEntity(
        @SerializedName("meters")
        val meters: Float?
    )

    data class PeriodEntity(
        @SerializedName("seconds")
        val seconds: String?
    )

    data class DirectionEntity(
        @SerializedName("course")
        val course: String?
    )
}
