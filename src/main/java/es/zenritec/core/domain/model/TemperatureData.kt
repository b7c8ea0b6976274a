/*
 * Holds one set of temperature readings in which any of the four values may be absent but the unit
 * is required. It has value equality and hashing over all five properties.
 */
package es.zenritec.core.domain.model

class TemperatureData(
    val temperature: Int? = null,
    val maxTemperature: Int? = null,
    val minTemperature: Int? = null,
    val feelsLike: Int? = null,
    val unit: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemperatureData) return false

        if (temperature != other.temperature) return false
        if (maxTemperature != other.maxTemperature) return false
        if (minTemperature != other.minTemperature) return false
        if (feelsLike != other.feelsLike) return false
        if (unit != other.unit) return false

        return true
    }

    /**
     * Null readings hash as 0, so a null temperature and a temperature of 0 share a hash. Equals
     * still tells them apart because it compares the Int? values directly.
     */
    override fun hashCode(): Int {
        var result = temperature ?: 0
        result = 31 * result + (maxTemperature ?: 0)
        result = 31 * result + (minTemperature ?: 0)
        result = 31 * result + (feelsLike ?: 0)
        result = 31 * result + unit.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemperatureData(temperature=$temperature, maxTemperature=$maxTemperature, " +
                "minTemperature=$minTemperature, feelsLike=$feelsLike, unit=$unit)"
    }

}
