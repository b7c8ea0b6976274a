package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * How a sponsor shows in one place (a call to action or a header): logo, text and background.
 */
data class SponsorChildEntity(
    @SerializedName("logo_url")
    val logoUrl: String?,
    @SerializedName("logo_text")
    val logoText: String?,
    @SerializedName("logo_text_color")
    val logoTextColor: String?,
    @SerializedName("background_url")
    val backgroundUrl: String?,
    @SerializedName("background_color")
    val backgroundColor: String?
)
