package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The state of a ski resort now: lifts, pistes, km, snow, avalanche risk and the rest.
 */
data class SkiInfoEntity(
    @SerializedName("station")
    val station: SkiStationEntity,
    @SerializedName("lifts")
    val lifts: SkiDataEntity,
    @SerializedName("pistes")
    val pistes: SkiPistesEntity,
    @SerializedName("km")
    val km: SkiDataEntity,
    @SerializedName("snow")
    val snow: SkiSnowEntity,
    @SerializedName("source")
    val source: String,
    @SerializedName("avalanche_risk")
    val avalancheRisk: AvalancheRiskEntity?,
    @SerializedName("extra")
    val extra: SkiExtraEntity,
    @SerializedName("updated")
    val updated: String?
) {
    data class AvalancheRiskEntity(
        @SerializedName("level")
        val level: Int,
        @SerializedName("text")
        val text: String
    )
}
