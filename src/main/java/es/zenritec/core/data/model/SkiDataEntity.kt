package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * How many of something (lifts, pistes, km) a ski resort has, and how many are open.
 */
data class SkiDataEntity(
    @SerializedName("total")
    val total: Float,
    @SerializedName("num_open")
    val numOpen: Float
)
