/*
 * Represents one weather warning for an area, with its validity window and icon. All eleven
 * properties take part in equality and hashing.
 */
package es.zenritec.core.domain.model

import java.time.ZonedDateTime

class Warning(
    val id: String,
    val typeId: String,
    val type: String,
    val area: String,
    val severity: Int,
    val details: String,
    val probability: String,
    val icon: IconData,
    val startAt: ZonedDateTime,
    val endsAt: ZonedDateTime,
    val showed: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Warning) return false

        if (id != other.id) return false
        if (typeId != other.typeId) return false
        if (type != other.type) return false
        if (area != other.area) return false
        if (severity != other.severity) return false
        if (details != other.details) return false
        if (probability != other.probability) return false
        if (icon != other.icon) return false
        // startAt and endsAt use ZonedDateTime equality, which also compares zone, so identical
        // instants written in different zones differ.
        if (startAt != other.startAt) return false
        if (endsAt != other.endsAt) return false
        // showed takes part in equality, so the same warning before and after it is marked as
        // shown compares unequal and hashes differently.
        if (showed != other.showed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + typeId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + area.hashCode()
        result = 31 * result + severity
        result = 31 * result + details.hashCode()
        result = 31 * result + probability.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + startAt.hashCode()
        result = 31 * result + endsAt.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping showed changes the
        // final hash.
        result = 31 * result + showed.hashCode()
        return result
    }

    override fun toString(): String {
        return "Warning(id=$id, typeId=$typeId, type=$type, area=$area, severity=$severity, details=$details, probability=$probability, icon=$icon, startAt=$startAt, endsAt=$endsAt, showed=$showed)"
    }

}
