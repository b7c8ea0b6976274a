package es.zenritec.coretemp.presentation.model.feature.homepager

import es.zenritec.coretemp.presentation.model.display.common.MinimalPoiDisplayModel

/**
 * One page of the home pager: the POI it shows (null for the home location page), how it picks
 * its location ("default", "manual" or "geo"), whether it is the page to show first, its position
 * counted from the home page, how many pages there are, and whether a manual or a geo POI exists.
 */
data class HomePagerDisplayModel(
    val poi: MinimalPoiDisplayModel?,
    val behaviour: String,
    val isSelected: Boolean,
    val position: Int,
    val totalElements: Int = 0,
    val hasManualPoi: Boolean,
    val hasGeoPoi: Boolean
)
