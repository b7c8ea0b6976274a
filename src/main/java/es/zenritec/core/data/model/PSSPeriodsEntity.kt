/*
 * Wraps the JSON "periods" array as an ordered list of period entries.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class PSSPeriodsEntity(
    @SerializedName("periods")
    val periods: List<PSSPeriodEntity>
)
