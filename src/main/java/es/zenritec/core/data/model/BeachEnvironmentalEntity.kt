/*
 * Gson model wrapping a nullable blue flag value from JSON.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class BeachEnvironmentalEntity(
    @SerializedName("blue_flag")
    val blueFlag: Boolean?
)
