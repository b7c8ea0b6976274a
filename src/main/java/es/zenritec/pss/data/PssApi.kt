package es.zenritec.pss.data

/**
 * Holds the Retrofit service; PssRepository reaches the endpoint through it.
 */
class PssApi(
    val service: PssService,
)
