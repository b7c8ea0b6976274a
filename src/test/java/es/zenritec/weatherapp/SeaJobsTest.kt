package es.zenritec.weatherapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import es.zenritec.seasports.presentation.CoastalPointFragment
import es.zenritec.seasports.presentation.PoiSeaSportsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The sea jobs (J27 sea sports, coastal points, coasts), each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SeaJobsTest : JobTest() {

    @Test
    fun j27_seaSportListShowsTheSportsSpots() {
        val spots = api("api/v2/seasports/sport/kitesurf").getAsJsonArray("data")
        start("climaweather://seaSports/kitesurf")
        assertTrue(screen is PoiSeaSportsFragment)
        (textView(screen!!.requireView(), "List")!!.parent as View).performClick()
        runFor(60)
        val shown = texts(screen!!.requireView())
        assertTrue(shown.toString(), spots.all { it.asJsonObject.getAsJsonObject("poi")["name"].asString in shown })
    }

    @Test
    fun j27_coastalPointShowsItsForecast() {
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
