package es.zenritec.weatherapp

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.customview.MoonStatus
import es.zenritec.moon.domain.model.MoonData
import es.zenritec.moon.presentation.mapper.MoonInfoDisplayMapper
import es.zenritec.weather.presentation.view.DaysListFragment
import es.zenritec.weather.presentation.view.WeatherDetailFragment
import es.zenritec.weatherapp.presentation.adapter.BoxDisplayModelAdapter
import es.zenritec.weatherapp.presentation.view.MeteogramActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.LocalDate
import java.time.ZonedDateTime

/** The weather jobs (days and their detail, the climate trend, the meteogram, the moon box), each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class WeatherJobsTest : JobTest() {

    /** Taps the Compose node that shows [text] (its nearest clickable ancestor) under [view]. */
    private fun tap(view: View, text: String): Boolean {
        // Only a Compose root holds a semantics tree; find walks it depth first and returns the
        // first node whose text equals text exactly, not one that merely contains it.
        if (view is ViewRootForTest) {
            fun find(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n else n.children.firstNotNullOfOrNull(::find)
            // The text node is usually not clickable itself: the chain runs from it up through its
            // parents and calls the first OnClick action found, so the tap lands on the nearest
            // clickable ancestor. With no match the sequence is empty and the search goes on
            // below.
            generateSequence(find(view.semanticsOwner.unmergedRootSemanticsNode)) { it.parent }
                .firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }?.let { it(); return true }
        }
        // Other views are descended into; any stops at the first child subtree where a tap
        // happened, so at most one node is tapped per call.
        return view is ViewGroup && view.children.any { tap(it, text) }
    }

    @Test
    fun dayListAndDayDetailShowTheForecastMaxAndMin() {
        val day = api("api/v2/weather/forecast/daily/location/28079").getAsJsonArray("days")[0].asJsonObject
        // The degree sign is appended because the screens show temperatures with it, so the
        // strings compare equal.
        val max = day.getAsJsonObject("temperature_max")["celsius"].asString + "º"
        val min = day.getAsJsonObject("temperature_min")["celsius"].asString + "º"
        // the sun is up from the end of the sunrise period to the start of the sunset one
        val sun = day.getAsJsonObject("sun")
        val sunriseAndSunset = listOf(sun.getAsJsonObject("sunrise")["end"].asString, sun.getAsJsonObject("sunset")["start"].asString)
        // the detail first, before its days are stored: they come as the API answers them
        start("climaweather://forecast/poi/28079/height/0/days")
        assertTrue(screen is WeatherDetailFragment)
        val detail = texts(screen!!.requireView())
        // Each value sits right after its label in screen order.
        assertEquals(detail.toString(), max, detail[detail.indexOf("MAX. TEMPERATURE") + 1])
        assertEquals(detail.toString(), min, detail[detail.indexOf("MIN. TEMPERATURE") + 1])
        val shownSun = listOf("SUNRISE", "SUNSET").map { detail[detail.indexOf(it) + 1] }
        assertEquals(detail.toString(), sunriseAndSunset, shownSun)
        // Besides matching the API, both times must be shown as two-digit HH:MM.
        assertTrue(shownSun.toString(), shownSun.all { Regex("\\d\\d:\\d\\d").matches(it) })
        // the days' tabs above the detail are laid out with their height
        val tabs = nodes(screen!!.requireView()).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        assertTrue(tabs.map { it.size }.toString(), tabs.isNotEmpty() && tabs.all { it.size.height > 0 })
        // The list is opened after the detail, so it shows the days as the detail's fetch left
        // them.
        start("climaweather://days/poi/28079/height/0")
        assertTrue(screen is DaysListFragment)
        val list = texts(screen!!.requireView())
        assertTrue(list.toString(), listOf(max, min) in list.windowed(2))
    }

    @Test
    fun choosingAnAltitudeListsItsDays() {
        // The day is read at altitude 3300, while the list first opens at height 0; the expected
        // pair only shows after the altitude tab is tapped.
        val day = api("api/v2/weather/forecast/daily/location/9100001/altitude/3300").getAsJsonArray("days")[0].asJsonObject
        val maxAndMin = listOf("temperature_max", "temperature_min").map { day.getAsJsonObject(it)["celsius"].asString + "º" }
        start("climaweather://days/poi/9100001/height/0")
        // tap returns false when no node shows exactly "3300 m", and the assertion then prints the
        // screen's texts.
        assertTrue(texts(screen!!.requireView()).toString(), tap(screen!!.requireView(), "3300 m"))
        runFor(30)
        val list = texts(screen!!.requireView())
        assertTrue(list.toString(), maxAndMin in list.windowed(2))
        // the resort's page: its hours box offers base and top, and the top's tab loads the top's hours
        val top = api("api/v2/weather/forecast/hourly/location/9100002/altitude/2610").getAsJsonArray("hours")[1].asJsonObject
        // From a timestamp written as yyyy-MM-ddTHH:mm..., characters 11 to 15 are the HH:mm shown
        // in the hours box.
        val topHour = listOf(top.getAsJsonObject("timestamp")["value"].asString.substring(11, 16), top.getAsJsonObject("temperature")["celsius"].asString + "º")
        start("climaweather://poi/9100002")
        val boxes = screen!!.requireView().findViewById<RecyclerView>(R.id.poi_details_box_list)
        // The box list recycles its rows: scrolling first makes the hours box bound, so its views
        // exist before texts are read.
        boxes.scrollToPosition((boxes.adapter as BoxDisplayModelAdapter).items.indexOfFirst { it is BoxDisplayModel.Hours })
        runFor(15)
        // Before the tap the top's hour must be absent, so the later check proves that the tab
        // changed the content.
        assertTrue(texts(boxes).toString(), "Forecast by hour" in texts(boxes) && topHour !in texts(boxes).windowed(2))
        // The altitude tab is a plain view: the walk goes up from its text to the first parent
        // with a click listener.
        generateSequence<View>(textView(boxes, "2610 m")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        runFor(30)
        assertTrue(texts(boxes).toString(), topHour in texts(boxes).windowed(2))
    }

    @Test
    fun homeClimateBoxShowsTheMonthAndOpensTheClimateTrend() {
        val months = api("api/v2/weather/climatology/location/28079").getAsJsonArray("climatology").map { it.asJsonObject }
        start()
        val box = homeBox<BoxDisplayModel.HistoricBox>()
        // the box shows a month's climate: its max and min
        val shown = texts(box).dropWhile { !it.startsWith("The climate in") }.take(4)
        // Any month is accepted, as the test does not fix which month the box picks.
        assertTrue(shown.toString(), months.any { shown.containsAll(listOf(it["tempMax"].asString + "º", it["tempMin"].asString + "º")) })
        assertTrue(tap(box, "See the climate history"))
        runFor(40)
        assertTrue(texts().toString(), screen is WeatherDetailFragment)
    }

    @Test
    fun hoursBoxOpensTheMeteogram() {
        val hours = api("api/v2/weather/forecast/hourly/location/28079").getAsJsonArray("hours").map { it.asJsonObject }
        start()
        // The button sits inside the home's hours box, so the box's row must be on screen first.
        homeBox<BoxDisplayModel.Hours>().findViewById<View>(R.id.open_meteogram_button).performClick()
        runFor(10)
        // The click only records the started activity in the shadow application; it is launched
        // here and stored in activity so that texts() reads the meteogram.
        activity = StartApp.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        runFor(40)
        assertTrue(activity is MeteogramActivity)
        // a column shows its hour (HH) over its temperature
        val shown = texts().windowed(2)
        // Characters 11 and 12 of the timestamp are the hour HH; the temperature is compared
        // without the degree sign, as the columns show it.
        val columns = hours.map { listOf(it.getAsJsonObject("timestamp")["value"].asString.substring(11, 13), it.getAsJsonObject("temperature")["celsius"].asString) }
        assertTrue(shown.toString(), columns.any { it in shown })
    }

    @Test
    fun homeMoonBoxShowsTheIllumination() {
        // The moon answer is asked for today's local date, the same day the box shows on start.
        val moon = api("api/v2/moon/location/28079?date=" + LocalDate.now())
        start()
        val shown = texts(homeBox<BoxDisplayModel.Moon>())
        assertTrue(shown.toString(), "${moon.getAsJsonObject("illumination")["percent"].asString}%" in shown)
        // each phase that the forecast names is drawn with its own icon
        val icons = MoonStatus.entries.map { MoonInfoDisplayMapper().toDisplayModel(MoonData(ZonedDateTime.now(), it.name.lowercase(), 50)).iconRes }
        // If two phases shared an icon the set would be smaller than the list of entries.
        assertEquals(icons.toString(), MoonStatus.entries.size, icons.toSet().size)
    }
}
