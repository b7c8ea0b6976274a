/*
 * Gson model for one advice entry: its type, title and text, plus an icon list that may be absent.
 */
package es.zenritec.airquality.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.IconEntity

data class AirQualityAdviceEntity(
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("icons")
    val icons: List<IconEntity>?
)
