package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The warnings of one region: the regions it belongs to, and its areas (provinces) with their
 * warnings.
 */
data class WarningInfoEntity(
    @SerializedName("geographical")
    val regionList: List<RegionEntity>?,
    @SerializedName("areas")
    val areaList: List<WarningAreaEntity>
)

data class WarningAreaEntity(
    @SerializedName("area_id")
    val areaId: WarningAreaIdEntity,
    @SerializedName("warnings")
    val warningList: List<WarningItemEntity>
)

data class WarningAreaIdEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("area")
    val area: String
)

/**
 * One warning, with the fields that the domain Warning and the stored WarningDB keep. startAt and
 * endsAt are ISO-8601 date-times with offset.
 */
data class WarningItemEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("type_id")
    val typeId: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("severity")
    val severity: Int,
    @SerializedName("probability")
    val probability: String?,
    @SerializedName("details")
    val details: String?,
    @SerializedName("icon")
    val icon: IconEntity,
    @SerializedName("start_at")
    val startAt: String,
    @SerializedName("ends_at")
    val endsAt: String
)
