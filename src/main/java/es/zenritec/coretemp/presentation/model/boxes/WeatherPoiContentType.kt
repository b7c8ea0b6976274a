/*
 * Models the kinds of entries in a weather point-of-interest list: a loading placeholder, a
 * point-of-interest row, or an ad.
 */
package es.zenritec.coretemp.presentation.model.boxes

import com.google.android.gms.ads.AdSize

/**
 * Each subclass passes a distinct integer code from the companion constants.
 */
sealed class WeatherPoiContentType(val type: Int) {
    data object Loading : WeatherPoiContentType(TYPE_LOADING)

    data class Poi(
        val weatherListPoiDisplayModel: WeatherListPoiDisplayModel
    ) : WeatherPoiContentType(TYPE_POI)

    /**
     * An ad lists its accepted sizes, its unit and its position.
     */
    data class Ad(
        val size: List<AdSize>,
        val adUnit: String,
        val adPosition: Int,
    ) : WeatherPoiContentType(TYPE_AD)

    companion object {
        const val TYPE_POI        = 0
        const val TYPE_LOADING    = 1
        const val TYPE_AD         = 2
    }
}
