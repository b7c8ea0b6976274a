/*
 * Holds an optional water temperature with its unit as a value type.
 */
package es.zenritec.core.domain.model

class WaterTemperatureData(
    val temperature: Int?,
    val unit: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaterTemperatureData) return false

        if (temperature != other.temperature) return false
        if (unit != other.unit) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing temperature hashes like 0: for temperature 0 and unit u, both cases give 31 *
        // 0 + u.hashCode(), yet equals keeps them distinct.
        var result = temperature ?: 0
        result = 31 * result + unit.hashCode()
        return result
    }

    override fun toString(): String {
        return "WaterTemperatureData(temperature=$temperature, unit=$unit)"
    }

}
