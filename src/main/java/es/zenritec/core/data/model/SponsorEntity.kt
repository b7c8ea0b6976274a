package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A sponsorship of the settings answer; id names it ("splash", "splash_logo_app", a section...).
 */
data class SponsorEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("payload")
    val payload: SponsorPayloadEntity
)

/**
 * kind is "splash", "splash_logo_app", "section" or "advice"; the other fields are those of that
 * kind.
 */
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
