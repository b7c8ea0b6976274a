/*
 * Display data for one place. Its type can only be the TypePlaceDisplayModel.Stations object, and
 * its status uses SkiStationStatus. Most text fields are nullable, images is a nullable list of
 * untyped items, and mainAttributes is a mutable ArrayList.
 */
package es.zenritec.coretemp.domain.model

data class PlaceDisplayModel(
    val id: String,
    val type: TypePlaceDisplayModel.Stations,
    val name: String,
    val description: String? = null,
    val distance: String? = null,
    val status: SkiStationStatus?,
    val snow: String?,
    val lifts: String?,
    val pistes: String?,
    val attributionLink: String? = null,
    val images: List<Any?>?,
    val mainAttributes: ArrayList<Any>,
    val city: String? = null,
    val region: String?,
    val url: String?,
    val regionId: String?
)
