package es.zenritec.core.domain.model

/** The worst jellyfish sighting at a beach: its kind and how strongly it stings. */
data class JellyfishSightingData(
    val type: Int?,
    val stingLevel: Int?
)
