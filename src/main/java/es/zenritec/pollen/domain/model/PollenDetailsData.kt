/*
 * Holds one region's day-by-day pollen type details plus its update text, with a hash that mixes
 * all four fields.
 */
package es.zenritec.pollen.domain.model

data class PollenDetailsData(
    val regionName: String?,
    val regionUrlized: String?,
    val lastUpdate: String,
    val pollenData: ArrayList<PollenDetailsDayData>
) {
    // The list comes first in text and hash, ahead of the constructor order
    override fun toString(): String =
        "PollenDetailsData(pollenData=$pollenData, regionName=$regionName, " +
            "regionUrlized=$regionUrlized, lastUpdate=$lastUpdate)"

    override fun hashCode(): Int {
        // Each step adds a field and multiplies by 31, null region fields add 0, and Int overflow
        // wraps; every field that data-class equality compares is included.
        var result = pollenData.hashCode() * 31
        result = (result + (regionName?.hashCode() ?: 0)) * 31
        result = (result + (regionUrlized?.hashCode() ?: 0)) * 31
        return lastUpdate.hashCode() + result
    }
}
