/*
 * A sort choice whose latitude and longitude are nullable var properties, so they can change after
 * creation.
 */
package es.zenritec.coretemp.domain.model

data class SelectedSortType(
    val sortType: String,
    var latitude: String?,
    var longitude: String?,
)
