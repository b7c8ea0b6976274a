package es.zenritec.weatherapp

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.clima.weatherapp.R
import com.google.android.material.slider.Slider
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import es.zenritec.coretemp.presentation.view.customview.FloatingActionButtonExpandable
import es.zenritec.coretemp.presentation.view.feature.maps.MeteoMap
import es.zenritec.coretemp.presentation.view.feature.maps.WebAppInterface
import es.zenritec.maps.presentation.feature.detail.MapDetailFragment
import es.zenritec.maps.presentation.feature.detail.MapTypeViewModel
import es.zenritec.maps.presentation.feature.type.MapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.net.URL

/** The maps' jobs, each from the program's start. */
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

    /** The web map outlives its screen in MeteoMap, for the next visit: each test's app makes its own. */
    @After
    fun dropMaps() = listOf("maps_map", "maps_map_from_tab").forEach(MeteoMap::removeMap)

    @Test
    fun mapsTabShowsTheSelectedLayerAndPlaysItsFrames() {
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


    @Test
    fun layerPickedInThePanelIsAppliedAndKeptWithTheParticlesChoice() {
        start("climaweather://maps")
        val view = screen!!.requireView()
        val page = Shadow.extract<MapPage>(views(view).filterIsInstance<WebView>().single())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) continue
        fun last(control: String) = page.calls.last { it.startsWith("mapControllers['$control']") }
        // the layers button opens the panel with the stand-in's layers; a pick closes it and the map shows that layer
        view.findViewById<View>(R.id.layerButton).performClick()
        runFor(10)
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Temperatura", "Viento", "Oleaje")))
        nodes(view).last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.shows("Viento") }.config[SemanticsActions.OnClick].action!!.invoke()
        runFor(10)
        assertTrue(texts(view).toString(), "Oleaje" !in texts(view))
        assertTrue(last("urlLayers"), "/tiles/wind/" in last("urlLayers"))
        assertEquals("mapControllers['urlWebGLLayers']([])", last("urlWebGLLayers"))
        // the particles switch shows the wind particles and saves the choice where the map reads it
        view.findViewById<View>(R.id.particlesButton).performClick()
        runFor(5)
        assertTrue(last("urlWebGLLayers"), "/tiles/wind-particles/" in last("urlWebGLLayers"))
        assertTrue((screen as MapFragment).viewModel.configurationUseCase.getBoolean("PARTICLES_CONFIGURATION_ENABLED"))
        // back from the search, the map shows the picked layer again
        val calls = page.calls.size
        view.findViewById<FloatingActionButtonExpandable>(R.id.search_floating_action_button).binding.cardView.performClick()
        runFor(20)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        runFor(20)
        assertTrue(screen is MapFragment)
        assertTrue(page.calls.drop(calls).toString(), page.calls.drop(calls).any { it.startsWith("mapControllers['urlLayers']") && "/tiles/wind/" in it })
        // opening and closing the panel, and each resume, open no system settings page
        assertTrue(generateSequence { app.nextStartedActivity }.none { it.action.orEmpty().startsWith("android.settings") })
    }

    @Test
    fun mapDetailLinkShowsEachTypeWithTheStandInFrames() {
        val frames = apiList("api/weatherapi/get_map?name=waveheight&code=es").map { it.asJsonObject["name"].asString }
        start("climaweather://maps/detail?mapType=" + Uri.encode("""{"id":"es","name":"Cantábrico","types":["waveheight","seawind"]}"""))
        assertTrue(screen is MapDetailFragment)
        val view = screen!!.requireView()
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Cantábrico", "Waves", "Wind")))
        // the pages lie under the toolbar with room to show
        assertTrue(view.findViewById<View>(R.id.map_detail_view).height > 0)
        val firstPage = ViewModelProvider(screen!!)["waveheight".hashCode().toString(), MapTypeViewModel::class.java]
        assertEquals(frames, firstPage.uiStateFlow.value.mapDetailList.orEmpty().map { it.title.substringAfterLast('/').substringBefore('?') })
    }
}
