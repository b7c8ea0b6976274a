/*
 * Applies a result to a target whose type depends on the integer kind. Kind 0 treats the target as
 * a SkiTrackMapInfoFragment and shows a SkiInfoDisplayModel's map in its WebView. Every other kind
 * treats it as a SkiTrackMapInfoViewModel, builds that model from a SkiInfo, publishes it as UI
 * state and hides the loader. Pairing a kind with the wrong target or payload type throws
 * ClassCastException.
 */
package es.zenritec.ski.presentation

import android.annotation.SuppressLint
import android.text.TextUtils
import android.webkit.WebViewClient
import es.zenritec.core.domain.model.Region
import es.zenritec.core.domain.model.SkiInfo
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.ski.presentation.model.SkiInfoDisplayModel

/**
 * The suppression covers the javaScriptEnabled setting in the fragment branch.
 */
@SuppressLint("SetJavaScriptEnabled")
class SkiTrackMapCallback(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(payload: Any?) {
        when (this.kind) {
            0 -> {
                payload as SkiInfoDisplayModel?
                payload?.let {
                    val ski = this.target as SkiTrackMapInfoFragment

                    with(ski.binding) {
                        // The page starts at 50 percent scale; pinch zoom works, but the on-screen
                        // zoom buttons stay hidden.
                        this.skiTrackMapWebview.setInitialScale(50)
                        // Setting a plain WebViewClient keeps page navigation inside this WebView
                        // instead of handing links to a browser.
                        this.skiTrackMapWebview.webViewClient = WebViewClient()
                        this.skiTrackMapWebview.settings.javaScriptEnabled = true
                        this.skiTrackMapWebview.settings.setSupportZoom(true)
                        this.skiTrackMapWebview.settings.builtInZoomControls = true
                        this.skiTrackMapWebview.settings.displayZoomControls = false

                        // The extension checks are case-sensitive, so a map ending in ".PDF" or
                        // ".JPG" falls through to the direct load below.
                        if (it.map.endsWith(".pdf") || it.map.endsWith(".txt")) {
                            // Documents are shown through the Google Docs viewer
                            this.skiTrackMapWebview.loadUrl("https://docs.google.com/gview?embedded=true&url=${it.map}")
                        } else if (it.map.endsWith(".png") || it.map.endsWith(".bmp") || it.map.endsWith(".jpg")) {
                            // Images are embedded in a local HTML template
                            val html = ski.requireContext()
                                .assets.open("html/image.html")
                                .bufferedReader().use { reader -> reader.readText() }
                                .replace("%MAP%", TextUtils.htmlEncode(it.map))
                            // The base URL lets relative references in the template resolve
                            // against the app assets; the map address was HTML-escaped before
                            // replacing %MAP%.
                            this.skiTrackMapWebview.loadDataWithBaseURL(
                                "file:///android_asset/",
                                html,
                                "text/html",
                                "utf-8",
                                null
                            )
                        } else {
                            // Any other map address is loaded as a page URL.
                            this.skiTrackMapWebview.loadUrl(it.map)
                        }

                        // The screen view is recorded once loading has started, passing the poi,
                        // region and municipality values in that order.
                        ski.trackScreenView(
                            AnalyticsAppStructure.SkiTrailMap(
                                it.poiUrlized,
                                it.regionUrlized,
                                it.municipalityUrlized
                            )
                        )
                        // The WebView is made visible only after it is configured and a load has
                        // been issued.
                        this.skiTrackMapWebview.makeVisible()
                    }
                }
            }

            else -> {
                // The payload must be a non-null SkiInfo; the first municipality and region
                // entries supply the URLs, and a missing one gives an empty string.
                payload as SkiInfo
                ((payload.regionsList.filterIsInstance<Region>().firstOrNull { (it.type == "municipality") }) to (payload.regionsList.filterIsInstance<Region>().firstOrNull { (it.type == "region") }))
                    .let { (municipality, province) ->
                        (this.target as SkiTrackMapInfoViewModel).uiStateFlow.value =
                            SkiTrackMapInfoViewModel.UiState(
                                skiTrackMap = SkiInfoDisplayModel(
                                    map = payload.station.map,
                                    poiUrlized = payload.poiUrlized,
                                    municipalityUrlized = municipality?.url.orEmpty(),
                                    regionUrlized = province?.url.orEmpty()
                                )
                            )
                        // The loader is hidden only after the new UiState has been assigned; the
                        // earlier cast lets target be used as the view model here.
                        this.target.hideLoader()
                    }
            }
        }
    }
}
