/*
 * Holds the injected AirQualityService and exposes it as a public property.
 */
package es.zenritec.airquality.data

import javax.inject.Inject

class AirQualityApi @Inject constructor(val airQualityService: AirQualityService)
