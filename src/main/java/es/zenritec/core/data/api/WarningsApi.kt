package es.zenritec.core.data.api

import es.zenritec.core.data.service.WarningsService

/**
 * Wraps a WarningsService, read by WarningsRepository.
 */
class WarningsApi(val warningsService: WarningsService)
