/*
 * Pairs height values with day entries for an optional point of interest, with hand-written
 * equality, hashing and text output in data-class form.
 */
package es.zenritec.core.domain.model

class DayHeightDomain(
    val height: List<@JvmSuppressWildcards Any>,
    val day: ArrayList<@JvmSuppressWildcards Any>,
    val poi: Poi?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DayHeightDomain &&
                this.height == other.height &&
                this.day == other.day &&
                this.poi == other.poi
    }

    /**
     * Example: height hash 1, day hash 2 and a null poi give (1*31+2)*31+0 = 1023.
     */
    override fun hashCode(): Int {
        return (((height.hashCode())*31 + day.hashCode())*31).plus(poi?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "DayHeightDomain(height=${height}, day=${day}, poi=${poi})"
    }


}
