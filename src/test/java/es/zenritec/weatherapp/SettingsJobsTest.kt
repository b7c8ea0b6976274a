/*
 * Checks that choices made on the settings screens reach the rest of the app. These cover
 * temperature, wind and air-quality units, the stored language, the home location mode, push
 * notifications with their inbox, and the feedback link. Compose content is not laid out on this
 * host by itself, so frame forces measure and layout on every Compose root before anything is read
 * or tapped. tap invokes the semantic click action instead of sending touches; only the inbox
 * swipe sends MotionEvents to the Compose root. Settings persist across start calls within one
 * test, which each check relies on.
 */
package es.zenritec.weatherapp

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.clima.weatherapp.R
import com.google.firebase.messaging.RemoteMessage
import es.zenritec.weatherapp.presentation.services.MyFirebaseMessagingService
import es.zenritec.webview.presentation.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The settings jobs (settings, notifications), each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsJobsTest : JobTest() {

    /** Runs Compose's pending measure and layout, as a device's next frame would (the host draws no frames). */
    private fun frame(view: View): View = view.also {
        // Only Compose roots are measured and laid out; classic views are walked but left as they
        // are.
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        // Recurses into every child, so Compose roots nested inside view groups are reached.
        if (view is ViewGroup) view.children.forEach { frame(it) }
    }

    /** Taps the Compose element that shows [text], as the user's finger would. */
    private fun tap(view: View, text: String): Boolean {
        // A depth-first search for the first node whose text list holds exactly text.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull(::find)
        // The match may be a label with no click action of its own, so its parents are climbed to
        // the first that has one; first throws if none does.
        if (view is ViewRootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode)?.let { node ->
            generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // Returns after the first Compose root that holds a match, even if other roots hold
            // one too.
            return true
        }
        // A non-Compose view only passes the search on to its children.
        return view is ViewGroup && view.children.any { tap(it, text) }
    }

    @Test
    fun temperatureUnitChosenInSettingsIsWhatHomeShows() {
        // The current conditions are read before the switch, so home's Fahrenheit values can be
        // compared with them.
        val now = api("api/v2/weather/current_conditions/location/28079").getAsJsonObject("current_conditions")
        start("climaweather://settings")
        assertTrue(tap(frame(screen!!.requireView()), "Farenheit"))
        // A short run lets the chosen unit be stored before home opens.
        runFor(10)
        start()
        val shown = texts(frame(screen!!.requireView()))
        assertTrue(shown.toString(), now.getAsJsonObject("temperature")["fahrenheit"].asString in shown)
        // the feels-like line shows only where it differs from the temperature
        val feels = now.getAsJsonObject("feels_like")["fahrenheit"].asString
        // This checks both ways: when feels-like differs, its line must appear, and when it equals
        // the temperature, the line must be absent; 68 against 66 expects "Feels like 66º".
        assertEquals(shown.toString(), feels != now.getAsJsonObject("temperature")["fahrenheit"].asString, "Feels like ${feels}º" in shown)
    }

    @Test
    fun languageChosenInSettingsIsStoredAndRegistered() {
        start("climaweather://settings/show/language")
        assertTrue(tap(frame(screen!!.requireView()), "Spanish"))
        runFor(10)
        // the confirmation dialog's Continue button
        val button = textView(ShadowDialog.getLatestDialog().window!!.decorView, "Continue")!!
        // Climbs from the label to the first ancestor with a click listener, since the button's
        // container handles the click.
        generateSequence<View>(button) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        runFor(20)
        val prefs = activity.getSharedPreferences("ElTiempoPreferencesHelper", 0)
        // The choice is stored under two keys, and both must hold the same locale tag.
        assertEquals("es-ES", prefs.getString("locale_selected", null))
        assertEquals("es-ES", prefs.getString("LANG_CONF", null))
    }

    @Test
    fun aFixedPlacePickedThroughSearchBecomesHomesPlace() {
        start("climaweather://settings/show/home_configuration")
        // with no place chosen yet, the fixed location opens the search
        assertTrue(tap(frame(screen!!.requireView()), "Fixed location"))
        runFor(20)
        pickInSearch("Valen", "Valencia")
        runFor(20)
        start()
        val shown = texts(frame(screen!!.requireView()))
        assertTrue(shown.toString(), "Valencia" in shown)
    }

    /** The push service hands the app a message with a title and a body, as a received push does. */
    private fun receivePush() {
        // The message's data Bundle carries the title and body keys that the notification is later
        // read for.
        val push = Bundle().apply {
            putString("title", "Rain on its way")
            putString("body", "Rain in Madrid from 18:00")
        }
        // The service is created through Robolectric and called directly, so no real push delivery
        // takes part.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        runFor(10)
    }

    @Test
    fun aReceivedPushIsShownAndKeptInTheInbox() {
        start()
        receivePush()
        val shown = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.channelId == "eltiempo_channel" }
        assertEquals("Rain on its way", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Rain in Madrid from 18:00", shown.extras.getString(Notification.EXTRA_TEXT))
        start("climaweather://settings/show/notifications/history")
        val inbox = texts(frame(screen!!.requireView()))
        // The inbox lists the push by its body text.
        assertTrue(inbox.toString(), "Rain in Madrid from 18:00" in inbox)
    }

    @Test
    fun anInboxRowSwipedToTheEndIsKeptAndOneSwipedToTheStartIsDeleted() {
        start()
        receivePush()
        // This is the first Compose root on the laid-out screen.
        fun compose() = views(frame(screen!!.requireView())).first { it is ViewRootForTest }
        // This is the push's row node, or null once the row is gone.
        fun row() = nodes(compose()).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Rain in Madrid from 18:00" } == true }
        /** Drags the inbox row showing the push across most of the screen's width, as the user's finger would. */
        fun swipe(toEnd: Boolean) {
            // Each swipe reopens the inbox, so the row starts from rest.
            start("climaweather://settings/show/notifications/history")
            val compose = compose()
            val y = row()!!.boundsInRoot.center.y
            // The finger goes from 10% to 90% of the width, or back, at the row's vertical centre.
            val (from, to) = if (toEnd) 0.1f to 0.9f else 0.9f to 0.1f
            val down = SystemClock.uptimeMillis()
            compose.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, compose.width * from, y, 0))
            for (step in 1..10) {
                // One runFor step before each move lets the gesture's handling advance.
                runFor(1)
                // Ten moves go a tenth of the way each; on the 720px-wide root a swipe to the end
                // passes 72, 129.6 and so on up to 648px.
                compose.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, compose.width * (from + (to - from) * step / 10), y, 0))
            }
            compose.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, compose.width * to, y, 0))
            runFor(20)
        }
        // start to end, over the read/unread background: the row springs back and the entry stays in the inbox
        swipe(toEnd = true)
        // A row still laid out with a positive width has sprung back; a missing row or zero width
        // fails.
        assertTrue(row()?.boundsInRoot.toString(), (row()?.boundsInRoot?.width ?: 0f) > 0)
        start("climaweather://settings/show/notifications/history")
        val kept = texts(frame(screen!!.requireView()))
        assertTrue(kept.toString(), "Rain in Madrid from 18:00" in kept)
        // end to start, over the delete background: the entry is gone
        swipe(toEnd = false)
        // The inbox is reopened so the check reads its stored entries, not the screen the swipe
        // left behind.
        start("climaweather://settings/show/notifications/history")
        val left = texts(frame(screen!!.requireView()))
        assertTrue(left.toString(), "Rain in Madrid from 18:00" !in left)
    }

    @Test
    fun windUnitChosenInSettingsIsWhatHomeShows() {
        val speed = api("api/v2/weather/current_conditions/location/28079").getAsJsonObject("current_conditions")
            .getAsJsonObject("wind").getAsJsonObject("speed")
        start("climaweather://settings")
        assertTrue(tap(frame(screen!!.requireView()), "mph"))
        runFor(10)
        start()
        val shown = texts(frame(screen!!.requireView()))
        // The speed is shown as a single text with " mph" appended.
        assertTrue(shown.toString(), speed["mph"].asString + " mph" in shown)
    }

    /**
     * Native graphics are turned on for this test only, as drawn is used to read the pollution
     * screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun airQualityScaleChosenInSettingsIsTheIndexShown() {
        // The same coordinates serve both the API query and the link, so both describe one place.
        val place = "40.4168/-3.7038"
        start("climaweather://settings/show/pollution")
        assertTrue(tap(frame(screen!!.requireView()), "European index"))
        runFor(10)
        val aqi = apiList("api/v2/air_quality/hourly/coordinates/$place?current=true")[0].asJsonObject
            .getAsJsonObject("european").getAsJsonObject("aqi")["value"].asString
        start("climaweather://pollution/coordinates/$place")
        val shown = drawn()
        // The index value is expected as the text just before the "AQI" label.
        assertEquals(shown.toString(), aqi, shown[shown.indexOf("AQI") - 1])
    }

    @Test
    fun feedbackLinkOpensTheInAppWebViewOnItsUrl() {
        start("climaweather://settings")
        // the link is the list's last item: the user scrolls down to it
        nodes(frame(screen!!.requireView())).first { SemanticsActions.ScrollBy in it.config }
            .config[SemanticsActions.ScrollBy].action!!(0f, 100000f)
        // The scroll offset of 100000 only has to exceed the list's length to reach its end.
        runFor(5)
        assertTrue(tap(frame(screen!!.requireView()), "Send feedback"))
        runFor(20)
        assertTrue(screen.toString(), screen is WebViewFragment)
        val web = views(screen!!.requireView()).filterIsInstance<WebView>().single()
        assertEquals("https://legal.example/feedback", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun whenInUseLocationModeTakesHomeBackToTheDevicesPlace() {
        // A fixed place is set first, so the later mode change has something to replace.
        start("climaweather://settings/show/home_configuration")
        assertTrue(tap(frame(screen!!.requireView()), "Fixed location"))
        runFor(20)
        pickInSearch("Valen", "Valencia")
        runFor(20)
        start("climaweather://settings/show/home_configuration")
        assertTrue(tap(frame(screen!!.requireView()), "While using the app"))
        runFor(20)
        start()
        val shown = texts(frame(screen!!.requireView()))
        // Home must now show Madrid and no longer Valencia.
        assertTrue(shown.toString(), "Madrid" in shown && "Valencia" !in shown)
    }

    @Test
    fun alwaysLocationModeSendsTheUserToGrantBackgroundLocation() {
        start("climaweather://settings/show/home_configuration")
        assertTrue(tap(frame(screen!!.requireView()), "Always"))
        runFor(20)
        // with location allowed only while in use, an incentive leads to the app's page in the system settings
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The Compose button is tried first; failing that, the search climbs from the TextView to
        // its clickable ancestor. || skips the fallback when the first tap works.
        assertTrue(texts(dialog).toString(), tap(frame(dialog), "Go to settings") ||
            generateSequence<View>(textView(dialog, "Go to settings")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick())
        runFor(10)
        val app = shadowOf(activity.application)
        // Drains every recorded started activity, since the settings intent need not be the first.
        val opened = generateSequence { app.nextStartedActivity }.toList()
        assertTrue(opened.toString(), opened.any {
            // Matches the app details settings action for this package through its "package:" data
            // URI.
            it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS && it.dataString == "package:" + activity.packageName
        })
    }
}
