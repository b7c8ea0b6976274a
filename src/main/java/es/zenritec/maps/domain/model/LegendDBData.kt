/*
 * Keeps a legend's title with its steps held as one string, not as the parsed list that LegendData
 * uses.
 */
package es.zenritec.maps.domain.model

import com.google.gson.annotations.SerializedName

data class LegendDBData(
    @SerializedName("title") val title: String,
    @SerializedName("steps") val steps: String
)
