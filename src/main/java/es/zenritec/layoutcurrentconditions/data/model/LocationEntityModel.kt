package es.zenritec.layoutcurrentconditions.data.model

import es.zenritec.core.domain.model.ConfigurationSettings

/**
 * What LocationDataEntityMapper maps: the layout response, the settings to apply, the page it was
 * asked for, the ids of the favourite places and a name that replaces the place's own when set.
 */
data class LocationEntityModel(
    val locationData: LocationDataEntity,
    val configurationSettings: ConfigurationSettings,
    val page: String,
    val favoriteIds: List<String>,
    val poiName: String?
)
