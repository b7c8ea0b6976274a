/*
 * Holds a point of interest for display, with text and icon values derived from its name, type and
 * region list; region lookups go through the list's primary, first and last region extensions.
 */
package es.zenritec.coretemp.presentation.model.display.common

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.extensions.firstRegion
import es.zenritec.core.presentation.extensions.lastRegion
import es.zenritec.core.presentation.extensions.primaryRegion
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.core.presentation.model.RegionDisplayModel
import es.zenritec.coretemp.presentation.helpers.PoiHelper

data class PoiDisplayModel(
    val code: String,
    val name: String,
    val type: String,
    val url: String,
    val isForeign: Boolean,
    val regionList: List<RegionDisplayModel>?,
    val location: LocationDisplayModel?,
    val poiStyle: PoiStyleDisplayModel,
    val isFavorite: Boolean = false,
    val isSelected: Boolean = false,
    var isActive: Boolean = true,
) {
    /**
     * Null when the region list is null or has no first region.
     */
    fun getRegionCode() = regionList?.firstRegion()?.id

    fun getRegionName(): String {
        var regionName = regionList?.primaryRegion()?.name ?: ""
        // If the primary region's name is empty or missing, the last region's name is used
        // instead; when both are missing the result is an empty string.
        if (regionName.isEmpty()) {
            regionName = regionList?.lastRegion()?.name ?: ""
        }
        return regionName
    }

    fun getLocationLabel(): String {
        // A comma suffix is added only when a primary region exists, so name "Foo" with primary
        // region "Bar" gives "Foo, Bar", and with no primary region gives "Foo".
        val regionName: String =
            if (regionList?.primaryRegion().isNotNull()) {
                ", ${regionList?.primaryRegion()?.name ?: ""}"
            } else {
                ""
            }

        return "$name$regionName"
    }

    fun getTypeResId(): Int = PoiHelper.getPoiIconRes(type)
}
