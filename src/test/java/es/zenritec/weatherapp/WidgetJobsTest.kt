package es.zenritec.weatherapp

import android.Manifest
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.weatherapp.presentation.view.splash.SplashActivity
import es.zenritec.weatherapp.presentation.view.widget.WidgetConfigFourByOneActivity
import es.zenritec.weatherapp.presentation.view.widget.WidgetConfigFragment
import es.zenritec.widget.WidgetSmallLightCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppWidgetManager
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.abs

/** The home-screen widgets, configured as the launcher places them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [WidgetJobsTest.WidgetService::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class WidgetJobsTest : JobTest() {

    /**
     * Android's widget service is one for the device; Robolectric keeps the widgets of each context's
     * AppWidgetManager apart, so the providers' locale contexts reach the application's manager here.
     */
    @Implements(AppWidgetManager::class)
    class WidgetService : ShadowAppWidgetManager() {
        private val device get() = Shadow.extract<WidgetService>(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        private fun show(id: Int, views: RemoteViews) = super.updateAppWidget(id, views)
        private fun ids(provider: ComponentName) = super.getAppWidgetIds(provider)

        @Implementation
        override fun updateAppWidget(appWidgetId: Int, views: RemoteViews) = device.show(appWidgetId, views)

        @Implementation
        override fun getAppWidgetIds(provider: ComponentName): IntArray = device.ids(provider)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun configuredWidgetShowsThePlacesTemperatureAndRefreshes() {
        start()
        online()
        // Robolectric hands an explicit broadcast to each receiver whose filter takes its action, and a device to the
        // named provider alone: the other widget providers would draw their own layouts onto this widget
        shadowOf(activity.application).registeredReceivers.map { it.broadcastReceiver }
            .filter { it is AppWidgetProvider && it.javaClass != WidgetSmallLightCode::class.java }
            .forEach { activity.application.unregisterReceiver(it) }
        // a widget that follows the user's place needs location all the time
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val id = 7
        val widgets = shadowOf(AppWidgetManager.getInstance(activity.application))
        widgets.bindAppWidgetId(id, ComponentName(activity, WidgetSmallLightCode::class.java))
        val config = StartApp.launch(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClassName(activity, WidgetConfigFourByOneActivity::class.java.name)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)) as ComponentActivity
        runFor(60)
        // the location tab names the place of the device's fix (Madrid)
        assertTrue("Madrid" in texts(config.window.decorView))
        // the card above the tabs previews the widget with the place's temperature
        val madrid = temperature(40.4168, -3.7038)
        val container = config.findViewById<View>(R.id.linear_layout_widget_preview_container)
        val preview = texts(container)
        assertTrue("$preview", madrid in preview)
        // its background shows the weather's colours; on the Appearance tab, "Transparent background" makes it see-through
        val background = container.findViewById<View>(R.id.widgetBackground)
        val top = { Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
            .also { background.draw(Canvas(it)) }.getPixel(background.width / 2, 0) }
        val weather = ((config as FragmentActivity).supportFragmentManager.fragments.first().childFragmentManager.fragments.first() as WidgetConfigFragment)
            .viewModel.uiState.value.widgetWeather!!.current
        assertTrue(Integer.toHexString(top()), near(config.getColor(weather.topColor), top()))
        generateSequence(textView(config.window.decorView, "Appearance") as View) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        runFor(10)
        assertTrue(nodes(config.window.decorView).any { tap(it, "Transparent background", null) })
        runFor(10)
        assertTrue(Integer.toHexString(top()), near(config.getColor(R.color.I_500_with_alpha), top()))
        // the toolbar's back arrow saves the widget, then the user leaves the screen
        val toolbar = views(config.window.decorView).first { it is BaseToolbar }
        views(toolbar).first { it is ImageView && it.isShown && it.hasOnClickListeners() }.performClick()
        runFor(20)
        config.onBackPressedDispatcher.onBackPressed()
        runFor(60)
        val configured = texts(widgets.getViewFor(id))
        assertTrue("$configured", madrid in configured)

        // the widget's refresh button: the update worker fetches the place's days and draws the widget again
        widgets.getViewFor(id).findViewById<View>(R.id.widgetForceUpdate).performClick()
        runFor(100)
        val afterTomorrow = ZonedDateTime.parse(api("api/v2/weather/forecast/daily/coordinates/40.4168/-3.7038")
            .getAsJsonArray("days")[2].asJsonObject.getAsJsonObject("timestamp")["value"].asString)
            .dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        val refreshed = texts(widgets.getViewFor(id))
        assertTrue("$refreshed", afterTomorrow in refreshed && madrid in refreshed)
        // every tap on the widget opens the app, not only the first
        shadowOf(activity.application).clearNextStartedActivities()
        for (tap in 1..2) {
            widgets.getViewFor(id).findViewById<View>(R.id.widget_container).performClick()
            assertEquals("tap $tap", SplashActivity::class.java.name, shadowOf(activity.application).nextStartedActivity?.component?.className)
        }
    }

    /** Two colours alike in each channel, as a gradient's first row and its start colour are. */
    private fun near(a: Int, b: Int) = listOf(0, 8, 16, 24).all { abs((a shr it and 255) - (b shr it and 255)) <= 3 }

    private fun temperature(latitude: Double, longitude: Double) = api("api/v2/weather/current_conditions/coordinates/$latitude/$longitude")
        .getAsJsonObject("current_conditions").getAsJsonObject("temperature")["celsius"].asString + "º"
}
