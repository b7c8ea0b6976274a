package es.zenritec.weatherapp

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import es.zenritec.pollen.presentation.regiondetails.PollenRegionDetailsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/** The detail jobs (J23 pollen region detail), each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class DetailJobsTest : JobTest() {

    @Test
    fun j23_pollenRegionDetailShowsItsPollenTypes() {
        val region = apiList("api/v2/pollen").first().asJsonObject
        val geo = region.getAsJsonArray("geographical")[0].asJsonObject
        val types = region.getAsJsonArray("types").map { it.asJsonObject.getAsJsonObject("type")["text"].asString }
        start("climaweather://pollen/region/" + geo["id"].asString)
        assertTrue(screen is PollenRegionDetailsFragment)
        val shown = texts(screen!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(types))
    }
}
