package es.zenritec.core.data.api

import es.zenritec.core.data.service.WarningsService
import javax.inject.Inject

/**
 * Wraps a WarningsService, kept as a private constructor property.
 */
class WarningsApi @Inject constructor(private val warningsService: WarningsService)
