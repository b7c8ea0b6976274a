package es.zenritec.flu.domain.model

/**
 * Contains flu data of a single community
 *
 * @property communityUrlized indicates the urlized name of the community
 * @property communityName indicates the name of the community
 * @property ratePerThousand indicates the flu rate per thousand
 *
 */
data class FluRegion(
    val communityUrlized: String,
    val communityName: String,
    val ratePerThousand: Int?
)
