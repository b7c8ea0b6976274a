package es.zenritec.coretemp.data.api

import es.zenritec.coretemp.data.service.PoiInfoService

/**
 * Exposes the PoiInfoService as is and adds no behaviour of its own.
 */
class PoiInfoApi(val poiInfoService: PoiInfoService)
