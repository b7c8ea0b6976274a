/*
 * Rows for the "more info" box, each linking a fixed title string and icon drawable to free text.
 * Each subtype fixes both resources and takes only the description, so a row's look depends on its
 * type alone.
 */
package es.zenritec.beaches.presentation.model

import com.clima.weatherapp.R

sealed class BeachInfoDisplayModel(
  val titleResId: Int,
  val iconResId: Int,
  open val description: String
) {
  /**
   * Declaring description as an overriding constructor property puts it into the generated equals,
   * hashCode and toString. The two resource ids are left out of them, but they are constant for
   * each subtype.
   */
  data class Telephone(override val description: String):
    BeachInfoDisplayModel(R.string.beach_info_more_info_telephone, R.drawable.ic_phone, description)
  data class Distance(override val description: String):
    BeachInfoDisplayModel(R.string.beach_info_more_info_distance, R.drawable.ic_route, description)
  data class Parking(override val description: String):
    BeachInfoDisplayModel(R.string.beach_info_more_info_parking, R.drawable.ic_parking, description)
  data class Transport(override val description: String):
    BeachInfoDisplayModel(R.string.beach_info_more_info_transport, R.drawable.ic_bus, description)
  data class Hospital(override val description: String):
    BeachInfoDisplayModel(R.string.beach_info_more_info_hospital, R.drawable.ic_hospital, description)
  data class NauticalClub(override val description: String):
    BeachInfoDisplayModel(R.string.beach_info_serv_nautical_club, R.drawable.ic_boat_wheel, description)
}
