/*
 * Holds the Retrofit coast service that the repository calls directly.
 */
package es.zenritec.coasts.data

import javax.inject.Inject

class CoastApi @Inject constructor(val coastService: CoastService)
