/*
 * One location record: date-time, latitude and longitude as strings, plus a poi id.
 */
package es.zenritec.coretemp.domain.model

data class LocationHistory(
    val dateTime: String,
    val latitude: String,
    val longitude: String,
    val poiId: String,
)
