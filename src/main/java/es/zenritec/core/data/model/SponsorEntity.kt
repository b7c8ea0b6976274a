package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A sponsor from the settings: its id and what it sponsors (kind: splash, splash_logo_app,
 * section or advice).
 */
data class SponsorEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("payload")
    val payload: SponsorPayloadEntity
) {
    data class SponsorPayloadEntity(
        @SerializedName("kind")
        val kind: String?,
        @SerializedName("sponsor_id")
        val sponsorId: String?,
        @SerializedName("target")
        val target: String?,
        @SerializedName("top_logo_url")
        val topLogoUrl: String?,
        @SerializedName("logo_url")
        val logoUrl: String?,
        @SerializedName("logo_text")
        val logoText: String?,
        @SerializedName("logo_text_color")
        val logoTextColor: String?,
        @SerializedName("background_color")
        val backgroundColor: String?,
        @SerializedName("background_mobile_url")
        val backgroundMobileUrl: String?,
        @SerializedName("background_tablet_url")
        val backgroundTabletUrl: String?,
        @SerializedName("cta")
        val cta: SponsorChildEntity?,
        @SerializedName("header")
        val header: SponsorChildEntity?
    )
}
