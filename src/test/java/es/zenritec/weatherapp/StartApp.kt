package es.zenritec.weatherapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import org.junit.Test
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runner.notification.RunNotifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.android.controller.ActivityController
import stubs.weatherapi.WeatherApiServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command: plays Android's part and no more. It starts the weather API stand-in, points the
 * app's endpoint preferences at it, gives a location fix, launches the manifest's launcher activity (with a VIEW
 * intent when `-Dstart.link=climaweather://...` is given), follows the activities that the app starts while the
 * main looper runs, then saves a PNG of the screen under target/ and prints the texts shown.
 */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {

    /** Runs the start under Robolectric once the start path is in the build; until then says what keeps it out. */
    class Runner(private val testClass: Class<*>) : org.junit.runner.Runner() {
        private val missing = listOf(APPLICATION, LAUNCHER).filterNot(::inBuild)
        private val robolectric = if (missing.isEmpty()) RobolectricTestRunner(testClass) else null
        override fun getDescription(): Description = robolectric?.description ?: Description.createSuiteDescription(testClass)
        override fun run(notifier: RunNotifier) {
            robolectric?.run(notifier)
                ?: println("START: cannot start yet: ${missing.joinToString()} not in the build (see build/excluded.txt)")
        }
    }

    @Test
    fun start() {
        val server = WeatherApiServer.start(0)
        try {
            val activity = startApp(server, System.getProperty("start.link").orEmpty())
            val png = File("target/start-screen.png")
            saveScreen(activity, png)
            println("START: ${activity.javaClass.name} on screen, saved to $png")
            textsShown(activity.window.decorView).forEach { println("START: text: $it") }
        } finally {
            server.stop()
        }
    }

    companion object {
        const val APPLICATION = "es.zenritec.weatherapp.ElTiempoApplication"
        const val LAUNCHER = "es.zenritec.weatherapp.presentation.view.splash.SplashActivity"

        /**
         * Android's part of a start: the endpoints point at [server], location permissions and a fix in Madrid, then
         * the launcher activity (or a VIEW intent for [link]) and each activity that the app starts in turn while
         * the main looper runs. Returns the activity on screen at the end.
         */
        fun startApp(server: WeatherApiServer, link: String = "", loops: Int = 150): Activity {
            // the endpoints are read when the application builds its API clients: they are stored first, as the
            // debug menu leaves them on a device
            storePreferences(mapOf("APP_ENDPOINT" to server.baseUrl(), "NEW_APP_ENDPOINT" to server.baseUrl()))
            val app = RuntimeEnvironment.getApplication()
            // Android names the app's process after its package (WorkManager runs work only in that process)
            app.applicationInfo.processName = app.packageName
            // the library init providers of the merged manifest, which Robolectric does not run
            FirebaseApp.initializeApp(app)
            FacebookSdk.sdkInitialize(app)
            shadowOf(app).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS,
            )
            giveLocation(app, 40.4168, -3.7038)
            // animations off, as in a device's developer options: Compose reads this scale, and the loading
            // shimmers' infinite transitions would otherwise keep the main looper busy for ever
            Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            // spinners select as Android's do (Robolectric's own shadow hands setSelection(-1) to onItemSelected)
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            val intent = if (link.isBlank()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            else Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.setClassName(app, LAUNCHER)
            var activity = launch(intent)
            repeat(loops) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                shadowOf(app).nextStartedActivity?.let { next ->
                    if (next.component != null) activity = launch(next)
                }
            }
            return activity
        }

        fun launch(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).also { launched += it }.setup().get()
        }

        // the activities launched in this test, oldest first
        private val launched = mutableListOf<ActivityController<out Activity>>()

        /**
         * Ends the activities launched in a test and lets the main looper run their last work. Compose's UI
         * dispatcher is static: work that it has posted when Robolectric clears the main looper between tests is
         * dropped, and the dispatcher, which still counts it as posted, runs nothing more in the next tests of that
         * JVM (their screens no longer recompose).
         */
        fun endActivities() {
            launched.asReversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
            launched.clear()
            repeat(5) { runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        }

        fun inBuild(name: String) = runCatching { Class.forName(name, false, StartApp::class.java.classLoader) }.isSuccess

        /** Writes the app's preferences file before the application exists (the application is created lazily). */
        fun storePreferences(values: Map<String, String>) {
            val dir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.clima.weatherapp-dataDir").toFile()
            val entries = values.entries.joinToString("\n") { (k, v) ->
                "<string name=\"$k\">${v.replace("&", "&amp;").replace("<", "&lt;")}</string>"
            }
            File(dir, "shared_prefs").apply { mkdirs() }.resolve("ElTiempoPreferencesHelper.xml")
                .writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n$entries\n</map>\n")
        }

        fun giveLocation(app: Application, latitude: Double, longitude: Double) {
            val manager = app.getSystemService(LocationManager::class.java)
            val shadow = shadowOf(manager)
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                shadow.setProviderEnabled(provider, true)
                shadow.simulateLocation(Location(provider).apply {
                    this.latitude = latitude
                    this.longitude = longitude
                    accuracy = 10f
                    time = System.currentTimeMillis()
                })
            }
        }

        fun saveScreen(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /** The texts of visible TextViews and of Compose text nodes, in screen order. */
        fun textsShown(view: View): List<String> {
            if (view.visibility != View.VISIBLE) return emptyList()
            val texts = mutableListOf<String>()
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewRootForTest) composeTexts(view.semanticsOwner.unmergedRootSemanticsNode, texts)
            if (view is ViewGroup) for (i in 0 until view.childCount) texts += textsShown(view.getChildAt(i))
            return texts
        }

        private fun composeTexts(node: SemanticsNode, into: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) into += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) into += it.text }
            node.children.forEach { composeTexts(it, into) }
        }
    }
}
