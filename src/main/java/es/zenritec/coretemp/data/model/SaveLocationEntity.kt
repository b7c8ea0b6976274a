/*
 * Gson request body carrying a latitude and longitude as strings. Both fields are private, so the
 * values are read back only through serialization, equals, hashCode or toString.
 */
package es.zenritec.coretemp.data.model

import com.google.gson.annotations.SerializedName

class SaveLocationEntity(
    @SerializedName("latitude") private val latitude: String,
    @SerializedName("longitude") private val longitude: String
) {
    override fun toString(): String {
        return "SaveLocationEntity(latitude=$latitude, longitude=$longitude)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveLocationEntity) return false

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    /**
     * Uses the same 31-multiplier combination of the two strings as LocationResponseEntity, so
     * equal coordinate pairs hash alike in both classes.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }
}
