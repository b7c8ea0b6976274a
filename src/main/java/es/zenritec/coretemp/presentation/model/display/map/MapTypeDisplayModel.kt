package es.zenritec.coretemp.presentation.model.display.map

/**
 * One map of the maps list: its id, its name, the region it is shown for and the map types (one
 * page each) of its detail screen, and the sponsor of that screen if it has one.
 */
data class MapTypeDisplayModel(
    val id: String,
    val name: String?,
    val currentRegion: String?,
    val types: List<String>,
    val sponsorId: String? = null
) {
    fun toolbarTitle(): String = name ?: id
}
