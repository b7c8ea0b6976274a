/*
 * Like the day variant, but pairs height values with hour entries.
 */
package es.zenritec.core.domain.model

class HourHeightDomain(
    val height: List<@JvmSuppressWildcards Any>,
    val hour: ArrayList<@JvmSuppressWildcards Any>,
    val poi: Poi?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is HourHeightDomain &&
                this.height == other.height &&
                this.hour == other.hour &&
                this.poi == other.poi
    }

    /**
     * The poi term is added last and unmultiplied, and a null poi adds 0.
     */
    override fun hashCode(): Int {
        return (((height.hashCode())*31 + hour.hashCode())*31).plus(poi?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "HourHeightDomain(height=${height}, hour=${hour}, poi=${poi})"
    }
}
