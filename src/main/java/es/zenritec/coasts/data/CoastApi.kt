package es.zenritec.coasts.data

/**
 * Exposes the Retrofit service, which the repository calls directly.
 */
class CoastApi(val coastService: CoastService)
