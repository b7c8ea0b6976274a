package es.zenritec.weatherapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.clima.weatherapp.R
import es.zenritec.beaches.presentation.BeachInfoFragment
import es.zenritec.beaches.presentation.BeachesFragment
import es.zenritec.coretemp.presentation.view.feature.maps.PoiMap
import es.zenritec.ski.presentation.SkiCamsFragment
import es.zenritec.ski.presentation.SkiFragment
import es.zenritec.ski.presentation.SkiInfoFragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import es.zenritec.ski.presentation.SkiTrackMapInfoFragment
import es.zenritec.weatherapp.presentation.view.SkiTrackMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import kotlin.math.abs

/** The jobs of beaches (the map's beaches, a beach's info, the list's filter) and ski resorts (list, a resort's info, its webcams, its track map), each from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
// drawn in native graphics: the filter screen, a Compose lazy list, lays out its rows when its view draws
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BeachSkiJobsTest : JobTest() {

    /** Scrolls the screen's lists to their last rows, as the user does to reach a page's last boxes. */
    private fun scrollToEnd(view: View = screen!!.requireView()) {
        if (view is RecyclerView) view.adapter?.let { view.scrollToPosition(it.itemCount - 1) }
        if (view is ViewGroup) (0 until view.childCount).forEach { scrollToEnd(view.getChildAt(it)) }
    }

    /** Taps the shown Compose element whose texts hold [text], as the user does; false when none shows it. */
    private fun tap(text: String, view: View = screen!!.requireView()): Boolean {
        fun find(n: SemanticsNode): SemanticsNode? = n.children.firstNotNullOfOrNull { find(it) } ?: n.takeIf {
            SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text }
        }
        if (view is ViewRootForTest) find(view.semanticsOwner.rootSemanticsNode)?.let {
            it.config[SemanticsActions.OnClick].action?.invoke()
            runFor(60)
            return true
        }
        return view is ViewGroup && (0 until view.childCount).any { tap(text, view.getChildAt(it)) }
    }

    @Test
    fun beachesMapShowsTheNearestBeaches() {
        val beaches = api("api/v2/beaches?latitude=40.4168&longitude=-3.7038").getAsJsonArray("beaches")
            .map { it.asJsonObject.getAsJsonObject("beach")["name"].asString }
        // a map kept by an earlier test's app would answer to that app's screen: this app makes its own
        listOf("beaches", "beaches_from_tab").forEach(PoiMap::removeMap)
        start("climaweather://beaches")
        // the map's page finishes loading, as the device's WebView reports it: the beaches come on it
        val web = views(screen!!.requireView()).filterIsInstance<WebView>().single()
        val page = Shadow.extract<MapJobsTest.MapPage>(web)
        page.webViewClient.onPageFinished(web, page.lastLoadedUrl)
        runFor(40)
        val pois = page.calls.lastOrNull { it.startsWith("mapControllers['pois']") }.orEmpty()
        assertTrue(page.calls.toString(), beaches.take(3).all { "\"name\":\"$it\"" in pois })
    }

    @Test
    fun beachesFilterNarrowsTheList() {
        // the filter screen's strong waves: the list then holds those beaches alone
        val all = api("api/v2/beaches?latitude=40.4168&longitude=-3.7038").getAsJsonArray("beaches")
        val strong = api("api/v2/beaches?waves=strong").getAsJsonArray("beaches")
        fun names(beaches: com.google.gson.JsonArray) = beaches.map { it.asJsonObject.getAsJsonObject("beach")["name"].asString }
        start("climaweather://beaches")
        (textView(screen!!.requireView(), "List")!!.parent as View).performClick()
        runFor(60)
        (textView(screen!!.requireView(), "Filter")!!.parent as View).performClick()
        runFor(60)
        repeat(10) { if ("Strong" !in shown()) runFor(20) }
        assertTrue(shown().toString(), "Strong" in shown())
        assertTrue(shown().toString(), tap("Strong"))
        val results = activity.getString(R.string.filter_results, strong.size(), activity.getString(R.string.filter_results_beach_plural))
        repeat(10) { if (results !in shown()) runFor(20) }
        assertTrue(shown().toString(), results in shown())
        assertTrue(shown().toString(), tap(results))
        assertTrue(screen is BeachesFragment)
        assertTrue(shown().toString(), shown().containsAll(names(strong)) && (names(all) - names(strong)).none { it in shown() })
    }

    @Test
    fun beachesTabsKeepOneDividerAcrossListAndMap() {
        // the list's tabs, the map's, the list's again: each set replaces the divider of the one before
        start("climaweather://beaches")
        listOf("List", "Map", "List").forEach { (textView(screen!!.requireView(), it)!!.parent as View).performClick(); runFor(60) }
        assertEquals(1, screen!!.requireView().findViewById<RecyclerView>(R.id.tab_options).itemDecorationCount)
    }

    @Test
    fun beachInfoOpensFromTheList() {
        // the nearest beach to the user's place (Madrid); its page links to its info
        val beach = api("api/v2/beaches?latitude=40.4168&longitude=-3.7038").getAsJsonArray("beaches")[0].asJsonObject
        val id = beach.getAsJsonObject("beach")["id"].asString
        val info = api("api/v2/beaches/location/$id").getAsJsonObject("information")
        start("climaweather://beaches")
        (textView(screen!!.requireView(), "List")!!.parent as View).performClick()
        runFor(60)
        assertTrue(shown().toString(), tap(beach.getAsJsonObject("beach")["name"].asString))
        scrollToEnd()
        runFor(20)
        assertTrue(shown().toString(), tap("Información de la playa"))
        assertTrue(screen is BeachInfoFragment)
        val description = info.getAsJsonObject("characteristics")["description"].asString
        assertTrue(shown().toString(), description in shown())
        // the toolbar names the beach
        val title = (screen as BeachInfoFragment).binding.beachInfoToolbar.binding.baseToolbarTitle.text
        assertEquals(beach.getAsJsonObject("beach")["name"].asString, title.toString())
    }

    @Test
    fun skiListShowsTheNearestResorts() {
        // sorted by distance from the user's place (the location fix is Madrid)
        val stations = api("api/v2/ski/stations?latitude=40.4168&longitude=-3.7038").getAsJsonArray("stations")
        start("climaweather://ski")
        assertTrue(screen is SkiFragment)
        (textView(screen!!.requireView(), "List")!!.parent as View).performClick()
        runFor(60)
        assertTrue(shown().toString(), stations[0].asJsonObject.getAsJsonObject("poi")["name"].asString in shown())
    }

    @Test
    fun resortInfoShowsItsOpenPistes() {
        val ski = api("api/v2/ski/station/9100002").getAsJsonObject("ski")
        val red = ski.getAsJsonObject("pistes").getAsJsonObject("red")
        start("climaweather://ski/poi/9100002")
        assertTrue(screen is SkiInfoFragment)
        assertTrue(shown().toString(), "${red["num_open"].asInt}/${red["total"].asInt}" in shown())
        // the toolbar's title: the resort's name
        assertTrue(shown().toString(), ski.getAsJsonObject("station")["name"].asString in shown())
    }

    @Test
    fun resortWebcamsShowEachCam() {
        val cams = api("api/v2/ski/station/9100002/cams").getAsJsonArray("cams")
        start("climaweather://ski/poi/9100002/cams")
        assertTrue(screen is SkiCamsFragment)
        cams.forEach { assertTrue(shown().toString(), it.asJsonObject["name"].asString in shown()) }
        assertTrue(shown().toString(), "Webcams" in shown())
        // each cam's card shows its picture, which the stand-in serves as one solid light blue: down the screen's
        // middle, more than one picture's height (16:9 of the card) is that blue
        val bitmap = Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888)
        fun blue(): Int {
            activity.window.decorView.draw(Canvas(bitmap))
            return (0 until bitmap.height step 8).count { y -> Color.valueOf(bitmap.getPixel(bitmap.width / 2, y)).let {
                abs(it.red() - 0x9C / 255f) < 0.03 && abs(it.green() - 0xC3 / 255f) < 0.03 && abs(it.blue() - 0xE6 / 255f) < 0.03 } }
        }
        // the pictures come over the network: a slow machine gets up to 20 s
        val enough = bitmap.width * 9 / 16 * (cams.size() - 1)
        repeat(20) { if (blue() * 8 <= enough) runFor(20) }
        assertTrue("${blue()}", blue() * 8 > enough)
    }

    @Test
    fun trackMapOpensFromTheResortPage() {
        val map = api("api/v2/ski/station/9100002").getAsJsonObject("ski").getAsJsonObject("station")["map"].asString
        start("climaweather://poi/9100002")
        scrollToEnd()
        runFor(20)
        assertTrue(shown().toString(), tap("Mapa de pistas"))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SkiTrackMapActivity::class.java.name, next?.component?.className)
        val trackMap = StartApp.launch(next) as FragmentActivity
        runFor(60)
        val fragment = trackMap.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as SkiTrackMapInfoFragment
        val page = shadowOf(fragment.binding.skiTrackMapWebview).lastLoadDataWithBaseURL
        assertTrue(page?.data.toString(), page!!.data.contains(map))
    }
}
