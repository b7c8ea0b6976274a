package es.zenritec.coretemp.data.api

import es.zenritec.coretemp.data.service.MunicipalitiesService

/**
 * Exposes the MunicipalitiesService as is and adds no behaviour of its own.
 */
class MunicipalitiesApi(val municipalitiesService: MunicipalitiesService)
