/*
 * Describes an analytics screen view: name, class and page type are required, target and
 * appsFlyerEvent default to null, and sendMeteoInfo defaults to false.
 */
package es.zenritec.coretemp.presentation.analytics.model

data class ScreenViewDisplayModel(
    val screenName: String,
    val screenClass: String,
    val pageType: String,
    val target: String? = null,
    val appsFlyerEvent: String? = null,
    val sendMeteoInfo: Boolean = false
)
