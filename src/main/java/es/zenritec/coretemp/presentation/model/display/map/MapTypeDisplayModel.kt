package es.zenritec.coretemp.presentation.model.display.map

/**
 * One map of the maps list: its id, its name, the region it is shown for and the map types (one
 * page each) of its detail screen.
 */
data class MapTypeDisplayModel(
    val id: String,
    val name: String?,
    val currentRegion: String?,
    val types: List<String>
) {
    fun toolbarTitle(): String = name ?: id
}
