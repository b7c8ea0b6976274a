/*
 * Gson-mapped user record: a required id plus optional bookmark ids and device entities, null when
 * absent.
 */
package es.zenritec.user.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.coretemp.data.model.DeviceEntity

data class UserEntity(
    @SerializedName("user_id") val userId: String,
    @SerializedName("bookmarks") val bookmarks: List<String>? = null,
    @SerializedName("devices") val devices: List<DeviceEntity>? = null
)
