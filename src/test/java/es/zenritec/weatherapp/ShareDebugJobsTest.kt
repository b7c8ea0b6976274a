package es.zenritec.weatherapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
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

/** J10 share weather or a warning, J12 debug menu, each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShareDebugJobsTest : JobTest() {

    /**
     * Taps the first Compose element under [view] that [matches], after Compose's pending measure and layout; a [tall]
     * measure lays out a whole lazy list (the host draws no frames that would lay out the rows scrolled to).
     */
    private fun tap(view: View, tall: Boolean = false, matches: (SemanticsNode) -> Boolean): Boolean {
        fun find(node: SemanticsNode): SemanticsNode? = if (matches(node)) node else node.children.firstNotNullOfOrNull(::find)
        if (view is ViewRootForTest) {
            if (tall) view.measure(MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
            view.measureAndLayoutForTest()
            find(view.semanticsOwner.unmergedRootSemanticsNode)?.let { node ->
                generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                return true
            }
        }
        return view is ViewGroup && view.children.any { tap(it, tall, matches) }
    }

    private fun shown(text: String) = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /** The share that the app started: a chooser wrapping ACTION_SEND. */
    private fun sent(): Intent {
        val chooser = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
        assertNotNull("no share started", chooser)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.also { assertEquals(Intent.ACTION_SEND, it.action) }
    }

    @Test
    fun j10_homeToolbarSharesThePlacesWeather() {
        start()
        assertTrue(tap(screen!!.requireView()) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("share") == true })
        runFor(20)
        val send = sent()
        assertEquals("Madrid", send.getStringExtra(Intent.EXTRA_TITLE))
        println("SHARE: " + send.getStringExtra(Intent.EXTRA_TEXT) + " " + send.extras)
        @Suppress("DEPRECATION")
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun j10_aWarningIsShared() {
        val warning = apiList("api/v2/warnings").flatMap { it.asJsonObject["areas"].asJsonArray }
            .flatMap { it.asJsonObject["warnings"].asJsonArray }.first().asJsonObject
        start("climaweather://newwarnings/region/es/date/" + Uri.encode(warning["start_at"].asString))
        println("WARN: " + screen + " " + texts(screen!!.requireView()))
        assertTrue(tap(screen!!.requireView()) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Shared") == true })
        runFor(20)
        val send = sent()
        println("SHARE: " + send.getStringExtra(Intent.EXTRA_TEXT) + " " + send.extras)
    }

    @Test
    fun j12_debugEntryOpensTheDebugMenuWhoseSwitchIsStored() {
        start("climaweather://settings")
        assertTrue(tap(screen!!.requireView(), true, shown("Debug")))
        runFor(5)
        val next = shadowOf(activity.application).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals(DebugActivity::class.java.name, next.component?.className)
        val debug = StartApp.launch(next)
        debug.findViewById<View>(R.id.is_testing_selector).performClick()
        val prefs = debug.getSharedPreferences("ElTiempoPreferencesHelper", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("IS_TESTING", false))
    }
}
