/*
 * Injectable holder that exposes the MapService so repositories can call it directly.
 */
package es.zenritec.maps.data

import javax.inject.Inject

class MapApi @Inject constructor(val mapService: MapService)
