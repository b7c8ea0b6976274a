/*
 * Checks the share actions on home and on a warning, and the settings entry that opens the debug
 * activity. Shares are found in the started-activity records: sent unwraps the chooser into its
 * ACTION_SEND intent and asserts both actions. tap matches Compose nodes by a predicate. With
 * scroll set, it steps a lazy list index by index until the target appears in the semantics tree.
 * The debug test launches the recorded intent itself and checks that its switch writes the stored
 * flag.
 */
package es.zenritec.weatherapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.clima.weatherapp.R
import es.zenritec.weatherapp.presentation.debug.DebugActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/** Sharing the weather or a warning, and the debug menu, each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShareDebugJobsTest : JobTest() {

    /**
     * Taps the first Compose element under [view] that [matches], after Compose's pending measure and layout; with
     * [scroll] a lazy list is scrolled through its semantics, as a swipe would, until the element is laid out.
     */
    private fun tap(view: View, scroll: Boolean = false, matches: (SemanticsNode) -> Boolean): Boolean {
        // A depth-first search for the first node that matches.
        fun find(node: SemanticsNode): SemanticsNode? = if (matches(node)) node else node.children.firstNotNullOfOrNull(::find)
        // Flattens the tree, parents first, to look for a scrollable list.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        if (view is ViewRootForTest) {
            // Lays out pending Compose content so the semantics tree is current.
            view.measureAndLayoutForTest()
            // Without scroll, list stays null and the loop below searches only once.
            val list = all(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { scroll && SemanticsActions.ScrollToIndex in it.config }
            // There are at most 101 rounds, each a search followed by a scroll to the next index
            // and a new layout.
            for (index in 0..100) {
                find(view.semanticsOwner.unmergedRootSemanticsNode)?.let { node ->
                    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
                        .config[SemanticsActions.OnClick].action!!.invoke()
                    return true
                }
                // Stops when there is nothing to scroll or when scrolling to the index throws, for
                // example past the list's end.
                if (list == null || runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index) }.isFailure) break
                runFor(1)
                view.measureAndLayoutForTest()
            }
        }
        // When this root gave no match, the search goes on into the child views.
        return view is ViewGroup && view.children.any { tap(it, scroll, matches) }
    }

    /**
     * Builds a predicate for tap that matches nodes whose text list holds exactly text.
     */
    private fun shown(text: String) = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /** The share that the app started: a chooser wrapping ACTION_SEND. */
    private fun sent(): Intent {
        // The chooser may be recorded on the activity or on the application, so both are checked,
        // the activity first.
        val chooser = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
        assertNotNull("no share started", chooser)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser's EXTRA_INTENT is the actual share and must be ACTION_SEND; !! fails when
        // the extra is missing.
        @Suppress("DEPRECATION")
        return (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.also { assertEquals(Intent.ACTION_SEND, it.action) }
    }

    @Test
    fun homeToolbarSharesThePlacesWeather() {
        start()
        // The share button is found by a content description that contains "share".
        assertTrue(tap(screen!!.requireView()) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("share") == true })
        runFor(20)
        val send = sent()
        assertEquals("Madrid", send.getStringExtra(Intent.EXTRA_TITLE))
        // The title and text are compared exactly, link included.
        assertEquals("Check the weather forecast: https://app-links.example/home?uri=madrid", send.getStringExtra(Intent.EXTRA_TEXT))
        // An image stream must be attached as well.
        @Suppress("DEPRECATION")
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun aWarningIsShared() {
        // Flattens regions into areas and areas into warnings, then takes the first warning
        // overall.
        val warning = apiList("api/v2/warnings").flatMap { it.asJsonObject["areas"].asJsonArray }
            .flatMap { it.asJsonObject["warnings"].asJsonArray }.first().asJsonObject
        // The start time is encoded so it fits one path segment of the link.
        start("climaweather://newwarnings/region/es/date/" + Uri.encode(warning["start_at"].asString))
        // The match is case-sensitive, so this looks for "Shared" with a capital S.
        assertTrue(tap(screen!!.requireView()) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Shared") == true })
        runFor(20)
        val send = sent()
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Weather warnings in "))
        @Suppress("DEPRECATION")
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun debugEntryOpensTheDebugMenuWhoseSwitchIsStored() {
        start("climaweather://settings")
        // scroll is on, so the lazy list is stepped through until the Debug entry is laid out.
        val tapped = tap(screen!!.requireView(), true, shown("Debug"))
        assertTrue(texts(screen!!.requireView()).toString(), tapped)
        runFor(5)
        // The lookup order is reversed from sent's: the application first, then the activity.
        val next = shadowOf(activity.application).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(DebugActivity::class.java.name, next.component?.className)
        val prefs = activity.getSharedPreferences("ElTiempoPreferencesHelper", Context.MODE_PRIVATE)
        // Launches the debug activity from the recorded intent.
        val debug = StartApp.launch(next)
        debug.findViewById<View>(R.id.is_testing_selector).performClick()
        // A single click on the selector must store true under IS_TESTING.
        assertTrue(prefs.getBoolean("IS_TESTING", false))
        debug.findViewById<View>(R.id.open_debug).performClick()
        // The debug menu button must show a toast whose text starts with "Ads debug menu".
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("Ads debug menu"))
    }
}
