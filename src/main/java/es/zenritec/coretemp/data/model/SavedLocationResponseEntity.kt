/*
 * Gson-filled response for a saved location: datetime, user id, device id and the nested location.
 * All four fields are private lateinit with no getters. Outside code can therefore use the object
 * only through equals, hashCode and toString.
 */
package es.zenritec.coretemp.data.model

import com.google.gson.annotations.SerializedName

class SavedLocationResponseEntity {
    @SerializedName("datetime")
    private lateinit var dateTime: String

    @SerializedName("user_id")
    private lateinit var userId: String

    @SerializedName("device_id")
    private lateinit var deviceId: String

    @SerializedName("location")
    private lateinit var location: LocationResponseEntity

    /**
     * Reads every field, so a response missing any of the four keys makes hashCode and toString
     * throw UninitializedPropertyAccessException. Equals also throws, except when it compares an
     * instance with itself.
     */
    override fun hashCode(): Int {
        var result = dateTime.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        return "SavedLocationResponseEntity(dateTime=$dateTime, userId=$userId, deviceId=$deviceId, location=$location)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedLocationResponseEntity) return false

        if (dateTime != other.dateTime) return false
        if (userId != other.userId) return false
        if (deviceId != other.deviceId) return false
        if (location != other.location) return false

        return true
    }
}
