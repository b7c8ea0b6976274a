package es.zenritec.coretemp.data.api

import es.zenritec.coretemp.data.service.RegionsService

/**
 * Exposes the RegionsService as is and adds no behaviour of its own.
 */
class RegionsApi(val regionsService: RegionsService)
