package es.zenritec.coretemp.presentation.model.boxes

import androidx.compose.ui.graphics.Color
import com.clima.weatherapp.R

/**
 * The pollen level of a place (0 no data or off season, 1 lower, 2 low, 3 medium, 4 high) and the
 * colour its pollen button is tinted with.
 */
enum class PollenLevelType(val level: Int, val color: Color) {
    NOTHING(0, Color(0xFF9E9E9E)),
    LOWER(1, Color(0xFF5ECA48)),
    LOW(2, Color(0xFFC9F83F)),
    MEDIUM(3, Color(0xFFFFB300)),
    HIGH(4, Color(0xFFE53935));

    /** The name of the level, as the pollen screens write it. */
    val textRes: Int
        get() = when (this) {
            NOTHING -> R.string.no_data_pollen
            LOWER -> R.string.lower_pollen
            LOW -> R.string.low_pollen
            MEDIUM -> R.string.medium_pollen
            HIGH -> R.string.hight_pollen
        }

    companion object {
        /**
         * A missing or unknown level gives NOTHING; levels above 4 count as HIGH.
         */
        fun fromLevel(level: Int?): PollenLevelType = when {
            level == null || level <= 0 -> NOTHING
            level >= HIGH.level -> HIGH
            else -> entries.first { it.level == level }
        }

        fun getPollenType(level: Int): PollenLevelType = fromLevel(level)
    }
}
