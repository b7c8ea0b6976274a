/*
 * Bundles the forecast values for one segment: metadata, temperature, optional wind, precipitation
 * and three optional integer readings. Equality and hashing go through each part, so nested types
 * such as TemperatureData and WindData are compared by their own value equality.
 */
package es.zenritec.core.domain.model

class WeatherSegment(
    val metadata: MetaData,
    val temperature: TemperatureData,
    val wind: WindData?,
    val precipitation: Precipitation,
    val cloudiness: Int?,
    val pressure: Int?,
    val humidity: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherSegment) return false

        if (metadata != other.metadata) return false
        if (temperature != other.temperature) return false
        // A null wind equals only another null wind; otherwise WindData.equals compares all four
        // of its fields.
        if (wind != other.wind) return false
        if (precipitation != other.precipitation) return false
        if (cloudiness != other.cloudiness) return false
        if (pressure != other.pressure) return false
        if (humidity != other.humidity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = metadata.hashCode()
        result = 31 * result + temperature.hashCode()
        result = 31 * result + (wind?.hashCode() ?: 0)
        result = 31 * result + precipitation.hashCode()
        // Missing cloudiness, pressure or humidity hash as 0, the same as a reading of 0.
        result = 31 * result + (cloudiness ?: 0)
        result = 31 * result + (pressure ?: 0)
        result = 31 * result + (humidity ?: 0)
        return result
    }

    override fun toString(): String {
        return "WeatherSegment(metadata=$metadata, temperature=$temperature, wind=$wind, " +
                "precipitation=$precipitation, cloudiness=$cloudiness, pressure=$pressure, humidity=$humidity)"
    }

}
