package es.zenritec.core.data.api

import es.zenritec.core.data.service.DaysService

/**
 * Wraps a DaysService, kept as a private constructor property.
 */
class DaysApi(
    private val daysService: DaysService
)
