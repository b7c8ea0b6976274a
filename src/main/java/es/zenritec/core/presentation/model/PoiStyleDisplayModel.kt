/*
 * Sealed set of row styles; DefaultStyle is the default style in both icon row models.
 */
package es.zenritec.core.presentation.model

sealed class PoiStyleDisplayModel {
    data object DefaultStyle : PoiStyleDisplayModel()
    data object HomeStyle : PoiStyleDisplayModel()
    data object ManualStyle : PoiStyleDisplayModel()
    data object RecentStyle : PoiStyleDisplayModel()
    data object TopPoisStyle : PoiStyleDisplayModel()
    /**
     * This is the only variant that carries data, and it can be built from isLocated alone.
     */
    data class LocationStyle(
        val isLocated: Boolean,
        val latLng: Pair<Double, Double>? = null,
        val meteoData: Triple<String?, String?, String?>? = null
    ) : PoiStyleDisplayModel()
}
