/*
 * One hour's forecast: only metadata is required, and the other readings may be null.
 */
package es.zenritec.core.domain.model

class Hour(
    val metadata: MetaData,
    val temperature: TemperatureData?,
    val cloudiness: Int?,
    val wind: WindData?,
    val precipitation: Precipitation?,
    val uv: Int?,
    val pressure: Int?,
    val humidity: Int?
) {
    /**
     * Compares all eight properties. Two nulls count as equal, and nested objects use their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Hour &&
                this.metadata == other.metadata &&
                this.temperature == other.temperature &&
                this.cloudiness == other.cloudiness &&
                this.wind == other.wind &&
                this.precipitation == other.precipitation &&
                this.uv == other.uv &&
                this.pressure == other.pressure &&
                this.humidity == other.humidity

    }

    /**
     * Null readings hash to 0. Example: metadata hash 0, uv 3, pressure null and humidity 4 give
     * 3*31*31 + 0*31 + 4 = 2887. Larger hashes wrap on Int overflow.
     */
    override fun hashCode(): Int {
        return (((((((metadata.hashCode()) * 31 + temperature.hashCode()) * 31 +
                cloudiness.hashCode()) * 31 + wind.hashCode()) * 31 +
                precipitation.hashCode()) * 31 + uv.hashCode()) * 31 +
                pressure.hashCode()) * 31 + humidity.hashCode()
    }

    override fun toString(): String {
        return "Hour(metadata=${metadata}, temperature=${temperature}, cloudiness=${cloudiness}, wind=${wind}, precipitation=${precipitation}, " +
                "uv=${uv}, pressure=${pressure}, humidity=${humidity})"
    }



}
