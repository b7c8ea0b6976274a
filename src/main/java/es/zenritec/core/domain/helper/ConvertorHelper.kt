package es.zenritec.core.domain.helper

import kotlin.math.roundToLong

object ConvertorHelper {

    /**
     * Converts a speed in the given unit to whole km/h. For example, 10 "ms" gives "36" and 5
     * "mph" gives "8".
     */
    fun formatSpeed(speed: Int, unit: String) =
        when (unit) {
            "kmh" -> speed.toString()
            "ms" -> (speed * 3.6).roundToLong().toString()
            "mph" -> (speed * 1.60934).roundToLong().toString()
            "kt" -> (speed * 1.852).roundToLong().toString()
            else -> speed.toString()
        }

    /** One band of the wind legend: from and to in the user's unit (to is null for the open bands) and the unit label. */
    data class WindLegendValue(val from: Int, val to: Int?, val units: String)

    // The six wind bands in km/h (calm, light, moderate, strong, very strong, hurricane force)
    private val windBandsKmh = listOf(6 to null, 6 to 20, 21 to 40, 41 to 70, 71 to 120, 120 to null)

    /**
     * Band 1..6 of the wind legend converted to the given unit ("kmh", "ms", "mph", "kt"). Band 1's from is the upper
     * bound of calm ("lower than"); band 6's from is the lower bound of the last band ("greater than").
     */
    fun getWindLegendValue(band: Int, units: String): WindLegendValue {
        val (from, to) = windBandsKmh[(band - 1).coerceIn(0, windBandsKmh.lastIndex)]
        return WindLegendValue(fromKmh(from, units), to?.let { fromKmh(it, units) }, getUnitLabel(units))
    }

    /** The wind legend row at position (1..6) in the given unit. */
    fun convertWind(position: Int, type: String): WindLegendValue = getWindLegendValue(position, type)

    /** A temperature in degrees Celsius converted to the given unit ("celsius" or "fahrenheit"), with its label. */
    fun convertTemperature(value: Int, type: String): Pair<Int, String> =
        if (type == "fahrenheit") Pair((value * 9.0 / 5 + 32).roundToLong().toInt(), "ºF") else Pair(value, "ºC")

    /** A wind speed in km/h converted to the given unit, with the unit's label. */
    fun convertWindSpeed(speed: Int, unit: String): Pair<Int, String> = Pair(fromKmh(speed, unit), getUnitLabel(unit))

    private fun fromKmh(speed: Int, unit: String): Int =
        when (unit) {
            "ms" -> (speed / 3.6).roundToLong().toInt()
            "mph" -> (speed / 1.60934).roundToLong().toInt()
            "kt" -> (speed / 1.852).roundToLong().toInt()
            else -> speed
        }

    /** The label of a wind unit code ("kt" gives "kn"); any other code gives "km/h". */
    fun getUnitLabel(unit: String?): String =
        when (unit) {
            "ms" -> "m/s"
            "kt" -> "kn"
            "mph" -> "mph"
            else -> "km/h"
        }

}
