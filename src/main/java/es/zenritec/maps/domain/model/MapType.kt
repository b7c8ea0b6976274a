package es.zenritec.maps.domain.model

/**
 * The map types of the maps list, by index: their ids, their names and the titles of their pages.
 */
data class MapType(
    val ids: List<String>,
    val names: List<String>,
    val titles: List<MapTypeTitles>
)

/**
 * The page titles of one map type.
 */
data class MapTypeTitles(
    val values: List<String>
)
