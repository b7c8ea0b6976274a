package es.zenritec.maps.data

/**
 * Wraps the Retrofit service; MapRepository reaches every endpoint through it.
 */
class MapApi(val mapService: MapService)
