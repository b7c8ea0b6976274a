package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The icons and time of a forecast slot, with the place's time zone when known.
 */
data class MetaDataEntity(
    @SerializedName("icon")
    val iconEntityList: List<IconEntity>?,
    @SerializedName("timestamp")
    val timeStampEntity: TimeStampEntity,
    @SerializedName("timezone")
    val timeZone: String? = null
)
