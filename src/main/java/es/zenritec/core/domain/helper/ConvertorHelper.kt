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

}
