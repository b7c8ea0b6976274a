package es.zenritec.core.data.api

import es.zenritec.core.data.service.DaysService
import javax.inject.Inject

/**
 * Wraps a DaysService, read by DaysRepository.
 */
class DaysApi @Inject constructor(
    val daysService: DaysService
)
