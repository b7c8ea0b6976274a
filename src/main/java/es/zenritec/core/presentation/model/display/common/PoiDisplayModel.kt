/*
 * Derives label text and an icon for one point of interest from its own fields. The label methods
 * append the first region's name to the POI name. bindIcon chooses a country flag for foreign
 * entries or a per-type drawable for the rest. Mutable isFavorite and isActive still count in the
 * data class's equals and hashCode, so changing them changes equality.
 */
package es.zenritec.core.presentation.model.display.common

import android.widget.ImageView
import com.clima.weatherapp.R
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.core.presentation.model.RegionDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.LocationDisplayModel
import es.zenritec.core.presentation.extensions.firstRegion
import es.zenritec.core.presentation.extensions.getFlagResId
import es.zenritec.core.presentation.extensions.hasValue
import es.zenritec.core.presentation.extensions.setIconRes

data class PoiDisplayModel(
    val code: String,
    val name: String,
    val type: String,
    val url: String,
    val isForeign: Boolean,
    val regionList: List<RegionDisplayModel>?,
    val location: LocationDisplayModel?,
    val poiStyle: PoiStyleDisplayModel = PoiStyleDisplayModel.DefaultStyle,
    var isFavorite: Boolean = false,
    val isSelected: Boolean = false,
    var isActive: Boolean = true
) {
    fun findCountryName(): String? {
        return regionList?.firstOrNull { it.type == "country" }?.name
    }

    /**
     * With name "Madrid" and a first region named "Spain" this returns "Madrid, Spain"; the suffix
     * is added only when regionList passes hasValue.
     */
    fun getLocationLabel(): String {
        val regionSuffix = if (regionList.hasValue()) {
            ", ${regionList?.firstRegion()?.name ?: ""}"
        } else ""
        return "$name$regionSuffix"
    }

    /**
     * Differs from getLocationLabel only in applying hasValue to the first region rather than to
     * the whole list.
     */
    fun getDisplayLocation(): String {
        val locationSuffix = if (regionList?.firstRegion().hasValue()) {
            ", ${regionList?.firstRegion()?.name ?: ""}"
        } else ""
        return "$name$locationSuffix"
    }

    /**
     * The type "spot" maps to the coast icon, and any unlisted type falls back to the city icon.
     */
    fun getIconResId(): Int {
        return when (type) {
            "airport" -> R.drawable.icon_poi_airport
            "school" -> R.drawable.icon_poi_school
            "ski" -> R.drawable.icon_poi_ski
            "golf" -> R.drawable.icon_poi_golf
            "spot" -> R.drawable.icon_poi_coast
            "beach" -> R.drawable.icon_poi_beach
            "toros" -> R.drawable.icon_poi_bulls
            "football" -> R.drawable.icon_poi_football
            else -> R.drawable.icon_poi_city
        }
    }

    /**
     * Foreign entries with no region of type "country" also get the city icon.
     */
    fun bindIcon(itemIcon: ImageView) {
        val iconRes = if (isForeign) {
            val country = findCountryName()
            if (country != null) itemIcon.context.getFlagResId(country) else R.drawable.icon_poi_city
        } else {
            getIconResId()
        }
        itemIcon.setIconRes(iconRes)
    }
}
