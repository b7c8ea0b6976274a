package es.zenritec.moon.data.model

import com.google.gson.annotations.SerializedName

/**
 * One day's moon as the API sends it; only the fields the app reads are declared.
 */
data class MoonEntity(
    @SerializedName("date")
    val date: String?,
    @SerializedName("phase")
    val phase: MoonPhaseEntity?,
    @SerializedName("illumination")
    val illumination: MoonIlluminationEntity?,
)

data class MoonPhaseEntity(
    @SerializedName("id")
    val id: String?,
    @SerializedName("text")
    val text: String?,
)

data class MoonIlluminationEntity(
    @SerializedName("percent")
    val percent: Int?,
)
