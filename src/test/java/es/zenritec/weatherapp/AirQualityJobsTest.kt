package es.zenritec.weatherapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import es.zenritec.airquality.presentation.view.AirQualityDetailsFragment
import es.zenritec.airquality.presentation.view.AirQualityMapFragment
import es.zenritec.airquality.presentation.view.AirQualityPoiFragment
import es.zenritec.coretemp.presentation.view.feature.maps.CustomPoiMap
import es.zenritec.coretemp.presentation.view.feature.maps.WebAppInterface
import org.robolectric.shadow.api.Shadow
import org.robolectric.annotation.GraphicsMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL
import kotlin.math.abs

/** A place's air quality (index and pollutants, its map opening the full map), the index selector and a region's stations, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AirQualityJobsTest : JobTest() {

    private val place = "40.4168/-3.7038"

    /** The stand-in's current hour for the place, on the European or the American (EPA) scale. */
    private fun currentHour(scale: String): JsonObject =
        URL(server.baseUrl() + "api/v2/air_quality/hourly/coordinates/$place?current=true")
            .openStream().reader().use { JsonParser.parseReader(it).asJsonArray }[0].asJsonObject.getAsJsonObject(scale)
            .also { it.addProperty("scale", scale) }

    /** The index gauge ("AQI") and each pollutant's gauge with its name show the hour's values. */
    private fun assertShows(hour: JsonObject, shown: List<String>) {
        // the hour read before the app loaded, or the next one when the hour turned meanwhile
        runCatching { assertHour(hour, shown) }.getOrElse { assertHour(currentHour(hour["scale"].asString), shown) }
    }

    private fun assertHour(hour: JsonObject, shown: List<String>) {
        assertEquals(shown.toString(), hour.getAsJsonObject("aqi")["value"].asString, shown[shown.indexOf("AQI") - 1])
        for (p in hour.getAsJsonArray("pollutants").map { it.asJsonObject }) {
            val at = shown.indexOf(p["name"].asString)
            assertEquals(shown.toString(), p.getAsJsonObject("aqi")["value"].asString, shown[at - 1])
        }
    }


    /** Taps the last clickable Compose node on the screen on top that [matches], as a finger would. */
    private fun tap(matches: (SemanticsNode) -> Boolean) {
        nodes(screen!!.requireView()).last { it.config.getOrNull(SemanticsActions.OnClick) != null && matches(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runFor(40)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun placeShowsTheIndexAndEachPollutant() {
        val hour = currentHour("epa")
        start("climaweather://pollution/coordinates/$place")
        assertTrue(screen is AirQualityPoiFragment)
        val shown = drawn()
        assertTrue(shown.toString(), "Air quality" in shown) // the toolbar's title
        assertShows(hour, shown)
    }

    /** The hour's index gauge draws its ring 10 dp thick: 20 px at this screen's density of 2. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theIndexGaugeDrawsItsRingTenDpThick() {
        start("climaweather://pollution/coordinates/$place")
        drawn()
        val root = views(screen!!.requireView()).filterIsInstance<ViewRootForTest>().single { r -> nodes(r.view).any { it.shows("AQI") } }
        val texts = nodes(root.view).filter { SemanticsProperties.Text in it.config }
        val label = texts.single { it.shows("AQI") }.boundsInRoot
        // the gauge's value, above its label, sits at the ring's centre
        val value = texts.map { it.boundsInRoot }.filter { it.bottom <= label.top && abs(it.center.x - label.center.x) < 4 }.maxBy { it.bottom }
        val bitmap = Bitmap.createBitmap(root.view.width, root.view.height, Bitmap.Config.ARGB_8888).also { root.view.draw(Canvas(it)) }
        // up the centre's column from the value: past the gauge's inside, the ring's top
        val x = value.center.x.toInt()
        val column = (value.top.toInt() - 1 downTo 0).map { bitmap.getPixel(x, it) }
        val ring = column.dropWhile { it == column[0] }.takeWhile { it != column[0] }.size
        assertEquals("the ring's px on this 2x screen", 20f, ring.toFloat(), 2f)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun indexSelectorSwitchesThePlaceToTheEuropeanScale() {
        val hour = currentHour("european")
        start("climaweather://pollution/coordinates/$place")
        tap { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") } // the summary opens its pollutants
        tap { it.shows("µg/m³") } // a pollutant opens the index selector
        tap { it.shows("European index") }
        assertTrue(screen is AirQualityPoiFragment)
        assertShows(hour, drawn())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun regionListsItsStationsAndAStationOpensItsPollutants() {
        val region = apiList("api/v2/air_quality/regions").first().asJsonObject.getAsJsonObject("poi")
        val station = api("api/v2/air_quality/region/" + region["region_id"].asString).getAsJsonArray("stations")
            .map { it.asJsonObject }.first { !it["is_main"].asBoolean }
        start("climaweather://pollution/region")
        assertTrue("Air quality" in texts(screen!!.requireView())) // the toolbar's title
        assertTrue(nodes(screen!!.requireView()).any { tap(it, region["name"].asString, null) })
        runFor(40)
        assertTrue(screen is AirQualityDetailsFragment)
        val name = station["name"].asString.lowercase().replaceFirstChar { it.uppercase() } // as the row writes it
        assertTrue(texts(screen!!.requireView()).toString(), nodes(screen!!.requireView()).any { tap(it, name, null) })
        runFor(20)
        // the station opens its pollutants under it
        val shown = texts(screen!!.requireView()).let { it.subList(it.indexOf(name), it.size) }
        val pollutants = station.getAsJsonArray("pollutants").map { it.asJsonObject["name"].asString.uppercase() }
        assertTrue(shown.toString(), shown.containsAll(pollutants))
    }

    @Test
    fun aRegionTheServerDoesNotKnowEndsInItsError() {
        start("climaweather://pollution/region/nowhere")
        assertTrue(screen is AirQualityDetailsFragment)
        // one retry, then the error with its retry button, and the loading stops
        runFor(40)
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Data not available", "Retry")))
    }

    /** The map page in [web] finishes loading, as the device's WebView reports it. */
    private fun loaded(web: WebView): MapJobsTest.MapPage = Shadow.extract<MapJobsTest.MapPage>(web).also {
        it.webViewClient.onPageFinished(web, it.lastLoadedUrl)
        runFor(40)
    }

    @Test
    fun placeMapOpensTheFullMapWithThePlaceAndThePlacesInItsBounds() {
        start("climaweather://pollution/coordinates/$place")
        // the place's map shows once its page has loaded; a tap on it opens the full map
        loaded(CustomPoiMap.getWebView("airQuality_detail_" + screen.hashCode())!!)
        val box = views(screen!!.requireView()).filterIsInstance<WebView>().single()
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        runFor(40)
        assertTrue(screen is AirQualityMapFragment)
        val page = loaded(CustomPoiMap.getWebView("airQuality_map_" + screen.hashCode())!!)
        fun pois() = page.calls.lastOrNull { it.startsWith("mapControllers['pois']") }.orEmpty()
        assertTrue(page.calls.toString(), "\"name\":\"Madrid\"" in pois())
        // each pin's pop-up carries the link's words and the index's text, not their placeholders
        assertTrue(pois(), "See more details</a>" in pois() && Regex("""align-items: center;\\">[^<]+</p>""") in pois())
        assertTrue(pois(), "__texto_a_cambiar__" !in pois() && "_ica_text_" !in pois())
        // the page reports its zoom and bounds: the places in them come on the map with their index
        val bridge = page.getJavascriptInterface("android") as WebAppInterface
        repeat(2) { bridge.getJSResponse("{\"type\":\"mapViewerZoomChanged\",\"value\":{\"zoom\":8}}") }
        bridge.getJSResponse("{\"type\":\"mapViewerBoundsChanged\",\"value\":{\"topLeft\":{\"latitude\":\"41\",\"longitude\":\"-5\"},\"bottomRight\":{\"latitude\":\"39.5\",\"longitude\":\"-3\"}}}")
        runFor(40)
        assertTrue(pois(), listOf("Madrid", "Toledo", "Ávila").all { "\"name\":\"$it\"" in pois() })
    }
}
