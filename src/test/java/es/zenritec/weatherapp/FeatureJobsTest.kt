/*
 * Opens the features reachable by link (in-app web view, warnings, tides, flu, rain graph) from
 * the program's start and checks each screen's type and texts against the server's API. Warning
 * tests read the expected rows from the fragment's view model and match them to the API by id.
 * Bottom sheets are found by searching the activity's fragments and their child fragments, and
 * their texts are read from each dialog window's decor view. The rain-axis test starts no program
 * at all: it draws the chart's axis drawer straight into a bitmap and measures red pixel rows.
 */
package es.zenritec.weatherapp

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.view.children
import es.zenritec.flu.presentation.FluFragment
import es.zenritec.webview.presentation.WebViewFragment
import es.zenritec.weatherapp.presentation.view.HomeFragment
import es.zenritec.pss.presentation.PssRainGraphFragment
import es.zenritec.pss.presentation.composable.LegendLabelDrawer
import es.zenritec.pss.presentation.model.PssChartLegend
import es.zenritec.pss.presentation.model.PssLegendUnits
import es.zenritec.tide.presentation.TidesFragment
import es.zenritec.warnings.presentation.view.FilterWarningsBottomSheetDialog
import es.zenritec.warnings.presentation.view.RedWarningBottomSheetDialog
import es.zenritec.warnings.presentation.view.WarningFragment
import es.zenritec.warnings.presentation.view.WarningOldDetailFragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The features' jobs that open from a link, each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeatureJobsTest : JobTest() {

    @Test
    fun webLinkOpensTheInAppWebView() {
        // The page is the server's own flu endpoint, encoded as urlParam so that its colon and
        // slashes stay inside one query value.
        val page = server.baseUrl() + "api/v2/flu"
        start("climaweather://webview/url?urlParam=" + Uri.encode(page))
        assertTrue(screen is WebViewFragment)
        val web = views(screen!!.requireView()).filterIsInstance<WebView>().single()
        // Only the URL given to the web view is checked, not what the page holds.
        assertEquals(page, shadowOf(web).lastLoadedUrl)
    }

    /** The first Compose root under the screen (its nodes, unmerged). */
    private fun composeRoot() = views(screen!!.requireView()).filterIsInstance<ViewRootForTest>().first().semanticsOwner.unmergedRootSemanticsNode

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun warningsListTheStandInsAndARowOpensItsDetail() {
        start("climaweather://warnings")
        // The expected row is the first warning of the view model's first list. Its region name
        // must not be null, or the !! throws.
        val first = (screen as WarningFragment).viewModel.uiState.value.warningList.first.first()
        assertTrue(shown().toString(), shown().containsAll(listOf("Filter: All", first.regionName!!, first.title, first.subtitle)))
        // The same warning is found in the API answer by id across every area's warnings. If no id
        // matches, first throws.
        val details = apiList("api/v2/warnings").flatMap { it.asJsonObject["areas"].asJsonArray }
            .flatMap { it.asJsonObject["warnings"].asJsonArray }.map { it.asJsonObject }.first { it["id"].asString == first.id }["details"].asString
        // Tapping on the unmerged root lets the title's own node be matched, rather than a merged
        // parent.
        assertTrue(tap(composeRoot(), first.title, null))
        runFor(60)
        assertTrue(screen is WarningOldDetailFragment)
        // The details only need to end a shown text, so text before them in the same string is
        // allowed.
        assertTrue(shown().toString(), shown().any { it.endsWith(details) })
        // the country's warnings, once the list has stored them, still list that warning
        start("climaweather://warnings/region/es")
        // This second start happens after the list has loaded, so the country's warnings are read
        // once the list has stored them.
        assertTrue(shown().toString(), shown().any { it.endsWith(details) })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theToolbarFilterKeepsTheChosenLevel() {
        start("climaweather://warnings")
        val warnings = (screen as WarningFragment).viewModel
        val level = warnings.uiState.value.warningList.first.first().severity
        // Severity 1 to 3 picks the level's name: 2 gives "Medium". Any other value throws
        // IndexOutOfBounds.
        val name = listOf("Low", "Medium", "High")[level - 1]
        screen!!.requireView().findViewById<View>(com.clima.weatherapp.R.id.base_toolbar_one_right_icon).performClick()
        runFor(40)
        val fm = (activity as FragmentActivity).supportFragmentManager
        // Exactly one filter sheet must exist, whether it was added to the activity or to a child
        // fragment.
        val sheet = (fm.fragments + fm.fragments.flatMap { it.childFragmentManager.fragments }).filterIsInstance<FilterWarningsBottomSheetDialog>().single()
        val sheetView = sheet.dialog!!.window!!.decorView
        shown(sheetView)
        assertTrue(views(sheetView).filterIsInstance<ViewRootForTest>().any { tap(it.semanticsOwner.unmergedRootSemanticsNode, name, null) })
        runFor(60)
        assertTrue(shown().toString(), "Filter: $name" in shown())
        val listed = warnings.uiState.value.warningList.first
        // Without isNotEmpty, an empty list would pass, because all is true on no elements.
        assertTrue(listed.isNotEmpty() && listed.all { it.severity == level })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRedWarningTodayOnHomeShowsItsDialogOnceNotAgainAfterARefresh() {
        // Toledo, the stand-in's city with a gale today: its red wind warning
        val red = apiList("api/v2/warnings").flatMap { it.asJsonObject["areas"].asJsonArray }.map { it.asJsonObject }
            .single { it["area_id"].asJsonObject["id"].asString == "45168" }["warnings"].asJsonArray.map { it.asJsonObject }
            .first { it["severity"].asInt == 3 }["details"].asString
        // Toledo becomes home's place: settings' fixed location, picked through search
        start("climaweather://settings/show/home_configuration")
        shown()
        assertTrue(nodes(screen!!.requireView()).any { tap(it, "Fixed location", null) })
        runFor(20)
        // A partial query is typed, and the result with the full name is picked.
        pickInSearch("Toled", "Toledo")
        runFor(20)
        start()
        val fm = (activity as FragmentActivity).supportFragmentManager
        // A function, not a value, so each call searches the fragment manager again, including
        // after the refresh.
        fun dialogs() = (fm.fragments + fm.fragments.flatMap { it.childFragmentManager.fragments }).filterIsInstance<RedWarningBottomSheetDialog>()
        // Arriving at home must show exactly one red-warning sheet.
        val sheet = dialogs().single()
        assertTrue(shown(sheet.dialog!!.window!!.decorView).toString(), red in shown(sheet.dialog!!.window!!.decorView))
        sheet.dismiss()
        // Lets the dismissal complete before the refresh, so the sheet seen later is not this one.
        runFor(20)
        // a refresh of home's page loads the place again, without the dialog
        val home = fm.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomeFragment>().single { it.isResumed }
        home.refreshCurrentPage()
        runFor(60)
        assertTrue(dialogs().isEmpty())
    }

    @Test
    fun tidesShowTheComingDaysAndTodaysTides() {
        // the app asks for the tides from the device's date, which differs from Madrid's for an hour around midnight
        val today = LocalDate.now()
        val tides = api("api/v2/tides/location/15030?start_date=$today&days=1")
        // Today's first tide point is the one checked.
        val tide = tides["data"].asJsonObject["tide_point"].asJsonArray[0].asJsonObject
        start("climaweather://tides/poi/15030")
        assertTrue(screen is TidesFragment)
        // English short weekday plus a two-digit day, upper-cased: a Tuesday the 5th gives "TUE
        // 05".
        val day = DateTimeFormatter.ofPattern("EEE dd", Locale.ENGLISH)
        val shown = texts(screen!!.requireView())
        // Today and the next two days must all show.
        assertTrue(shown.toString(), shown.containsAll((0L..2L).map { today.plusDays(it).format(day).uppercase() }))
        // today's first tide: its time and its height
        val time = OffsetDateTime.parse(tide["date"].asString).format(DateTimeFormatter.ofPattern("HH:mm"))
        // The German locale writes a decimal comma, and %+ always writes a sign: 1.5 gives "+1,50
        // m" and -0.234 gives "-0,23 m". The time keeps the offset written in the API's date
        // string.
        val height = String.format(Locale.GERMAN, "%+.2f m", tide["height"].asFloat)
        assertTrue(shown.toString(), shown.containsAll(listOf(time, height)))
        // the toolbar's title: the place's name
        assertTrue(shown.toString(), tides["poi"].asJsonObject["name"].asString in shown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun fluShowsTheWeekThenTheRegions() {
        val flu = api("api/v2/flu")
        val regions = flu.getAsJsonArray("regions").map { it.asJsonObject["community_name"].asString }
        start("climaweather://flu")
        assertTrue(screen is FluFragment)
        // past the list's header: the week, then the regions
        val list = nodes(screen!!.requireView()).last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!
        list(1)
        runFor(10)
        assertTrue(shown().toString(), "Week " + flu["week_number"].asString in shown())
        // Index 2 is past the week's row, where the regions begin.
        list(2)
        runFor(10)
        assertTrue(shown().toString(), regions[0] in shown())
    }

    @Test
    fun rainGraphTellsTheComingRain() {
        start("climaweather://pss/poi/28079")
        assertTrue(screen is PssRainGraphFragment)
        val shown = texts(screen!!.requireView())
        // Both the graph's heading and the "Dry" text must appear in the screen's texts.
        assertTrue(shown.toString(), shown.containsAll(listOf("Rain in the next hours", "Dry")))
    }

    /** The rain axis's top value sits level with the top of a bar of that value: 36 dp under the chart's top, 72 px on this 2x screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun rainAxisTopValueSitsLevelWithTheTopOfItsBar() {
        // the axis as the chart builds it: 12 sp text, the baseline 24 dp above the bottom, the bars' 16 + 20 dp above them; its values in red
        val density = Density(2f)
        // 24 px is 12 sp at density 2.
        val title = Paint().apply { textSize = 24f }
        // Paint(title) copies the title's settings. Only the colour changes, so the values' pixels
        // alone have a red channel.
        val values = Paint(title).apply { color = Color.RED }
        // Six values from 0 to 15 in steps of 3; 15 is the top value.
        val legend = PssChartLegend(PssLegendUnits.RAIN, listOf(0f, 3f, 6f, 9f, 12f, 15f), false)
        // The last argument is the width of "mm" in dp: measureText's pixels divided by 2.
        val axis = LegendLabelDrawer(density, legend, "mm", values, 24.dp, 36.dp, title, with(density) { title.measureText("mm").toDp() })
        // The bitmap is one pixel wider than "mm" and 600 px tall, taller than the axis needs.
        val bitmap = Bitmap.createBitmap(title.measureText("mm").toInt() + 1, 600, Bitmap.Config.ARGB_8888)
        CanvasDrawScope().draw(density, LayoutDirection.Ltr, Canvas(android.graphics.Canvas(bitmap)), Size(bitmap.width.toFloat(), 600f), axis)
        // Rows where any pixel has red above 0. The title's default black paint has none. The
        // first row whose next row is not red ends the first run of red rows, which is the top
        // value's baseline: 36 dp gives 72 px, within 2 px.
        val red = (0 until 600).filter { y -> (0 until bitmap.width).any { Color.red(bitmap.getPixel(it, y)) > 0 } }
        // the top value's last row: its baseline
        assertEquals("the top value's baseline, px", 72f, red.first { it + 1 !in red }.toFloat(), 2f)
    }
}
