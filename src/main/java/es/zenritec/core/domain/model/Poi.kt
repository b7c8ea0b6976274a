/*
 * Describes a point of interest with optional location, altitudes and regions, and formats its
 * name with a region. isFavorite is mutable, but as a data-class property it still counts in
 * equals and hashCode.
 */
package es.zenritec.core.domain.model

import es.zenritec.core.domain.extensions.findGlobalRegion
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.core.domain.extensions.isNotNull

data class Poi(
    val id: String,
    val url: String,
    val name: String,
    val type: String,
    val isForeign: Boolean,
    val geoLocation: GeoPosition?,
    val altitudes: List<Any>?,
    val regionList: List<Region>?,
    var isFavorite: Boolean = false,
    val isFromGps: Boolean = false
) {
    fun getNameWithRegion(): String {
        // The suffix text comes from getRegionName, so the global region's name may appear. For
        // example, the name Foo with region Bar gives "Foo, Bar".
        val suffix = if (regionList?.findRegion().isNotNull()) ", ".plus(getRegionName()) else ""
        return name + suffix
    }

    // Falls back to the global region's name when the region has none
    fun getRegionName(): String = (regionList?.findRegion()?.name ?: "")
        .ifEmpty { regionList?.findGlobalRegion()?.name ?: "" }
}
