/*
 * Holds wind data ready for display: an optional compass direction plus title and units text. The
 * companion's parseDirection turns a raw abbreviation into a WindDirection used to fill direction.
 */
package es.zenritec.coretemp.presentation.model.customview

/**
 * direction is nullable because parseDirection returns null for any text it does not match.
 */
data class WindDisplayModel(
    val direction: WindDirection?,
    val title: String,
    val units: String,
) {
    companion object {
        /** Maps a compass abbreviation (upper or lower case) to a [WindDirection], or null if unknown. */
        fun parseDirection(direction: String): WindDirection? {
            // Matching is exact per string, so mixed case such as "Ne" or padded input such as "
            // N" falls to else and yields null; sixteen compass points are covered.
            return when(direction) {
                "E", "e" -> WindDirection.E
                "N", "n" -> WindDirection.N
                "S", "s" -> WindDirection.S
                "W", "w" -> WindDirection.W
                "NE", "ne" -> WindDirection.NE
                "NW", "nw" -> WindDirection.NW
                "SE", "se" -> WindDirection.SE
                "SW", "sw" -> WindDirection.SW
                "ENE", "ene" -> WindDirection.ENE
                "ESE", "ese" -> WindDirection.ESE
                "NNE", "nne" -> WindDirection.NNE
                "NNW", "nnw" -> WindDirection.NNW
                "SSE", "sse" -> WindDirection.SSE
                "SSW", "ssw" -> WindDirection.SSW
                "WNW", "wnw" -> WindDirection.WNW
                "WSW", "wsw" -> WindDirection.WSW
                else -> null
            }
        }
    }
}
