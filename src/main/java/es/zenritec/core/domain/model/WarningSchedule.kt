/*
 * Splits warning information into three day buckets (today, tomorrow and the day after) and
 * compares them as values.
 */
package es.zenritec.core.domain.model

class WarningSchedule(
    val today: ArrayList<WarningInfo>,
    val tomorrow: ArrayList<WarningInfo>,
    val pastTomorrow: ArrayList<WarningInfo>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarningSchedule) return false

        // Each bucket is an ArrayList, so equality is ordered element by element and the lists
        // stay mutable. Changing one after hashing changes hashCode for the same instance.
        if (today != other.today) return false
        if (tomorrow != other.tomorrow) return false
        if (pastTomorrow != other.pastTomorrow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = today.hashCode()
        result = 31 * result + tomorrow.hashCode()
        result = 31 * result + pastTomorrow.hashCode()
        return result
    }

    override fun toString(): String {
        return "WarningSchedule(today=$today, tomorrow=$tomorrow, pastTomorrow=$pastTomorrow)"
    }

}
