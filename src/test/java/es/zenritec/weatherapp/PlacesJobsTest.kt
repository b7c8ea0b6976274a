/*
 * Exercises favourites, search from home, and several secondary screens: subscription, tutorial,
 * air quality, compare and pollen. Each test opens a screen with start and reads it through texts
 * and Compose semantics nodes. Favourites are added by tapping the place name on a
 * point-of-interest card. They persist across start calls within one test, which the reorder and
 * removal checks rely on. The drag test sends raw MotionEvents with the Choreographer paused.
 * Expected values come from api or apiList, so assertions follow the server data rather than fixed
 * strings.
 */
package es.zenritec.weatherapp

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.ComposeView
import androidx.viewpager2.widget.ViewPager2
import com.clima.weatherapp.R
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import es.zenritec.airquality.presentation.view.AirQualityRegionFragment
import es.zenritec.compare.presentation.CompareSelectorFragment
import es.zenritec.coretemp.presentation.view.feature.tutorial.TutorialFragment
import es.zenritec.pollen.presentation.PollenRegionFragment
import es.zenritec.search.presentation.SearchFragment
import es.zenritec.weatherapp.presentation.view.subscription.SubscriptionDetailFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The jobs of the places' and the app's other screens, each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlacesJobsTest : JobTest() {

    @Test
    fun aPlaceFavouritedFromItsCardIsListedUntilItsHeartRemovesIt() {
        // The card's place name is tapped to favourite it; any stops at the first node that takes
        // the tap.
        start("climaweather://poi/46250")
        assertTrue(nodes(screen!!.requireView()).any { tap(it, "Valencia", null) })
        // Gives the favourite time to be stored before the favourites screen is opened.
        runFor(40)
        start("climaweather://favourites")
        assertTrue(texts(screen!!.requireView()).toString(), "Valencia" in texts(screen!!.requireView()))
        // the row's heart, the screen's one clickable without text
        nodes(screen!!.requireView()).single { it.config.contains(SemanticsActions.OnClick) && !it.hasText() }
            .config[SemanticsActions.OnClick].action!!()
        // Lets the removal reach the list and the screen recompose before the check.
        runFor(40)
        assertFalse(texts(screen!!.requireView()).toString(), "Valencia" in texts(screen!!.requireView()))
    }

    @Test
    fun aFavouriteDraggedAboveAnotherKeepsItsPlaceInTheListAndOnHome() {
        // Valencia is favourited first and Sevilla second, so the list starts in that order.
        for (poi in listOf("46250", "41091")) {
            start("climaweather://poi/$poi")
            assertTrue(nodes(screen!!.requireView()).any { tap(it, if (poi == "46250") "Valencia" else "Sevilla", null) })
            runFor(40)
        }
        start("climaweather://favourites")
        // Only the favourites Compose view is read, so texts elsewhere on the screen do not count.
        val list = screen!!.requireView().findViewById<ComposeView>(R.id.favorite_view)
        // each name's own text node (the deepest that shows it)
        val rows = nodes(list).filter { it.shows("Valencia") || it.shows("Sevilla") }.groupBy { it.shows("Valencia") }.mapValues { it.value.last() }
        // The starting order is checked before the drag, so the later check proves that the drag
        // changed it.
        assertEquals(texts(list).toString(), listOf("Valencia", "Sevilla"), texts(list).filter { it == "Valencia" || it == "Sevilla" })
        // Sevilla's row, held down, is dragged up past Valencia's
        val from = rows.getValue(false).boundsInRoot.center
        // This is the distance from Sevilla's centre up to Valencia's, overshot by 15% so the row
        // is dropped past it; centres 200px apart give a 230px drag.
        val by = (from.y - rows.getValue(true).boundsInRoot.center.y) * 1.15f
        // One down time is shared by every event, so they form a single gesture.
        val down = SystemClock.uptimeMillis()
        // Each event lies at the start point raised by dy, since screen y grows downwards.
        fun touch(action: Int, dy: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from.x, from.y - dy, 0))
        // held past the long press (timed on the wall clock), the row is dragged in steps under the touch slop; the
        // list lays the dragged row out again on every frame until it is let go, so no frame runs meanwhile
        ShadowChoreographer.setPaused(true)
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Six real sleeps of 150ms, 900ms in all, each followed by draining the main looper, let
        // the wall-clock long press fire before any move.
        repeat(6) { Thread.sleep(150); shadowOf(Looper.getMainLooper()).idle() }
        // Twenty moves, each a twentieth of the distance, end at the full offset; a 230px drag
        // moves 11.5px per step.
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, by * step / 20)
        touch(MotionEvent.ACTION_UP, by)
        // Frames resume only after the finger is lifted, so the dropped order is then laid out.
        ShadowChoreographer.setPaused(false)
        runFor(20)
        assertEquals(texts(list).toString(), listOf("Sevilla", "Valencia"), texts(list).filter { it == "Valencia" || it == "Sevilla" })
        // the order is stored: the favourites opened again list it, and home's second place page is Sevilla
        start("climaweather://favourites")
        assertEquals(listOf("Sevilla", "Valencia"), texts(screen!!.requireView()).filter { it == "Valencia" || it == "Sevilla" })
        start()
        // Index 1 is home's second page; false switches without an animation, so no frames are
        // needed to settle.
        screen!!.requireView().findViewById<ViewPager2>(R.id.home_pager).setCurrentItem(1, false)
        runFor(20)
        // The pager's resumed child fragment is the page on screen; single fails if none or
        // several are resumed.
        val page = screen!!.childFragmentManager.fragments.single { it.isResumed }
        // startsWith lets the shown title carry more text after the name.
        assertTrue(texts(page.requireView()).toString(), texts(page.requireView()).any { it.startsWith("Sevilla") })
    }

    @Test
    fun aPlacePickedInSearchFromHomeClosesTheSearchAndHomeShowsIt() {
        start()
        // the search bar above the weather (its search icon's row)
        nodes(screen!!.requireView()).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("search_icon") == true }
            .parent!!.config[SemanticsActions.OnClick].action!!()
        runFor(20)
        assertTrue(screen is SearchFragment)
        pickInSearch("Valen", "Valencia")
        runFor(40)
        // Picking a place must close the search screen.
        assertFalse(screen is SearchFragment)
        // the home page on screen (the pager's resumed one) is the place's
        val page = screen!!.childFragmentManager.fragments.single { it.isResumed }
        assertTrue(texts(page.requireView()).toString(), texts(page.requireView()).any { it.startsWith("Valencia") })
    }

    /**
     * True when the node or any descendant carries text; it tells the text-less heart apart from
     * rows and labels.
     */
    private fun SemanticsNode.hasText(): Boolean = config.contains(SemanticsProperties.Text) || children.any { it.hasText() }

    @Test
    fun removeAdsOffersTheSubscriptionUnpaid() {
        start("climaweather://settings/subscriptions")
        // This screen only needs to open; the price text is checked next.
        assertTrue(screen is SubscriptionDetailFragment)
        // the store offers no product here, so the button's price reads "-"
        assertTrue(texts(screen!!.requireView()).containsAll(listOf("Remove ads", "Subscribe for -")))
    }

    @Test
    fun tutorialShowsTheNewDesignPage() {
        start("climaweather://settings/tutorial")
        assertTrue(screen is TutorialFragment)
        // Both the page title and its button must be shown.
        assertTrue(texts(screen!!.requireView()).containsAll(listOf("New design", "Continue")))
    }

    @Test
    fun airQualityListsEachRegionWithItsMainStation() {
        val regions = apiList("api/v2/air_quality/regions")
        start("climaweather://pollution/region")
        assertTrue(screen is AirQualityRegionFragment)
        val shown = texts(screen!!.requireView())
        val first = regions.first().asJsonObject
        val station = first.getAsJsonObject("station")
        val at = shown.indexOf(first.getAsJsonObject("poi")["name"].asString)
        // The station's name and its index must be the two texts right after the first region's
        // place name, in that order.
        assertEquals(shown.toString(), listOf(station["name"].asString, station["aqi"].asString), shown.subList(at + 1, at + 3))
    }

    @Test
    fun compareSelectorOffersThreePlacesAndTheForecastKinds() {
        start("climaweather://compare")
        assertTrue(screen is CompareSelectorFragment)
        val shown = texts(screen!!.requireView())
        // Exactly three "Search…" slots are expected, one for each place to compare.
        assertEquals(shown.toString(), 3, shown.count { it == "Search…" })
        assertTrue(shown.containsAll(listOf("By hour", "By day")))
    }

    @Test
    fun pollenListsTheRegionsWithToday() {
        val regions = apiList("api/v2/pollen").map { it.asJsonObject.getAsJsonArray("geographical")[0].asJsonObject["name"].asString }
        start("climaweather://pollen?timestamp=0")
        assertTrue(screen is PollenRegionFragment)
        val shown = texts(screen!!.requireView())
        // Today's date is taken in the Europe/Madrid zone and formatted day first, with a
        // four-digit year.
        val today = LocalDate.now(ZoneId.of("Europe/Madrid")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        assertTrue(shown.toString(), "Last update: $today" in shown)
        // Only the first three regions from the API are required.
        assertTrue(shown.toString(), shown.containsAll(regions.take(3)))
    }
}
