/*
 * Holds preformatted temperature strings, any of which may be null, plus a required units string,
 * with value equality and text output written out by hand over all five fields.
 */
package es.zenritec.coretemp.presentation.model.display.common

class TemperatureDisplayModel(
    val actual: String?,
    val min: String?,
    val max: String?,
    val feelsLike: String?,
    val units: String
) {
    override fun toString(): String {
        return "TemperatureDisplayModel(actual=$actual, min=$min, max=$max, feelsLike=$feelsLike, units=$units)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemperatureDisplayModel) return false

        if (actual != other.actual) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (feelsLike != other.feelsLike) return false
        if (units != other.units) return false

        return true
    }

    /**
     * Fields are mixed in declaration order with factor 31, and a null field adds 0; with every
     * reading null and units "C", the result is 31*0 + 67 = 67.
     */
    override fun hashCode(): Int {
        var result = actual?.hashCode() ?: 0
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (max?.hashCode() ?: 0)
        result = 31 * result + (feelsLike?.hashCode() ?: 0)
        result = 31 * result + units.hashCode()
        return result
    }
}
