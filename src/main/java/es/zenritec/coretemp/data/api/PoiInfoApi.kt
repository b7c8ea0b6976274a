/*
 * Holds an injected PoiInfoService and exposes it as a read-only property.
 */
package es.zenritec.coretemp.data.api

import es.zenritec.coretemp.data.service.PoiInfoService
import javax.inject.Inject

class PoiInfoApi @Inject constructor(val poiInfoService: PoiInfoService)
