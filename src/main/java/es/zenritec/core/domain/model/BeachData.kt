/*
 * Groups wave info, water temperature, images, attributes and two links; only attributes is
 * non-null.
 */
package es.zenritec.core.domain.model

data class BeachData(
    val wavesInfo: BeachDataInfo?,
    val waterTemperature: Int?,
    val images: List<*>?,
    val attributes: List<*>,
    val attributionLink: String?,
    val reviewLink: String?
)
