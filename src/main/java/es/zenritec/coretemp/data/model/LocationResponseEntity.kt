/*
 * Gson-filled latitude and longitude pair, kept as strings and compared and hashed by both values.
 */
package es.zenritec.coretemp.data.model

import com.google.gson.annotations.SerializedName

class LocationResponseEntity {
    /**
     * Coordinates stay as received strings with no numeric parsing, so "1.0" and "1.00" compare
     * unequal.
     */
    @SerializedName("latitude")
    lateinit var latitude: String
        private set

    @SerializedName("longitude")
    lateinit var longitude: String
        private set

    override fun toString(): String {
        return "LocationResponseEntity(latitude=$latitude, longitude=$longitude)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationResponseEntity) return false

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    /**
     * Reads both lateinit fields, so hashCode, toString and equals throw if either is missing from
     * the JSON.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }
}
