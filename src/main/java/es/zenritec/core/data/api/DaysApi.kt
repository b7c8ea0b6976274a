package es.zenritec.core.data.api

import es.zenritec.core.data.service.DaysService

/**
 * Wraps a DaysService, read by DaysRepository.
 */
class DaysApi(
    val daysService: DaysService
)
