package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * One forecast day. It uses the same keys as HourEntity and CurrentConditionsEntity.
 */
data class DayEntity(
    @SerializedName("timestamp")
    val timeStamp: TimeStampEntity,
    @SerializedName("icon")
    val icons: List<IconEntity>?,
    @SerializedName("temperature_min")
    val minTemperature: TemperatureEntity?,
    @SerializedName("temperature_max")
    val maxTemperature: TemperatureEntity?,
    @SerializedName("wind")
    val wind: WindEntity?,
    @SerializedName("precipitation")
    val precipitation: PrecipitationEntity?,
    @SerializedName("cloudiness")
    val cloudiness: PercentEntity?,
    @SerializedName("pressure")
    val pressure: PressureEntity?,
    @SerializedName("sun")
    val sun: SunEntity?,
    @SerializedName("moon")
    val moon: MoonEntity?,
    @SerializedName("beach")
    val beachCurrent: BeachCurrentEntity?
) {
    /** The moon's phase that day. */
    data class MoonEntity(
        @SerializedName("phase")
        val phase: PhaseEntity?
    )

    data class PhaseEntity(
        @SerializedName("text")
        val text: String?,
        @SerializedName("icon")
        val icon: String?
    )
}
