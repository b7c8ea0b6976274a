package es.zenritec.weatherapp

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.activity.ComponentActivity
import androidx.work.WorkManager
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.weatherapp.presentation.view.widget.WidgetConfigFourByOneActivity
import es.zenritec.widget.WidgetSmallLightCode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The home-screen widgets (J11), configured as the launcher places them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = [WidgetJobsTest.WidgetService::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class WidgetJobsTest : JobTest() {

    /**
     * Android's widget service is one for the device; Robolectric keeps the widgets of each context's
     * AppWidgetManager apart, so the providers' locale contexts reach the application's manager here.
     */
    @Implements(AppWidgetManager::class)
    class WidgetService : ShadowAppWidgetManager() {
        private val device get() = Shadow.extract<WidgetService>(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        private fun show(id: Int, views: RemoteViews) = super.updateAppWidget(id, views)
        private fun ids(provider: ComponentName) = super.getAppWidgetIds(provider)

        @Implementation
        override fun updateAppWidget(appWidgetId: Int, views: RemoteViews) = device.show(appWidgetId, views)

        @Implementation
        override fun getAppWidgetIds(provider: ComponentName): IntArray = device.ids(provider)
    }

    @Test
    fun j11_widgetConfigShowsThePlaceWhereTheUserIs() {
        start()
        // a widget that follows the user's place needs location all the time
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val id = 7
        shadowOf(AppWidgetManager.getInstance(activity.application))
            .bindAppWidgetId(id, ComponentName(activity, WidgetSmallLightCode::class.java))
        val config = StartApp.launch(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClassName(activity, WidgetConfigFourByOneActivity::class.java.name)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)) as ComponentActivity
        runFor(60)
        // the location tab names the place of the device's fix (Madrid)
        val shown = texts(config.window.decorView)
        assertTrue("$shown", "Madrid" in shown)
    }
}
