package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * One day of the forecast. Its keys are those of HourEntity and CurrentConditionsEntity, some
 * under other property names (icons, minTemperature, maxTemperature, beachCurrent).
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
    @SerializedName("humidity")
    val humidity: PercentEntity?,
    @SerializedName("pressure")
    val pressure: PressureEntity?,
    @SerializedName("sun")
    val sun: SunEntity?,
    @SerializedName("moon")
    val moon: MoonEntity?,
    @SerializedName("beach")
    val beachCurrent: BeachCurrentEntity?
)

/** The moon of a day: its phase. */
data class MoonEntity(
    @SerializedName("phase")
    val phase: MoonPhaseEntity?
)

data class MoonPhaseEntity(
    @SerializedName("id")
    val id: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("icon")
    val icon: String?
)
