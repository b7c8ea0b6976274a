/*
 * Pairs a list of regions with the warning areas for them, using ordered list equality for both.
 */
package es.zenritec.core.domain.model

class WarningInfo(
    val regionList: List<Region>,
    val areaList: List<WarningArea>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarningInfo) return false

        // Region comparison relies on Region's own equals to decide whether two regions match.
        if (regionList != other.regionList) return false
        if (areaList != other.areaList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = regionList.hashCode()
        result = 31 * result + areaList.hashCode()
        return result
    }

    override fun toString(): String {
        return "WarningInfo(regionList=$regionList, areaList=$areaList)"
    }

}
