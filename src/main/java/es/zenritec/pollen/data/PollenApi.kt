package es.zenritec.pollen.data

/**
 * Holds the Retrofit service so callers reach the endpoints through this one wrapper.
 */
class PollenApi(
    val service: PollenService,
)
