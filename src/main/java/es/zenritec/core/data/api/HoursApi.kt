package es.zenritec.core.data.api

import es.zenritec.core.data.service.HoursService
import javax.inject.Inject

/**
 * Wraps an HoursService, kept as a private constructor property.
 */
class HoursApi @Inject constructor(private val hoursService: HoursService)
