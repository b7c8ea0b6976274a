package es.zenritec.weatherapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import es.zenritec.coasts.presentation.feature.list.CoastListFragment
import es.zenritec.maps.presentation.feature.detail.MapDetailFragment
import es.zenritec.seasports.presentation.CoastalPointFragment
import es.zenritec.seasports.presentation.PoiSeaSportsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The sea jobs (sea sports, coastal points, coasts), each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
// drawn in native graphics: the coasts list, a Compose lazy list, lays out its rows when its view draws
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SeaJobsTest : JobTest() {

    /** Taps the Compose node showing [text] (its nearest clickable holder) under [view], as the user does. */
    private fun tap(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> tap(view.semanticsOwner.unmergedRootSemanticsNode, text, null)
        is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }.also { if (it) runFor(80) }


    @Test
    fun coastsListOpensACoastsSeaMaps() {
        val coasts = apiList("api/weatherapi/get_coasts")[0].asJsonObject.getAsJsonArray("rows").map { it.asString }
        start("climaweather://coast/home")
        assertTrue(screen is CoastListFragment)
        // the toolbar names the screen
        assertTrue(shown().toString(), activity.getString(com.clima.weatherapp.R.string.coast_title) in shown())
        // the rows on screen are the stand-in's coasts, in its order
        val rows = shown().filter { it in coasts }
        assertTrue(shown().toString(), rows.size > 2 && rows == coasts.take(rows.size))
        // a coast opens its sea maps (wind, waves, sea temperature) under its name
        assertTrue(tap(screen!!.requireView(), coasts[0]))
        assertTrue(screen.toString(), screen is MapDetailFragment)
        assertTrue(shown().toString(), coasts[0] in shown())
    }

    @Test
    fun seaSportListShowsTheSportsSpots() {
        val spots = api("api/v2/seasports/sport/kitesurf").getAsJsonArray("data")
        start("climaweather://seaSports/kitesurf")
        assertTrue(screen is PoiSeaSportsFragment)
        // the toolbar shows its back icon
        assertTrue((screen as PoiSeaSportsFragment).getToolbar().binding.baseToolbarLeftIcon.drawable != null)
        (textView(screen!!.requireView(), "List")!!.parent as View).performClick()
        runFor(60)
        val shown = texts(screen!!.requireView())
        assertTrue(shown.toString(), spots.all { it.asJsonObject.getAsJsonObject("poi")["name"].asString in shown })
    }

    @Test
    fun coastalPointShowsItsForecast() {
        val spot = api("api/v2/seasports/spot/9200002")
        start("climaweather://seaSports/poi/9200002")
        assertTrue(screen is CoastalPointFragment)
        val shown = texts(screen!!.requireView())
        // the toolbar names the spot; the table gives each hour's wind and gust (km/h)
        assertTrue(shown.toString(), spot.getAsJsonObject("poi")["name"].asString in shown)
        val hours = spot.getAsJsonArray("marine_forecast").take(4).map { it.asJsonObject.getAsJsonObject("wind") }
        val winds = hours.map { listOf(it.getAsJsonObject("speed")["kmh"].asString, it.getAsJsonObject("gust")["kmh"].asString) }
        assertTrue(shown.toString(), shown.windowed(2).containsAll(winds))
    }
}
