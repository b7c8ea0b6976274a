package es.zenritec.weatherapp

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.clima.weatherapp.R
import com.google.gson.JsonObject
import es.zenritec.compare.presentation.CompareSelectorFragment
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.view.customview.CustomBottomSheetDialog
import es.zenritec.coretemp.presentation.view.customview.MenuItemView
import es.zenritec.coretemp.presentation.view.feature.rating.RatingBottomSheetDialog
import es.zenritec.notifications.presentation.NotificationFragment
import es.zenritec.notifications.presentation.NotificationsHistoryFragment
import es.zenritec.search.presentation.SearchFragment
import es.zenritec.weatherapp.presentation.adapter.BoxDisplayModelAdapter
import es.zenritec.weatherapp.presentation.view.MainActivity
import es.zenritec.weatherapp.presentation.view.MoreFragment
import es.zenritec.weatherapp.presentation.view.PoiDetailsFragment
import es.zenritec.weatherapp.presentation.view.pager.HomePagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.weatherapi.WeatherApiServer
import java.util.TimeZone

/** The shell's jobs, each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShellJobsTest : JobTest() {

    private fun tabs(): List<MenuItemView> =
        activity.findViewById<ViewGroup>(R.id.navigation_tab_layout).children.filterIsInstance<MenuItemView>().toList()

    /** The texts of the legend sheet that a tap opened. */
    private fun legend(): List<String> {
        runFor(20)
        return texts((activity as MainActivity).getCurrentNavigationFragment()!!.childFragmentManager.fragments
            .filterIsInstance<CustomBottomSheetDialog>().single().requireDialog().window!!.decorView)
    }

    @Test
    fun startGoesFromSplashToMainWithTheBottomTabs() {
        start()
        assertTrue(activity is MainActivity)
        // the tabs are the settings' buttons; the home tab shows its own name
        val buttons = api("api/v2/app/settings?version=1").getAsJsonArray("buttons").map { it.asJsonObject["title"].asString }
        assertEquals(buttons.map { it.ifEmpty { "Home" } }, tabs().map { it.binding.menuItemName.text.toString() })
        assertTrue(screen is HomePagerFragment)
    }

    @Test
    fun homeShowsTheWeatherWhereTheUserIs() {
        val now = api("api/v2/weather/current_conditions/location/28079").getAsJsonObject("current_conditions")
        start()
        val shown = texts(screen!!.requireView())
        assertTrue(shown.toString(), "Madrid" in shown)
        assertTrue(shown.toString(), now.getAsJsonArray("icon")[0].asJsonObject["text"].asString in shown)
        assertTrue(shown.toString(), now.getAsJsonObject("temperature")["celsius"].asString in shown)
        // the feels-like line shows only where it differs from the temperature
        val feels = now.getAsJsonObject("feels_like")["celsius"].asString
        assertEquals(shown.toString(), feels != now.getAsJsonObject("temperature")["celsius"].asString, "Feels like ${feels}º" in shown)
        // under the boxes, the day's segments: the first (09:00, early morning) with its temperature, laid out at a height
        val segment = api("api/v2/weather/forecast/segments/location/28079").getAsJsonArray("segments")[0].asJsonObject
        assertTrue(shown.toString(), listOf("Early morning", segment.getAsJsonObject("temperature")["celsius"].asString + "º") in shown.windowed(2))
        assertTrue(nodes(screen!!.requireView()).last { it.shows("Early morning") }.size.height > 0)
        // the evening's segment (20:00) is the afternoon, not the night
        assertTrue(shown.toString(), "Afternoon" in shown)
        // further down, the hours box (an hour and its temperature) and the days box (the first day's max and min)
        val list = screen!!.requireView().findViewById<RecyclerView>(R.id.rv_box)
        list.scrollToPosition((list.adapter as BoxDisplayModelAdapter).items.indexOfFirst { it is BoxDisplayModel.Days })
        runFor(15)
        val boxes = texts(list).windowed(2)
        val hour = api("api/v2/weather/forecast/hourly/location/28079").getAsJsonArray("hours")[1].asJsonObject
        val day = api("api/v2/weather/forecast/daily/location/28079").getAsJsonArray("days")[0].asJsonObject
        val degrees = { o: JsonObject, key: String -> o.getAsJsonObject(key)["celsius"].asString + "º" }
        assertTrue(boxes.toString(), listOf(hour.getAsJsonObject("timestamp")["value"].asString.substring(11, 16), degrees(hour, "temperature")) in boxes)
        assertTrue(boxes.toString(), listOf(degrees(day, "temperature_max"), degrees(day, "temperature_min")) in boxes)
        // a tap on the Info box's UV cell opens the UV legend
        assertTrue(nodes(homeBox<BoxDisplayModel.Today>()).any { tap(it, "UV index", null) })
        assertTrue(legend().toString(), activity.getString(R.string.legend_scale_uv_title) in legend())
        // each level with its band of the index
        assertTrue(legend().toString(), listOf("Moderate", "3 to 5") in legend().windowed(2))
    }

    @Test
    fun poiLinkOpensThePlaceWithItsWeather() {
        val now = api("api/v2/weather/current_conditions/location/28079").getAsJsonObject("current_conditions")
        start("climaweather://poi/28079")
        assertTrue(screen is PoiDetailsFragment)
        val shown = texts(screen!!.requireView())
        assertTrue(shown.toString(), "Madrid, Madrid" in shown)
        assertTrue(shown.toString(), "${now.getAsJsonObject("temperature")["celsius"].asString}ºC" in shown)
        // a tap on the Info box's wind cell opens the wind legend
        assertTrue(nodes(screen!!.requireView()).any { tap(it, "Wind", null) })
        assertTrue(legend().toString(), "Wind" in legend())
        // each strength with its speeds in the chosen unit (km/h unless the settings say otherwise)
        assertTrue(legend().toString(), listOf("Calm", "Less than 6 km/h") in legend().windowed(2))
        assertTrue(legend().toString(), listOf("Light", "6 to 20 km/h") in legend().windowed(2))
        assertTrue(legend().toString(), listOf("Hurricane force", "More than 120 km/h") in legend().windowed(2))
    }

    @Test
    fun aWebLinkWithNoPathOpensTheAppWithItsTabs() {
        // a web link with no path to route (a bare host): the app opens on its tabs
        start("https://links.example")
        assertTrue(activity is MainActivity)
        assertTrue(tabs().isNotEmpty() && screen != null)
    }

    @Test
    fun searchFindsAPlaceByNameAndKeepsTheOneOpenedAsRecent() {
        start("climaweather://search")
        assertTrue(screen is SearchFragment)
        val name = pickInSearch("Valen", "Valencia")
        runFor(20)
        // the search opened again lists the place under its recents
        start("climaweather://search")
        val shown = texts(screen!!.requireView())
        assertTrue(shown.toString(), "Recent" in shown && name in shown)
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp-xhdpi") // a phone that shows fewer places than a page
    fun searchPagesThroughThePlacesAtTheListsEnd() {
        // "de " matches more places than the app's page of 15: the second page holds the rest
        val names = (0..1).flatMap { page -> api("api/v2/pois/name/de%20/offset/$page/limit/15").getAsJsonArray("pois").map { it.asJsonObject["name"].asString } }
        assertTrue(names.toString(), names.size > 15)
        start("climaweather://search")
        screen!!.requireView().findViewById<EditText>(R.id.search_edit_text).setText("de ")
        runFor(40)
        // the user scrolls to the list's end, which asks for the next page
        val list = { nodes(screen!!.requireView()).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
        list().config[SemanticsActions.ScrollBy].action!!(0f, 100000f)
        runFor(40)
        // read from the top down, the list holds the first page and then the second, each place once
        val shown = mutableListOf<String>()
        for (i in names.indices) {
            list().config[SemanticsActions.ScrollToIndex].action!!(i)
            runFor(2)
            shown += texts(screen!!.requireView()).mapNotNull { t -> names.firstOrNull { t.startsWith(it) } }.distinct().filter { it !in shown }
        }
        assertEquals(names, shown)
    }

    @Test
    fun aPlacePickedInSearchGoesBackToTheCompareThatOpenedIt() {
        start("climaweather://compare")
        assertTrue(nodes(screen!!.requireView()).any { tap(it, "Search…", null) })
        runFor(20)
        assertTrue(screen is SearchFragment)
        pickInSearch("Valen", "Valencia")
        runFor(20)
        // search has closed and the compare lists the place in its first slot
        assertTrue(screen is CompareSelectorFragment)
        val shown = texts(screen!!.requireView())
        assertTrue(shown.toString(), shown.any { it.startsWith("Valencia") } && shown.count { it == "Search…" } == 2)
    }

    @Test
    fun notificationSettingsAndHistoryOpen() {
        start("climaweather://settings/show/notifications")
        assertTrue(screen is NotificationFragment)
        assertTrue("Notifications" in texts(screen!!.requireView()))
        start("climaweather://settings/show/notifications/history")
        assertTrue(screen is NotificationsHistoryFragment)
        assertTrue("Notification inbox" in texts(screen!!.requireView()))
    }

    @Test
    fun followMeSwitchedOnShowsThePlacesConditionsInAnOngoingNotification() {
        // a new process has no WorkManager yet: the one that an earlier test's application built is kept static,
        // with that application's network state and workers
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        val now = api("api/v2/weather/current_conditions/coordinates/40.4168/-3.7038").getAsJsonObject("current_conditions")
        start("climaweather://settings/show/notifications")
        online()
        // the follow-me notification needs location all the time
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        screen!!.requireView().findViewById<View>(R.id.switch_follow_me_notif).performClick()
        // the follow-me work fetches the conditions of the device's place, then its icon, and posts the notification
        runFor(60)
        val shown = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.channelId == "follow_me_channel" }
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val texts = texts(shown.contentView.apply(activity.application, null))
        assertTrue("$texts", now.getAsJsonObject("temperature")["celsius"].asString + "º" in texts && "Madrid" in texts)
    }

    @Test
    fun moreTabListsTheSettingsEntries() {
        start()
        tabs().last().performClick()
        runFor(20)
        assertTrue(screen is MoreFragment)
        val entries = api("api/v2/app/settings?version=1").getAsJsonArray("structures").map { it.asJsonObject }
            .filter { it["payload"].asJsonObject["box_id"].asString == "more" }.map { it["payload"].asJsonObject["title"].asString }
        assertEquals(entries, texts(screen!!.requireView()).filter { it in entries })
    }

    @Test
    fun theRatePromptShowsOnADayDetailFromTheSecondSession() {
        // the stand-in's settings switch the prompt on
        (WeatherApiServer::class.java.getDeclaredField("settings").apply { isAccessible = true }.get(server) as JsonObject)
            .getAsJsonArray("configurations").add(JsonObject().apply { addProperty("key", "enable_rating"); addProperty("value", "true") })
        start()
        start("climaweather://forecast/poi/28079/height/0/days")
        val sheet = (activity as MainActivity).getCurrentNavigationFragment()!!.childFragmentManager.fragments
            .filterIsInstance<RatingBottomSheetDialog>().single()
        val shown = texts(sheet.requireDialog().window!!.decorView)
        assertTrue(shown.toString(), "Do you like the app?" in shown)
    }

    @Test
    fun bootRefreshesTheWidgets() {
        start()
        val work = WorkManager.getInstance(activity)
        val update = { work.getWorkInfosForUniqueWork("forceUpdateWidgetWeatherDataWorker").get().map { it.id } }
        val before = update()
        activity.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(activity.packageName))
        runFor(10)
        assertTrue((update() - before.toSet()).isNotEmpty())
    }

    @Test
    fun timeZoneAndLocaleChangesRegisterTheDeviceAgain() {
        start()
        val prefs = activity.getSharedPreferences("ElTiempoPreferencesHelper", 0)
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            activity.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).setPackage(activity.packageName))
            runFor(10)
            assertEquals("+05:30", prefs.getString("GMT_OFFSET_CONF", null))
        } finally {
            TimeZone.setDefault(zone)
        }
        prefs.edit().remove("LANG_CONF").commit()
        activity.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED).setPackage(activity.packageName))
        runFor(10)
        assertEquals("en", prefs.getString("LANG_CONF", null))
        assertEquals("en", AppCompatDelegate.getApplicationLocales()[0]?.language)
    }
}
