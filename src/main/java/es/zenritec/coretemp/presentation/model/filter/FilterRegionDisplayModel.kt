package es.zenritec.coretemp.presentation.model.filter

/**
 * One region or municipality row of the region filter; selected marks the preselected row.
 */
data class FilterRegionDisplayModel(
    val id: String,
    val name: String,
    val url: String
) {
    var selected: Boolean = false
}
