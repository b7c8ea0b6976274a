package es.zenritec.weatherapp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.search.presentation.SearchFragment
import es.zenritec.weather.presentation.view.DaysListFragment
import es.zenritec.weatherapp.presentation.adapter.BoxDisplayModelAdapter
import es.zenritec.weatherapp.presentation.view.VideoActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The home boxes' links (the hours box's forecast video, the days box's list, the search's swipe incentive), each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeBoxesJobsTest : JobTest() {

    @Test
    fun hoursBoxVideoButtonPlaysTheForecastVideoWithItsRelatedVideos() {
        val mediaId = api("api/v2/videos/forecast/location/28079")["forecast"].asString
        val title = api("api/v2/videos/media/$mediaId").getAsJsonArray("playlist")[0].asJsonObject["title"].asString
        val related = api("api/v2/videos/related?tags=").getAsJsonArray("playlist")[0].asJsonObject["title"].asString
        start()
        // homeBox returns the whole list, so findViewById gives the first view with this id among
        // the rows that are laid out after the scroll.
        val button = homeBox<BoxDisplayModel.Hours>().findViewById<View>(R.id.open_video_forecast_button)
        assertTrue(button.visibility == View.VISIBLE)
        button.performClick()
        runFor(5)
        // Robolectric only records the started intent; it goes through StartApp.launch, and the
        // result becomes the current activity, so the helpers that follow read the video screen.
        activity = StartApp.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(activity is VideoActivity)
        // Polls up to 15 rounds of 20 looper steps until both titles show, then asserts once more
        // so a failure lists the texts that were shown.
        repeat(15) { if (!shown(activity.window.decorView).containsAll(listOf(title, related))) runFor(20) }
        val shown = shown(activity.window.decorView)
        assertTrue(shown.toString(), title in shown && related in shown)
    }

    @Test
    fun daysBoxButtonOpensTheDaysList() {
        start()
        homeBox<BoxDisplayModel.Days>().findViewById<View>(R.id.open_days_button).performClick()
        runFor(30)
        assertTrue(screen.toString(), screen is DaysListFragment)
    }

    @Test
    fun searchOpenedFromHomeInTheSecondSessionShowsTheSwipeIncentive() {
        start()
        // the second session: the splash counts each start
        start()
        // the toolbar's search bar, which shows the place's name
        assertTrue(nodes(screen!!.requireView()).any { tap(it, "Madrid, Comunidad de Madrid", null) })
        runFor(30)
        assertTrue(screen.toString(), screen is SearchFragment)
        // texts reads the whole window without drawing it first, unlike shown.
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Swipe", "Continue")))
    }
}
