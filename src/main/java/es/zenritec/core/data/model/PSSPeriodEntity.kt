/*
 * One entry in a precipitation series: its timestamp, the precipitation type and intensity, and a
 * period number.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class PSSPeriodEntity(
    @SerializedName("timestamp")
    val timestamp: TimeStampEntity,
    @SerializedName("precipitation")
    val precipitation: PSSPrecipitationEntity,
    @SerializedName("period")
    val period: Int
)
