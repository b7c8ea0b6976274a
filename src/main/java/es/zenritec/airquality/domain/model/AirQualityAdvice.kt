/*
 * Holds one advice entry; icons may be null rather than empty.
 */
package es.zenritec.airquality.domain.model

data class AirQualityAdvice(
    val type: String,
    val title: String,
    val text: String,
    val icons: ArrayList<String>?
)
