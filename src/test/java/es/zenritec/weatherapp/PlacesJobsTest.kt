package es.zenritec.weatherapp

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import es.zenritec.airquality.presentation.view.AirQualityRegionFragment
import es.zenritec.compare.presentation.CompareSelectorFragment
import es.zenritec.coretemp.presentation.view.feature.tutorial.TutorialFragment
import es.zenritec.pollen.presentation.PollenRegionFragment
import es.zenritec.weatherapp.presentation.view.subscription.SubscriptionDetailFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The jobs of the places' and the app's other screens (J5, J8, J13, J19, J22, J23), each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlacesJobsTest : JobTest() {

    @Test
    fun j5_aPlaceFavouritedFromItsCardIsListedUntilItsHeartRemovesIt() {
        start("climaweather://poi/46250")
        assertTrue(nodes(screen!!.requireView()).any { tap(it, "Valencia", null) })
        runFor(40)
        start("climaweather://favourites")
        assertTrue(texts(screen!!.requireView()).toString(), "Valencia" in texts(screen!!.requireView()))
        // the row's heart, the screen's one clickable without text
        nodes(screen!!.requireView()).single { it.config.contains(SemanticsActions.OnClick) && !it.hasText() }
            .config[SemanticsActions.OnClick].action!!()
        runFor(40)
        assertFalse(texts(screen!!.requireView()).toString(), "Valencia" in texts(screen!!.requireView()))
    }

    private fun SemanticsNode.hasText(): Boolean = config.contains(SemanticsProperties.Text) || children.any { it.hasText() }

    @Test
    fun j8_removeAdsOffersTheSubscriptionUnpaid() {
        start("climaweather://settings/subscriptions")
        assertTrue(screen is SubscriptionDetailFragment)
        assertTrue(texts(screen!!.requireView()).containsAll(listOf("Remove ads", "Subscribe")))
    }

    @Test
    fun j13_tutorialShowsTheNewDesignPage() {
        start("climaweather://settings/tutorial")
        assertTrue(screen is TutorialFragment)
        assertTrue(texts(screen!!.requireView()).containsAll(listOf("New design", "Continue")))
    }

    @Test
    fun j19_airQualityListsEachRegionWithItsMainStation() {
        val regions = apiList("api/v2/air_quality/regions")
        start("climaweather://pollution/region")
        assertTrue(screen is AirQualityRegionFragment)
        val shown = texts(screen!!.requireView())
        val first = regions.first().asJsonObject
        val station = first.getAsJsonObject("station")
        val at = shown.indexOf(first.getAsJsonObject("poi")["name"].asString)
        assertEquals(shown.toString(), listOf(station["name"].asString, station["aqi"].asString), shown.subList(at + 1, at + 3))
    }

    @Test
    fun j22_compareSelectorOffersThreePlacesAndTheForecastKinds() {
        start("climaweather://compare")
        assertTrue(screen is CompareSelectorFragment)
        val shown = texts(screen!!.requireView())
        assertEquals(shown.toString(), 3, shown.count { it == "Search…" })
        assertTrue(shown.containsAll(listOf("Forecast hours", "Forecast days")))
    }

    @Test
    fun j23_pollenListsTheRegionsWithToday() {
        val regions = apiList("api/v2/pollen").map { it.asJsonObject.getAsJsonArray("geographical")[0].asJsonObject["name"].asString }
        start("climaweather://pollen?timestamp=0")
        assertTrue(screen is PollenRegionFragment)
        val shown = texts(screen!!.requireView())
        val today = LocalDate.now(ZoneId.of("Europe/Madrid")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        assertTrue(shown.toString(), "Last update: $today" in shown)
        assertTrue(shown.toString(), shown.containsAll(regions.take(3)))
    }
}
