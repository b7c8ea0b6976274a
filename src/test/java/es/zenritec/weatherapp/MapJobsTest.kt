package es.zenritec.weatherapp

import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.core.view.children
import com.clima.weatherapp.R
import com.google.android.material.slider.Slider
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import es.zenritec.coretemp.presentation.view.feature.maps.WebAppInterface
import es.zenritec.maps.presentation.feature.type.MapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.net.URL

/** The maps' jobs (J20), each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class MapJobsTest : JobTest() {

    /** The web map's page: it keeps every call that the app makes into it. */
    @Implements(WebView::class)
    class MapPage : ShadowWebView() {
        val calls = mutableListOf<String>()

        @Implementation
        public override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            calls += script
            super.evaluateJavascript(script, callback)
        }
    }

    @Test
    fun j20_mapsTabShowsTheSelectedLayerAndPlaysItsFrames() {
        val maps = URL(server.baseUrl() + "api/v2/app/maps").openStream().reader().use { JsonParser.parseReader(it) as JsonArray }
        val tiles = maps.map { it.asJsonObject }.first { it["selected"].asBoolean }.getAsJsonArray("layers")[0].asJsonObject["url"].asString
        start("climaweather://maps")
        assertTrue(screen is MapFragment)
        val web = views(screen!!.requireView()).filterIsInstance<WebView>().single()
        val page = Shadow.extract<MapPage>(web)
        assertEquals("https://maps.example/viewer/", page.lastLoadedUrl)
        assertTrue(page.calls.toString(), page.calls.any { it.startsWith("mapControllers['urlLayers']") && tiles in it })
        // the page tells the frames it loaded (an hour apart, the third one a minute ahead): the player goes to the third
        val now = System.currentTimeMillis() / 1000
        val frames = listOf(-7200, -3600, 60, 3600).joinToString(",") { "{\"timestamp\":${now + it}}" }
        val bridge = page.getJavascriptInterface("android") as WebAppInterface
        bridge.getJSResponse("{\"type\":\"mapViewerLayersChanged\",\"value\":[{\"id\":\"l\",\"items\":[$frames]}]}")
        repeat(10) { if ("mapControllers['goToFrame'](2)" !in page.calls) runFor(10) }
        assertTrue(page.calls.toString(), "mapControllers['goToFrame'](2)" in page.calls)
        // play: the page animates and the slider follows the frames it reports; pause stops the page
        val view = screen!!.requireView()
        view.findViewById<View>(R.id.playerButton).performClick()
        runFor(5)
        assertEquals("mapControllers['playAnimation']()", page.calls.last())
        bridge.getJSResponse("{\"type\":\"mapViewerAnimationFrame\",\"value\":{\"frame\":1}}")
        runFor(5)
        assertEquals(1f, view.findViewById<Slider>(R.id.slider).value)
        view.findViewById<View>(R.id.playerButton).performClick()
        runFor(5)
        assertEquals("mapControllers['stopAnimation']()", page.calls.last())
    }
}
