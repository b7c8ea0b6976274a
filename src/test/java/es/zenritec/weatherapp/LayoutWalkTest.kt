package es.zenritec.weatherapp

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.clima.weatherapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The screens within a touch of the start on a phone of 360 x 740 dp: the home tab, then each bottom tab tapped by
 * a touch on its centre (the back key brings back the bar that a tab hides). On each, a text or control that the user
 * is shown must have a size, lie on the screen (or in a list or scroll view) and be what a touch on its centre reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class LayoutWalkTest : JobTest() {

    @Test
    fun startScreensFitAPhoneAndTakeTouches() {
        start()
        val faults = faults("home")
        val tabs = activity.requireViewById<ViewGroup>(R.id.navigation_tab_layout)
        val pager = activity.requireViewById<ViewPager2>(R.id.main_pager)
        tabs.children.forEachIndexed { position, tab ->
            touch(tab)
            runFor(40)
            if (pager.currentItem != position) faults += "tab $position: a touch on it did not select it"
            faults += faults("tab $position")
            // a tab that opens as a feature hides the bar: the back key brings it back
            if (!tabs.isShown) {
                (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                runFor(20)
                if (!tabs.isShown) faults += "tab $position: the back key did not bring the tabs back"
            }
        }
        assertEquals(emptyList<String>(), faults)
    }

    private fun touch(view: View) {
        val (x, y) = centre(view)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x.toFloat(), y.toFloat(), 0))
        }
    }

    private fun centre(view: View): Pair<Int, Int> {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return at[0] + view.width / 2 to at[1] + view.height / 2
    }

    /** The faults of the views shown on [screen]. */
    private fun faults(screen: String): MutableList<String> {
        val root = activity.window.decorView
        return views(root).filter { it.isShown && shows(it) }.mapNotNull { view ->
            val name = name(view)
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            val (x, y) = centre(view)
            when {
                view.width == 0 || view.height == 0 -> "$screen: $name is ${view.width} x ${view.height} px"
                !inScroll(view) && (at[0] < 0 || at[1] < 0 || at[0] + view.width > root.width || at[1] + view.height > root.height) ->
                    "$screen: $name lies off the screen at ${at[0]}, ${at[1]}"
                x !in 0 until root.width || y !in 0 until root.height -> null
                else -> reached(root, x, y, view.isClickable)?.takeUnless { it.within(view) || view.within(it) }
                    ?.let { "$screen: $name is under ${name(it)}" }
            }
        }.toMutableList()
    }

    /** The view's id name, or its class where it has none. */
    private fun name(view: View) = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)

    /** A text, an image or a control with a click of its own. */
    private fun shows(view: View) = (view is TextView && view.text.isNotBlank()) || (view is ImageView && view.drawable != null) ||
        (view.hasOnClickListeners() && (view is Button || view is CompoundButton || view !is ViewGroup || view.childCount == 0))

    private fun inScroll(view: View): Boolean = generateSequence(view.parent as? View) { it.parent as? View }
        .any { it is RecyclerView || it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is AbsListView || it is ViewPager2 }

    private fun View.within(other: View) = generateSequence(this) { it.parent as? View }.any { it === other }

    /** What a touch at ([x], [y]) reaches (the topmost clickable view, as Android hands it on), or what is drawn there on top. */
    private fun reached(view: View, x: Int, y: Int, clickable: Boolean): View? {
        if (view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) return null
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        (view as? ViewGroup)?.children?.toList()?.asReversed()?.firstNotNullOfOrNull { reached(it, x, y, clickable) }?.let { return it }
        val draws = view.background != null || (view is TextView && view.text.isNotEmpty()) || (view is ImageView && view.drawable != null)
        return view.takeIf { if (clickable) it.isClickable else draws }
    }
}
