package es.zenritec.core.data.api

import es.zenritec.core.data.service.HoursService

/**
 * Wraps an HoursService, read by HoursRepository.
 */
class HoursApi(val hoursService: HoursService)
