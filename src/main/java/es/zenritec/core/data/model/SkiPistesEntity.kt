package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A ski resort's pistes, in total and by colour.
 */
data class SkiPistesEntity(
    @SerializedName("total")
    val total: Float,
    @SerializedName("num_open")
    val numOpen: Float,
    @SerializedName("green")
    val green: SkiDataEntity?,
    @SerializedName("blue")
    val blue: SkiDataEntity?,
    @SerializedName("black")
    val black: SkiDataEntity?,
    @SerializedName("red")
    val red: SkiDataEntity?,
    @SerializedName("special")
    val special: SkiDataEntity?
)
