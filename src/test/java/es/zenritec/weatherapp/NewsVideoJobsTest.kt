/*
 * Drives three user journeys on a fixed 360x760dp screen: sorting beaches through the sort bottom
 * sheet, listing a news category, and opening a home news item in the web view. Each test first
 * reads the expected data from the test server, through api, apiList or a direct read of
 * server.baseUrl. It then opens the app with start and checks what the screen shows. The private
 * tap walks classic views and Compose roots alike. until polls a condition while the main loop
 * runs, because server answers arrive on other threads.
 */
package es.zenritec.weatherapp

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.view.feature.sortdialog.SortBottomSheetDialog
import es.zenritec.editorialcontent.presentation.view.EditorialContentFragment
import es.zenritec.webview.presentation.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/** The news and dialog jobs (news and the home's news box, the sort dialog), each from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewsVideoJobsTest : JobTest() {

    /** Taps the view or Compose node showing [text] (its nearest clickable holder) under [view]. */
    private fun tap(view: View, text: String): Boolean = when {
        // A matching TextView clicks its parent, not itself, so the row or button holding the
        // label gets the click; the cast requires that parent to be a View.
        view is TextView && view.text.toString() == text -> (view.parent as View).performClick()
        // A Compose host is searched through its unmerged semantics tree by the inherited node
        // tap, so text inside merged nodes is still found.
        view is ViewRootForTest -> tap(view.semanticsOwner.unmergedRootSemanticsNode, text, null)
        // any stops at the first child subtree that taps, so only the first match in depth-first
        // order is clicked.
        view is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }.also { if (it) runFor(80) }


    /** Lets the app run until [done] holds (the stand-in's answers come on other threads), at most [loops] steps. */
    private fun until(loops: Int = 300, done: () -> Boolean): Boolean {
        // The condition is checked before each round of runFor(20); with the default 300 that is
        // 15 rounds and one last check after them. A value under 20 runs no rounds and checks only
        // once.
        repeat(loops / 20) { if (done()) return true; runFor(20) }
        // Returns the last check's result instead of failing, so callers still make their own
        // assertion afterwards.
        return done()
    }

    /**
     * Lists the given fragments and then, recursively, all their child fragments, so a dialog
     * shown from a nested fragment manager is still found.
     */
    private fun fragments(f: List<Fragment>): List<Fragment> = f + f.flatMap { fragments(it.childFragmentManager.fragments) }

    @Test
    fun sortDialogChoiceReordersTheBeaches() {
        // The expected order is the beach names in the order the API returns them for
        // large_to_small.
        val names = api("api/v2/beaches?ordering=large_to_small&limit=all").getAsJsonArray("beaches")
            .map { it.asJsonObject.getAsJsonObject("beach")["name"].asString }
        start("climaweather://beaches")
        // Both taps must succeed, first the list switch and then the sort button; && skips the
        // second tap when the first finds nothing.
        assertTrue(tap(screen!!.requireView(), "List") && tap(screen!!.requireView(), "Sort"))
        // single fails when there is no sort dialog or more than one.
        val dialog = fragments((activity as FragmentActivity).supportFragmentManager.fragments)
            .filterIsInstance<SortBottomSheetDialog>().single()
        // The dialog has its own window, so the search starts from that window's decor view rather
        // than the screen's.
        assertTrue(tap(dialog.dialog!!.window!!.decorView, "Sort large to small"))
        // Texts that are not beach names are skipped, so the wait ends once the first beach name
        // on screen is the API's first.
        until { texts(screen!!.requireView()).firstOrNull { it in names } == names[0] }
        assertEquals(names[0], texts(screen!!.requireView()).first { it in names })
    }

    @Test
    fun newsCategoryShowsTheStandInsArticles() {
        // The category list is read straight over HTTP and parsed as a bare JSON array, not
        // through api, and its first entry is the one checked.
        val category = URL(server.baseUrl() + "api/v2/contents/categories").openStream().reader()
            .use { JsonParser.parseReader(it).asJsonArray }[0].asJsonObject
        // These are that category's titles, fetched with a limit of 10.
        val titles = api("api/v2/contents?limit=10&category=" + category["id"].asString).getAsJsonArray("items")
            .map { it.asJsonObject["title"].asString }
        start("climaweather://content")
        assertTrue(screen is EditorialContentFragment)
        val shown = shown(screen!!.requireView())
        // Only the category name and the first two titles are required; the failure message prints
        // everything shown.
        assertTrue(shown.toString(), category["name"].asString in shown && shown.containsAll(titles.take(2)))
    }

    @Test
    fun homeNewsItemOpensItsArticle() {
        // The first item of the latest contents is expected in the home news box.
        val news = apiList("api/v2/contents/latest")[0].asJsonObject
        start()
        val box = homeBox<BoxDisplayModel.News>()
        // The box fills asynchronously, so the title is polled for before the tap.
        until { news["title"].asString in shown(box) }
        assertTrue(shown(box).toString(), tap(box, news["title"].asString))
        assertTrue(screen.toString(), screen is WebViewFragment)
        val web = views(screen!!.requireView()).filterIsInstance<WebView>().single()
        // Robolectric's WebView shadow records the last URL loaded, which must equal the article's
        // link field exactly.
        assertEquals(news["link"].asString, shadowOf(web).lastLoadedUrl)
    }
}
