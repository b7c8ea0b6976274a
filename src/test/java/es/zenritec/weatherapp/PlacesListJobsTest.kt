package es.zenritec.weatherapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import es.zenritec.beaches.presentation.BeachesFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The jobs of the places' lists (beaches), each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlacesListJobsTest : JobTest() {

    /** The shown TextView whose text is [text]. */
    /** Switches the screen from its map to its list, as the user taps "List". */
    private fun showList() {
        (textView(screen!!.requireView(), "List")!!.parent as View).performClick()
        runFor(60)
    }

    @Test
    fun beachesListShowsTheFirstBeaches() {
        // the list is sorted by distance from the user's place (the location fix is Madrid)
        val beaches = api("api/v2/beaches?latitude=40.4168&longitude=-3.7038").getAsJsonArray("beaches")
        start("climaweather://beaches")
        assertTrue(screen is BeachesFragment)
        showList()
        val shown = texts(screen!!.requireView())
        assertTrue(shown.toString(), beaches[0].asJsonObject.getAsJsonObject("beach")["name"].asString in shown)
    }
}
