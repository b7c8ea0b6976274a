package es.zenritec.core.data.api

import es.zenritec.core.data.service.WarningsService

/**
 * Wraps a WarningsService, kept as a private constructor property.
 */
class WarningsApi(private val warningsService: WarningsService)
