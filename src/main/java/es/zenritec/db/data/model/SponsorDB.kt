/*
 * Holds one sponsor's branding as a Room row: optional logo URLs, texts, colors and backgrounds
 * for the cta, header and splash areas, with only type required and mobile and tablet splash
 * backgrounds kept apart.
 */
package es.zenritec.db.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 lets Room assign a fresh key on insert.
 */
@Entity
data class SponsorDB(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val type: String,
    val target: String? = null,
    val sponsorId: String? = null,
    val ctaLogoUrl: String? = null,
    val ctaLogoText: String? = null,
    val ctaLogoColor: String? = null,
    val ctaBackgroundUrl: String? = null,
    val ctaBackgroundColor: String? = null,
    val headerLogoUrl: String? = null,
    val headerLogoText: String? = null,
    val headerLogoColor: String? = null,
    val headerBackgroundUrl: String? = null,
    val headerBackgroundColor: String? = null,
    val splashTopLogoUrl: String? = null,
    val splashLogoUrl: String? = null,
    val splashLogoText: String? = null,
    val splashLogoTextColor: String? = null,
    val splashBackgroundColor: String? = null,
    val splashBackgroundMobileUrl: String? = null,
    val splashBackgroundTabletUrl: String? = null,
)
