/*
 * Home-screen widget helpers: building update broadcasts, mapping alert severity to visuals, and
 * refreshing every weather widget provider. refreshWeatherWidgets asks AppWidgetManager for the
 * placed ids of seven provider classes and broadcasts an update to each provider that has any. It
 * then marks all seven provider components as enabled. Each provider lookup is isolated, so one
 * failure does not stop the others.
 */
package es.zenritec.weatherapp.presentation.view.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.graphics.drawable.toBitmap
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.getDrawableCompat
import es.zenritec.weatherapp.MediumWidgetCode
import es.zenritec.weatherapp.WidgetCode
import es.zenritec.weatherapp.presentation.widget.ClockWidget41Code
import es.zenritec.weatherapp.presentation.widget.ClockWidget51Code
import es.zenritec.weatherapp.presentation.widget.MiniWidgetCode
import es.zenritec.widget.WidgetMediumLightCode
import es.zenritec.widget.WidgetSmallLightCode

object WidgetHelper {
    /**
     * Sends an explicit broadcast to classType carrying the standard APPWIDGET_UPDATE action and
     * the id array, so that provider's update handling runs for just those ids.
     */
    fun sendWidgetUpdate(context: Context, ids: IntArray, classType: Class<*>) {
        Intent(context, classType).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        }.also { context.sendBroadcast(it) }
    }

    /**
     * Returns the background bitmap, text colour resource and icon resource. For example, severity
     * 2 gives the severity 2 dot bitmap, I_500 and icon_line_alert_dark. Severity 0 or 4 falls
     * through to a null bitmap, S_500 and the dark icon.
     */
    fun getAlertStyle(
        context: Context,
        severity: Int,
    ): Triple<Bitmap?, Int, Int> {
        val severityBg =
            when (severity) {
                1 -> context.getDrawableCompat(R.drawable.warning_dot_background_severity_1)
                2 -> context.getDrawableCompat(R.drawable.warning_dot_background_severity_2)
                3 -> context.getDrawableCompat(R.drawable.warning_dot_background_severity_3)
                else -> null
            }
        val alertText = if (severity == 1 || severity == 2) R.color.I_500 else R.color.S_500
        val alertIcon =
            if (severity == 3) R.drawable.icon_line_alert else R.drawable.icon_line_alert_dark
        // The safe call lets a missing background pass through as a null bitmap instead of failing
        // in toBitmap.
        return Triple(severityBg?.toBitmap(), alertText, alertIcon)
    }

    fun refreshWeatherWidgets(context: Context) {
        // Any exception from this lookup or broadcast is swallowed silently, and the method moves
        // on to the next provider.
        try {
            val widgetManager = AppWidgetManager.getInstance(context)
            val widgetId =
                widgetManager.getAppWidgetIds(ComponentName(context, WidgetSmallLightCode::class.java))
            // An empty array means no instances of this widget are placed, so no broadcast is
            // sent.
            if (widgetId.isNotEmpty()) {
                sendWidgetUpdate(context, widgetId, WidgetSmallLightCode::class.java)
            }
        } catch (e: Exception) {}

        try {
            val widgetManager = AppWidgetManager.getInstance(context)
            val widgetId =
                widgetManager.getAppWidgetIds(ComponentName(context, WidgetMediumLightCode::class.java))
            if (widgetId.isNotEmpty()) {
                sendWidgetUpdate(context, widgetId, WidgetMediumLightCode::class.java)
            }
        } catch (e: Exception) {}

        try {
            val widgetManager = AppWidgetManager.getInstance(context)
            val widgetId =
                widgetManager.getAppWidgetIds(ComponentName(context, MediumWidgetCode::class.java))
            if (widgetId.isNotEmpty()) {
                sendWidgetUpdate(context, widgetId, MediumWidgetCode::class.java)
            }
        } catch (e: Exception) {}

        try {
            val widgetManager = AppWidgetManager.getInstance(context)
            val widgetId =
                widgetManager.getAppWidgetIds(ComponentName(context, WidgetCode::class.java))
            if (widgetId.isNotEmpty()) {
                sendWidgetUpdate(context, widgetId, WidgetCode::class.java)
            }
        } catch (e: Exception) {}

        try {
            val widgetManager = AppWidgetManager.getInstance(context)
            val widgetId =
                widgetManager.getAppWidgetIds(ComponentName(context, MiniWidgetCode::class.java))
            if (widgetId.isNotEmpty()) {
                sendWidgetUpdate(context, widgetId, MiniWidgetCode::class.java)
            }
        } catch (e: Exception) {
        }

        try {
            val widgetManager = AppWidgetManager.getInstance(context)
            val medWidgetId =
                widgetManager.getAppWidgetIds(ComponentName(context, ClockWidget41Code::class.java))
            if (medWidgetId.isNotEmpty()) {
                sendWidgetUpdate(context, medWidgetId, ClockWidget41Code::class.java)
            }
        } catch (e: Exception) {
        }

        try {
            val widgetManager = AppWidgetManager.getInstance(context)
            val largeWidgetId =
                widgetManager.getAppWidgetIds(ComponentName(context, ClockWidget51Code::class.java))
            if (largeWidgetId.isNotEmpty()) {
                sendWidgetUpdate(context, largeWidgetId, ClockWidget51Code::class.java)
            }
        } catch (e: Exception) {
        }

        // These are the same seven provider classes updated above; each one is set to enabled
        // whether or not it has placed instances.
        val classTypes =
            listOf(WidgetSmallLightCode::class.java,
                WidgetMediumLightCode::class.java,
                MediumWidgetCode::class.java,
                WidgetCode::class.java,
                MiniWidgetCode::class.java,
                ClockWidget41Code::class.java,
                ClockWidget51Code::class.java)
        // From API 33 the settings for all components are applied in one batch call, and older
        // versions fall back to one call per component. DONT_KILL_APP stops the state change from
        // killing the running app process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.setComponentEnabledSettings(
                classTypes.map {
                    PackageManager.ComponentEnabledSetting(
                        ComponentName(context, it),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
            )
        } else {
            classTypes.forEach {
                context.packageManager.setComponentEnabledSetting(
                    ComponentName(context, it),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }

    }

}
