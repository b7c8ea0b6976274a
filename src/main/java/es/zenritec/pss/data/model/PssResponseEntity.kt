package es.zenritec.pss.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.PSSPeriodEntity
import es.zenritec.core.data.model.PSSTimeEntity
import es.zenritec.core.data.model.PoiEntity

/**
 * Answer of the short-term precipitation endpoint: the place, a summary and its periods.
 */
data class PssResponseEntity(
    @SerializedName("poi")
    val poi: PoiEntity,
    @SerializedName("description")
    val description: String?,
    @SerializedName("start")
    val start: PSSTimeEntity?,
    @SerializedName("periods")
    val periods: List<PSSPeriodEntity>,
)
