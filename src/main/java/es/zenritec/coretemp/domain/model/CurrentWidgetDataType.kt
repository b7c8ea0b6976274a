/*
 * Pairs the current conditions with point, region and country id strings.
 */
package es.zenritec.coretemp.domain.model

import es.zenritec.core.domain.model.CurrentConditions

data class CurrentWidgetDataType(
    val current: CurrentConditions,
    val poiId: String,
    val regionId: String,
    val countryId: String
)
