package es.zenritec.weatherapp

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.view.customview.CustomBottomSheetDialog
import es.zenritec.filters.presentation.view.FilterRegionFragment
import es.zenritec.warnings.presentation.view.FilterWarningsBottomSheetDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The legend dialog, the warnings' filter dialog and the filter screen's region picker, each from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
// drawn in native graphics: the dialogs and the region list are Compose lists, laid out when their views draw
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FiltersJobsTest : JobTest() {

    private fun fragments(f: List<Fragment> = (activity as FragmentActivity).supportFragmentManager.fragments): List<Fragment> =
        f + f.flatMap { fragments(it.childFragmentManager.fragments) }

    private inline fun <reified T : DialogFragment> dialogView(): View = fragments().filterIsInstance<T>().single().dialog!!.window!!.decorView

    /** Taps the view or Compose node showing [text] (its nearest clickable holder) under [view], then lets the app run. */
    private fun tapText(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> (view.parent as View).performClick()
        view is ViewRootForTest -> tap(view.semanticsOwner.unmergedRootSemanticsNode, text, null)
        view is ViewGroup -> (0 until view.childCount).any { tapText(view.getChildAt(it), text) }
        else -> false
    }.also { if (it) runFor(60) }

    @Test
    fun legendDialogListsItsScale() {
        start("climaweather://today/legend/SCALE_ICON")
        val legend = shown(dialogView<CustomBottomSheetDialog>())
        assertTrue(legend.toString(), legend.containsAll(listOf(activity.getString(R.string.legend_scale_icon_title),
            activity.getString(R.string.main_legend_rain), activity.getString(R.string.main_legend_snow))))
    }

    @Test
    fun warningsFilterDialogOffersTheLevels() {
        start("climaweather://filter/warning/2")
        val levels = shown(dialogView<FilterWarningsBottomSheetDialog>())
        assertTrue(levels.toString(), levels.containsAll(listOf("All", "Low", "Medium", "High")))
    }

    @Test
    fun regionPickerListsTheRegionsAndThePickIsKept() {
        val regions = apiList("api/v2/regions").flatMap { it.asJsonArray }.map { it.asJsonObject["name"].asString }.distinct()
        start("climaweather://beaches")
        assertTrue(tapText(screen!!.requireView(), "List") && tapText(screen!!.requireView(), "Filter"))
        repeat(10) { if ("Select a province" !in shown()) runFor(20) }
        assertTrue(shown().toString(), tapText(screen!!.requireView(), "Select a province"))
        assertTrue(screen is FilterRegionFragment)
        repeat(10) { if (regions.none { it in shown() }) runFor(20) }
        // the stand-in's regions, as many as the screen holds
        val listed = shown().filter { it in regions }
        assertTrue(shown().toString(), listed.size >= 5)
        // a search that finds no region says so; one that finds regions again lists them without the notice
        val search = views(screen!!.requireView()).filterIsInstance<EditText>().first()
        val notice = screen!!.requireView().findViewById<View>(R.id.filter_info_layout)
        search.setText("zzzz")
        runFor(20)
        assertTrue(notice.isShown)
        search.setText(listed[1])
        runFor(20)
        assertTrue(shown().toString(), !notice.isShown && listed[1] in shown())
        assertTrue(tapText(screen!!.requireView(), listed[1]))
        // back on the filter screen, the province shows the pick
        repeat(10) { if (listed[1] !in shown()) runFor(20) }
        assertTrue(shown().toString(), screen !is FilterRegionFragment && listed[1] in shown())
    }
}
