package es.zenritec.coretemp.presentation.model.filter

/**
 * A region or municipality picked in the region filter: its level ("regions" or "municipality"),
 * id, name and URL name.
 */
data class SelectedRegionDisplayModel(
    val filterType: String,
    val regionId: String,
    val regionName: String,
    val regionUrlized: String
)
