/*
 * Gson-serialized bookmark holding an id and an optional list of notification names, compared and
 * hashed by value.
 */
package es.zenritec.coretemp.data.model

import com.google.gson.annotations.SerializedName

class BookmarksEntity(@SerializedName("id") private val id: String, @SerializedName("notifications") private val notifications: List<String>?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarksEntity) return false

        if (id != other.id) return false
        if (notifications != other.notifications) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null list contributes 0 here. Equals also treats null and an empty list as different,
        // so both stay consistent.
        result = 31 * result + (notifications?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookmarksEntity(id=$id, notifications=$notifications)"
    }
}
