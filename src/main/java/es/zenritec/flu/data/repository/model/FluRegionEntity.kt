/*
 * Gson model of one region's entry; the rate is nullable, so a missing or null value is allowed.
 */
package es.zenritec.flu.data.repository.model

import com.google.gson.annotations.SerializedName

data class FluRegionEntity(
        @SerializedName("community_urlized")
        val communityUrlized: String,
        @SerializedName("community_name")
        val communityName: String,
        @SerializedName("rate_per_thousand")
        val ratePerThousand: Float?
)
