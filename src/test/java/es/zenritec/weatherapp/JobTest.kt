package es.zenritec.weatherapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.weatherapp.presentation.adapter.BoxDisplayModelAdapter
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.weatherapi.WeatherApiServer
import java.net.URL
import java.time.Duration

/**
 * What the job tests share: each test starts the weather API stand-in and the app as the program joins itself
 * ([StartApp.startApp]), then reads what the user sees or what the stand-in answers.
 * All of them share the map tests' WebView shadow: a sandbox keeps the shadow class that it first made for a class.
 */
@Config(shadows = [MapJobsTest.MapPage::class])
abstract class JobTest {
    lateinit var server: WeatherApiServer
    lateinit var activity: Activity

    // what the app throws uncaught (Crashlytics' handler passes it on to the default one, which would end the VM)
    private val crashes = mutableListOf<Throwable>()

    @Before
    fun startServer() {
        // AppsFlyer's SDK builds its internals from Android code that this JVM host can't load: its own failures aren't the app's
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            if (generateSequence(e) { it.cause }.none { it.stackTrace.firstOrNull()?.className?.startsWith("com.appsflyer.internal") == true }) crashes += e
        }
        server = WeatherApiServer.start(0)
    }

    @After
    fun stopServer() {
        val crash = crashes.firstOrNull()
        StartApp.endActivities()
        server.stop()
        crash?.let { throw AssertionError("the app crashed", it) }
    }

    fun start(link: String = "", loops: Int = 150): Activity = StartApp.startApp(server, link, loops).also { activity = it }

    /** The screen on top of the selected tab. */
    val screen: Fragment?
        get() = (activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it.isResumed }
            ?.childFragmentManager?.fragments?.lastOrNull { it.isResumed }

    fun texts(view: View = activity.window.decorView): List<String> = StartApp.textsShown(view)

    /** The texts that [view] shows once drawn (Compose lays out lazy rows only on a draw). */
    fun shown(view: View = screen!!.requireView()): List<String> {
        view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        return texts(view)
    }

    /** The texts once the screen is drawn (a Compose list lays out then) and its animations have run to their values. */
    fun drawn(): List<String> {
        shown()
        runFor(20)
        return shown()
    }

    /** What the stand-in answers for [path], as the app would read it. */
    fun api(path: String): JsonObject =
        URL(server.baseUrl() + path).openStream().reader().use { JsonParser.parseReader(it).asJsonObject }

    /** What the stand-in answers for [path] when it answers a list. */
    fun apiList(path: String): JsonArray =
        URL(server.baseUrl() + path).openStream().reader().use { JsonParser.parseReader(it).asJsonArray }

    /** [v] and every view under it. */
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())

    /** The text view under [view] that shows [text]. */
    fun textView(view: View, text: String): TextView? = views(view).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /** Lets the app run on for [loops] steps of the main looper, as [StartApp.startApp] does. */
    fun runFor(loops: Int) = repeat(loops) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The device goes online (WorkManager runs network-bound work on a validated network). */
    fun online() {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /** Scrolls home's box list to the first box of type [T] and returns the list. */
    inline fun <reified T> homeBox(): RecyclerView {
        val list = screen!!.requireView().findViewById<RecyclerView>(R.id.rv_box)
        list.scrollToPosition((list.adapter as BoxDisplayModelAdapter).items.indexOfFirst { it is T })
        runFor(15)
        return list
    }

    /** Every Compose semantics node (unmerged) under [view]. */
    fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun SemanticsNode.shows(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.shows(text) }

    /** Types [prefix] into the open search and taps the first result whose name starts with [place]; returns that name. */
    fun pickInSearch(prefix: String, place: String): String {
        screen!!.requireView().findViewById<EditText>(R.id.search_edit_text).setText(prefix)
        runFor(40)
        val name = texts(screen!!.requireView()).first { it.startsWith(place) }
        assertTrue(nodes(screen!!.requireView()).any { tap(it, name, null) })
        return name
    }

    /** Taps the nearest clickable holder ([click] or the node's own) of the node under [node] that shows [text]. */
    fun tap(node: SemanticsNode, text: String, click: (() -> Boolean)?): Boolean {
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)?.action ?: click
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return onClick?.invoke() == true
        return node.children.any { tap(it, text, onClick) }
    }
}
