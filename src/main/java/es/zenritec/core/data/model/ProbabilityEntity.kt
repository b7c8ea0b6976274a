/*
 * Gson reads the probability percentage from the "percent" key, which is declared non-null.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class ProbabilityEntity(
    @SerializedName("percent")
    val percent : Int
)
