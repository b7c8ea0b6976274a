package es.zenritec.core.data.api

import es.zenritec.core.data.service.HoursService

/**
 * Wraps an HoursService, kept as a private constructor property.
 */
class HoursApi(private val hoursService: HoursService)
