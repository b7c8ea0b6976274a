package es.zenritec.coretemp.presentation.helpers

import androidx.annotation.DrawableRes

import com.clima.weatherapp.R

/**
 * Helper object to resolve POI icon names or resource identifiers based on POI type.
 *
 * Maps string-based POI types to appropriate icon names for remote resources
 * and to corresponding drawable resource IDs for local use.
 */
object PoiHelper {

    /**
     * Returns the icon name for a given POI type.
     *
     * @param type The POI type as a string (e.g., "airport", "beach", "golf").
     * @return The icon name corresponding to the POI type.
     */
    fun getPoiIconName(type: String): String {
        // Matching is exact and case sensitive; unknown types map to "place".
        with(type) {
            return when (this) {
                "airport" -> "plane"
                "golf" -> "golf"
                "ski" -> "ski"
                "football" -> "stadium"
                "toros" -> "bullring"
                "beach" -> "beach"
                "spot" -> "buoy"
                "school" -> "school"
                else -> "place"
            }
        }
    }

    /**
     * Returns the local drawable resource ID for a given POI type.
     *
     * These drawable resources can be used when displaying icons locally.
     *
     * @param type The POI type as a string (e.g., "airport", "beach", "golf").
     * @return The drawable resource ID corresponding to the POI type.
     */
    @DrawableRes
    fun getPoiIconRes(type: String): Int {
        // Keys mirror getPoiIconName and both lists must stay in step; unknown types use the city
        // icon.
        with(type) {
            return when (this) {
                "airport" -> R.drawable.icon_poi_airport
                "golf" -> R.drawable.icon_poi_golf
                "ski" -> R.drawable.icon_poi_ski
                "football" -> R.drawable.icon_poi_football
                "toros" -> R.drawable.icon_poi_bulls
                "beach" -> R.drawable.icon_poi_beach
                "spot" -> R.drawable.icon_poi_coast
                "school" -> R.drawable.icon_poi_school
                else -> R.drawable.icon_poi_city
            }
        }
    }
}
