/*
 * Gson wrapper whose JSON "items" array, which may be absent, holds the advice entries.
 */
package es.zenritec.airquality.data.model

import com.google.gson.annotations.SerializedName

data class AirQualityAdvicesEntity(
    @SerializedName("items")
    val adviceItems: List<AirQualityAdviceEntity>?
)
