/*
 * One tide event with its time, kind and height, compared and hashed as a value.
 */
package es.zenritec.core.domain.model

import java.time.ZonedDateTime

class TideData (
    val date: ZonedDateTime,
    val type: String,
    val height: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TideData) return false

        // ZonedDateTime equality also compares zone and offset, so the same instant expressed in
        // two zones is not equal.
        if (date != other.date) return false
        if (type != other.type) return false
        // compareTo keeps equals consistent with Float.hashCode: NaN equals NaN, while 0.0f and
        // -0.0f differ.
        if (height.compareTo(other.height) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "TideData(date=$date, type=$type, height=$height)"
    }

}
