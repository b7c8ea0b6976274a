/*
 * Carries the poiId, the latitude and longitude as strings, and a layer id, any of which may be
 * null.
 */
package es.zenritec.maps.domain.model

data class MapEntryBundleModel(
    val poiId: String?,
    val latitude: String?,
    val longitude: String?,
    val layerId: String?
)
