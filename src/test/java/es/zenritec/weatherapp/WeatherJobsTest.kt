package es.zenritec.weatherapp

import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.weather.presentation.view.DaysListFragment
import es.zenritec.weather.presentation.view.WeatherDetailFragment
import es.zenritec.weatherapp.presentation.adapter.BoxDisplayModelAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.LocalDate

/** The weather jobs (J17 days and their detail, J32 moon box), each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class WeatherJobsTest : JobTest() {

    /** Scrolls home's box list to the first box of type [T] and returns the list. */
    private inline fun <reified T> homeBox(): RecyclerView {
        val list = screen!!.requireView().findViewById<RecyclerView>(R.id.rv_box)
        list.scrollToPosition((list.adapter as BoxDisplayModelAdapter).items.indexOfFirst { it is T })
        runFor(15)
        return list
    }

    @Test
    fun j17_dayListAndDayDetailShowTheForecastMaxAndMin() {
        val day = api("api/v2/weather/forecast/daily/location/28079/altitude/657").getAsJsonArray("days")[0].asJsonObject
        val max = day.getAsJsonObject("temperature_max")["celsius"].asString + "º"
        val min = day.getAsJsonObject("temperature_min")["celsius"].asString + "º"
        start("climaweather://days/poi/28079/height/657")
        assertTrue(screen is DaysListFragment)
        val list = texts(screen!!.requireView())
        assertTrue(list.toString(), listOf(max, min) in list.windowed(2))
        start("climaweather://forecast/poi/28079/height/657/days")
        assertTrue(screen is WeatherDetailFragment)
        val detail = texts(screen!!.requireView())
        assertEquals(detail.toString(), max, detail[detail.indexOf("MAX. TEMPERATURE") + 1])
        assertEquals(detail.toString(), min, detail[detail.indexOf("MIN. TEMPERATURE") + 1])
    }

    @Test
    fun j32_homeMoonBoxShowsTheIllumination() {
        val moon = api("api/v2/moon/location/28079?date=" + LocalDate.now())
        start()
        val shown = texts(homeBox<BoxDisplayModel.Moon>())
        assertTrue(shown.toString(), "${moon.getAsJsonObject("illumination")["percent"].asString}%" in shown)
    }
}
