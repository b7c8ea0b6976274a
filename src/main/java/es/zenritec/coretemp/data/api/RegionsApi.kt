/*
 * Holds an injected RegionsService and exposes it as a read-only property.
 */
package es.zenritec.coretemp.data.api

import es.zenritec.coretemp.data.service.RegionsService
import javax.inject.Inject

class RegionsApi @Inject constructor(val regionsService: RegionsService)
