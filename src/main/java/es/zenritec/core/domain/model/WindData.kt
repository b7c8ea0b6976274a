/*
 * Describes wind with optional direction, speed and gust, all held as text, plus a required unit.
 */
package es.zenritec.core.domain.model

class WindData(
    val direction: String?,
    val speed: String?,
    val gust: String?,
    val unit: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindData) return false

        if (direction != other.direction) return false
        // speed and gust are compared as strings, so values such as 10 and 10.0 are not equal even
        // though they read as the same number.
        if (speed != other.speed) return false
        if (gust != other.gust) return false
        if (unit != other.unit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = direction?.hashCode() ?: 0
        result = 31 * result + (speed?.hashCode() ?: 0)
        result = 31 * result + (gust?.hashCode() ?: 0)
        result = 31 * result + unit.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindData(direction=$direction, speed=$speed, gust=$gust, unit=$unit)"
    }

}
