/*
 * Describes one weather detail row. Only type is required, the other fields are optional, and hide
 * defaults to false.
 */
package es.zenritec.coretemp.presentation.model.customview

data class IconTextDetailsDisplayModel(
    val windDirection: WindDirection? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val type: WeatherItemType,
    val value: String? = null,
    val booleanValue: Boolean? = null,
    val hide: Boolean = false
)
