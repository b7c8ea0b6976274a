/*
 * Wraps a LocationService and exposes it through a public read-only property.
 */
package es.zenritec.coretemp.data.api

import es.zenritec.coretemp.data.service.LocationService

class LocationApi(val locationService: LocationService)
