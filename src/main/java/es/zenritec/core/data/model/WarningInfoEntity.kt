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
 * One warning. startAt and endsAt are the ISO texts; startDate and endDate the same times as
 * timestamps.
 */
data class WarningItemEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("level")
    val level: String?,
    @SerializedName("severity")
    val severity: Int,
    @SerializedName("status_code")
    val statusCode: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("icon")
    val icon: IconEntity,
    @SerializedName("start_at")
    val startAt: String?,
    @SerializedName("ends_at")
    val endsAt: String?,
    @SerializedName("start_date")
    val startDate: TimeStampEntity,
    @SerializedName("end_date")
    val endDate: TimeStampEntity
)
