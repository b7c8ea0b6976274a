package es.zenritec.core.domain.model

/** Sea-level pressure in hPa. */
data class PressureData(
    val value: Int?
)
