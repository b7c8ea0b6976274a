/*
 * Groups the warnings of one named area.
 */
package es.zenritec.core.domain.model

class WarningArea(
    val area: String,
    val warning: List<Warning>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarningArea) return false

        if (area != other.area) return false
        // List equality goes element by element, keeps order and uses Warning.equals, so the same
        // warnings in another order make the areas unequal.
        if (warning != other.warning) return false

        return true
    }

    override fun hashCode(): Int {
        var result = area.hashCode()
        result = 31 * result + warning.hashCode()
        return result
    }

    override fun toString(): String {
        return "WarningArea(area=$area, warning=$warning)"
    }

}
