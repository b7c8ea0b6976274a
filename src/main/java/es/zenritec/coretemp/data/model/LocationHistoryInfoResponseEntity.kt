/*
 * Gson-filled response for one location history entry: a datetime, a nested latitude/longitude
 * entity and an optional poi_id. The setters are private, so values arrive only through
 * deserialization.
 */
package es.zenritec.coretemp.data.model

import com.google.gson.annotations.SerializedName

class LocationHistoryInfoResponseEntity {
    /**
     * Lateinit: if the JSON lacks datetime, the field stays unset. Reading it then throws
     * UninitializedPropertyAccessException, including from toString, equals and hashCode.
     */
    @SerializedName("datetime")
    lateinit var dateTime: String
        private set

    @SerializedName("location")
    lateinit var location: LocationResponseEntity
        private set

    @SerializedName("poi_id")
    var poiId: String? = null
        private set

    override fun toString(): String {
        return "LocationHistoryInfoResponseEntity(dateTime=$dateTime, location=$location, poiId=$poiId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationHistoryInfoResponseEntity) return false

        if (dateTime != other.dateTime) return false
        if (location != other.location) return false
        if (poiId != other.poiId) return false

        return true
    }

    /**
     * A null poiId contributes 0. dateTime and location must both be set, or this throws.
     */
    override fun hashCode(): Int {
        var result = dateTime.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + (poiId?.hashCode() ?: 0)
        return result
    }
}
