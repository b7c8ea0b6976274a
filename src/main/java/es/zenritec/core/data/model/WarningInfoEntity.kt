package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The warnings of one region, grouped by area.
 */
data class WarningInfoEntity(
    @SerializedName("geographical")
    val regionList: List<RegionEntity>?,
    @SerializedName("areas")
    val areaList: List<WarningAreaEntity>
) {
    /** One area of the region and its warnings. */
    data class WarningAreaEntity(
        @SerializedName("area_id")
        val areaId: AreaIdEntity,
        @SerializedName("warnings")
        val warningList: List<WarningItemEntity>
    )

    data class AreaIdEntity(
        @SerializedName("id")
        val id: String,
        @SerializedName("area")
        val area: String
    )

    /** One warning: its level (yellow, orange, red), severity 1 to 3, text, icon and period. */
    data class WarningItemEntity(
        @SerializedName("id")
        val id: String,
        @SerializedName("level")
        val level: String,
        @SerializedName("severity")
        val severity: Int,
        @SerializedName("status_code")
        val statusCode: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("icon")
        val icon: IconEntity,
        @SerializedName("start_at")
        val startAt: String,
        @SerializedName("ends_at")
        val endsAt: String,
        @SerializedName("start_date")
        val startDate: TimeStampEntity,
        @SerializedName("end_date")
        val endDate: TimeStampEntity
    )
}
