package es.zenritec.core.data.api

import es.zenritec.core.data.service.WarningsService
import javax.inject.Inject

/**
 * Wraps a WarningsService, read by WarningsRepository.
 */
class WarningsApi @Inject constructor(val warningsService: WarningsService)
