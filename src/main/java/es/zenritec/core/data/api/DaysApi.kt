package es.zenritec.core.data.api

import es.zenritec.core.data.service.DaysService
import javax.inject.Inject

/**
 * Wraps a DaysService, kept as a private constructor property.
 */
class DaysApi @Inject constructor(
    private val daysService: DaysService
)
