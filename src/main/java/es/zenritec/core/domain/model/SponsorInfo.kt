/*
 * Holds sponsor display values; every field, including both colours, is a nullable String.
 */
package es.zenritec.core.domain.model

data class SponsorInfo(
    val logoUrl: String?,
    val logoText: String?,
    val logoTextColor: String?,
    val backgroundUrl: String?,
    val backgroundColor: String?
)
