/*
 * Collects beach details, from characteristics and environment to photos, position, rating,
 * credits and jellyfish sightings; every field except attributes may be null.
 */
package es.zenritec.core.domain.model

data class BeachMinimalInfoData(
    val characteristic: Characteristic?,
    val environmental: Environmental?,
    val photos: List<*>?,
    val source: String?,
    val geoPosition: GeoPosition?,
    val rating: Float?,
    val attributes: List<*>,
    val credits: String?,
    val jellyfish: JellyfishSightingData?
)
