package es.zenritec.core.domain.model

/**
 * A sponsorship from the app settings; its type holds what each kind shows.
 */
data class Sponsor(
    val type: SponsorType
)
