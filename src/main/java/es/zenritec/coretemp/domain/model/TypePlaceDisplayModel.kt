package es.zenritec.coretemp.domain.model

/**
 * A closed set of place categories as singleton objects, so a when over them can be exhaustive
 * without an else branch.
 */
sealed class TypePlaceDisplayModel() {
    data object Experiences: TypePlaceDisplayModel()
    data object Hotels: TypePlaceDisplayModel()
    data object Restaurants: TypePlaceDisplayModel()
    data object Stations: TypePlaceDisplayModel()
}
