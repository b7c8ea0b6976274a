package es.zenritec.seasports.presentation.model

/**
 * The arguments of a coastal point info tab: the POI and the tab's name.
 */
data class CoastalInfoParams(
    val poiId: String?,
    val tabName: String?
)
