package es.zenritec.core.data.api

import es.zenritec.core.data.service.HoursService
import javax.inject.Inject

/**
 * Wraps an HoursService, read by HoursRepository.
 */
class HoursApi @Inject constructor(val hoursService: HoursService)
