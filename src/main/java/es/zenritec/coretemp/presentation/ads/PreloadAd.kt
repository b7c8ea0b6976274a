/*
 * Process-wide shared list of preloaded ads and a flag marking preloading.
 */
package es.zenritec.coretemp.presentation.ads

object PreloadAd {
    val preloadedAds = ArrayList<Any>()
    var preloaded: Boolean = false
}
