package es.zenritec.pss.data

import javax.inject.Inject

/**
 * Holds the Retrofit service; PssRepository reaches the endpoint through it.
 */
class PssApi @Inject constructor(
    val service: PssService,
)
