package es.zenritec.core.domain.model

/** A beach's environmental marks. */
data class Environmental(
    val blueFlag: Boolean?
)
