package es.zenritec.weather.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.IconEntity
import es.zenritec.core.data.model.PercentEntity
import es.zenritec.core.data.model.PoiEntity
import es.zenritec.core.data.model.PrecipitationEntity
import es.zenritec.core.data.model.PressureEntity
import es.zenritec.core.data.model.TemperatureEntity
import es.zenritec.core.data.model.TimeStampEntity
import es.zenritec.core.data.model.WindEntity

/**
 * Answer of the segments endpoints: the place and its forecast by parts of the day.
 */
data class WeatherSegmentsEntity(
    @SerializedName("poi")
    val poi: PoiEntity,
    @SerializedName("segments")
    val segments: List<WeatherSegmentEntity>,
)

/**
 * One part of a day; its keys are those of an hour of the hourly forecast.
 */
data class WeatherSegmentEntity(
    @SerializedName("icon")
    val meta: List<IconEntity>?,
    @SerializedName("timestamp")
    val timestamp: TimeStampEntity,
    @SerializedName("temperature")
    val temperature: TemperatureEntity?,
    @SerializedName("wind")
    val wind: WindEntity?,
    @SerializedName("precipitation")
    val precipitation: PrecipitationEntity,
    @SerializedName("cloudiness")
    val sky: PercentEntity?,
    @SerializedName("pressure")
    val pressure: PressureEntity?,
    @SerializedName("humidity")
    val humidity: PercentEntity?,
)
