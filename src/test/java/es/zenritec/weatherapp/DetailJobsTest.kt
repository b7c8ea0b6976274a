/*
 * Each test opens the program at a deep link, checks which fragment ends up as the screen, and
 * compares what it shows with the server's own API answers. Expected values are read through the
 * API first, then the program starts. The comparison test builds its link's query from a JSON map,
 * scrolls a Compose list and taps a cell. It then checks the detail screen that the tap leads to.
 */
package es.zenritec.weatherapp

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.Gson
import com.google.gson.JsonArray
import es.zenritec.compare.presentation.CompareByDaysOrHoursFragment
import es.zenritec.weather.presentation.view.WeatherDetailFragment
import org.junit.Assert.assertEquals
import org.robolectric.annotation.GraphicsMode
import com.google.gson.JsonParser
import es.zenritec.pollen.presentation.regiondetails.PollenRegionDetailsFragment
import es.zenritec.warnings.presentation.view.WarningDetailFilterFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/** The detail jobs (a compared cell's detail, a pollen region's detail, a region's warnings by filter), each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class DetailJobsTest : JobTest() {

    @Test
    fun pollenRegionDetailShowsItsPollenTypes() {
        // The first pollen region and its first geographical entry give the link's id, so an empty
        // list or an empty "geographical" array fails here, before the program starts.
        val region = apiList("api/v2/pollen").first().asJsonObject
        val geo = region.getAsJsonArray("geographical")[0].asJsonObject
        // Only the types' "text" values are expected, and the check uses containsAll, so their
        // order and any other texts on the screen don't matter.
        val types = region.getAsJsonArray("types").map { it.asJsonObject.getAsJsonObject("type")["text"].asString }
        start("climaweather://pollen/region/" + geo["id"].asString)
        assertTrue(screen is PollenRegionDetailsFragment)
        val shown = texts(screen!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(types))
    }

    @Test
    fun warningsFilterScreenIsTrackedAsTheFilterScreen() {
        start("climaweather://newwarnings/filter/region/es")
        assertTrue(screen is WarningDetailFilterFragment)
        // The screen's name comes from the fragment's own analytics helper and is compared as
        // literal text.
        assertEquals("warnings_filter", (screen as WarningDetailFilterFragment).analyticsHelper.getScreenName())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun comparedDayCellOpensThatPlacesDayDetail() {
        // The first day's maximum is kept as the API's text, because both screens are checked by
        // text. For example, "31" must show as the cell "31 º" and as the detail's "31º".
        val max = api("api/v2/weather/forecast/daily/location/28079").getAsJsonArray("days")[0].asJsonObject
            .getAsJsonObject("temperature_max")["celsius"].asString
        // For each index i, the prefix first, second or third gets three pairs: the place id, plus
        // a latitude and a longitude that are null. For i = 1 this gives secondPlaceId to "8019",
        // secondLatitude to null and secondLongitude to null.
        val places = listOf("28079", "8019", "46250").flatMapIndexed { i, id ->
            listOf("first", "second", "third")[i].let { listOf(it + "PlaceId" to id, it + "Latitude" to null, it + "Longitude" to null) }
        }
        val config = Gson().toJson((places + listOf("type" to "days", "selectedVariable" to "temperature")).toMap())
        // Uri.encode percent-escapes the JSON, so its braces, quotes and colons reach the program
        // as the value of one query parameter.
        start("climaweather://compareDetails?compareType=" + Uri.encode(config))
        assertTrue(screen is CompareByDaysOrHoursFragment)
        // the list scrolls past the places' column to the first day's cells, one a place in the order chosen: the first is Madrid's
        nodes(screen!!.requireView()).last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        runFor(10)
        // The cell's text has a space before the degree sign. The detail's text has none.
        assertTrue(texts(screen!!.requireView()).toString(), nodes(screen!!.requireView()).any { tap(it, "$max º", null) })
        runFor(40)
        assertTrue(screen is WeatherDetailFragment)
        val detail = texts(screen!!.requireView())
        // The value is read as the text that comes right after the "MAX. TEMPERATURE" label in the
        // detail's text list.
        assertEquals(detail.toString(), "${max}º", detail[detail.indexOf("MAX. TEMPERATURE") + 1])
    }
}
