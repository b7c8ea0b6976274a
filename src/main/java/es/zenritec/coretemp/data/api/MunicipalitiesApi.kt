/*
 * Holds an injected MunicipalitiesService and exposes it as a read-only property.
 */
package es.zenritec.coretemp.data.api

import es.zenritec.coretemp.data.service.MunicipalitiesService
import javax.inject.Inject

class MunicipalitiesApi @Inject constructor(val municipalitiesService: MunicipalitiesService)
