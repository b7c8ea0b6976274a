package es.zenritec.coretemp.domain.model

/**
 * Pairs a TypePlaceDisplayModel category with an optional title.
 */
data class PlacesDisplayModel(
    val type: TypePlaceDisplayModel,
    val title: String?
)
