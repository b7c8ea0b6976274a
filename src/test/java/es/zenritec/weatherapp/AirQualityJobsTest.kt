package es.zenritec.weatherapp

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import es.zenritec.airquality.presentation.view.AirQualityPoiFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/** J19: a place's air quality (index and pollutants) and the index selector, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AirQualityJobsTest : JobTest() {

    private val place = "40.4168/-3.7038"

    /** The stand-in's current hour for the place, on the European or the American (EPA) scale. */
    private fun currentHour(scale: String): JsonObject =
        URL(server.baseUrl() + "api/v2/air_quality/hourly/coordinates/$place?current=true")
            .openStream().reader().use { JsonParser.parseReader(it).asJsonArray }[0].asJsonObject.getAsJsonObject(scale)

    /** The index gauge ("AQI") and each pollutant's gauge with its name show the hour's values. */
    private fun assertShows(hour: JsonObject, shown: List<String>) {
        assertEquals(shown.toString(), hour.getAsJsonObject("aqi")["value"].asString, shown[shown.indexOf("AQI") - 1])
        for (p in hour.getAsJsonArray("pollutants").map { it.asJsonObject }) {
            val at = shown.indexOf(p["name"].asString)
            assertEquals(shown.toString(), p.getAsJsonObject("aqi")["value"].asString, shown[at - 1])
        }
    }

    @Test
    fun j19_placeShowsTheIndexAndEachPollutant() {
        start("climaweather://pollution/coordinates/$place")
        assertTrue(screen is AirQualityPoiFragment)
        assertShows(currentHour("epa"), texts(screen!!.requireView()))
    }
}
