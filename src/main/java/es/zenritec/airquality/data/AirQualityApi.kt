package es.zenritec.airquality.data

/**
 * Holds the service it is given and adds no behaviour itself.
 */
class AirQualityApi(val airQualityService: AirQualityService)
