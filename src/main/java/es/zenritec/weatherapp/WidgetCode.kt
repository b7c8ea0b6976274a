/*
 * Runs the app's home-screen weather widgets: it reacts to widget broadcasts, loads each widget's
 * saved config and weather data through the injected presenter, and renders a RemoteViews layout
 * for it. Update broadcasts pass through onReceive, which records whether the broadcast is a
 * manual refresh, and then through onUpdate. A manual refresh hands the ids to the presenter's
 * work manager. Otherwise each id goes to scheduleUpdate, which renders either a full weather
 * layout (updateWarningsWidget) or an error layout (updateWidget). Both renderers attach click
 * PendingIntents whose request codes are the widget id plus a fixed offset per target. Subclasses
 * pick the layout and config screen by their runtime type.
 */
package es.zenritec.weatherapp

import android.appwidget.AppWidgetProvider

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.presentation.extensions.localeConfiguration
import es.zenritec.core.presentation.extensions.updateContextLocale
import es.zenritec.coretemp.presentation.extensions.loadBitmapForWidget
import es.zenritec.coretemp.presentation.extensions.loadDrawableForWidgets
import es.zenritec.coretemp.presentation.extensions.setWidgetBackground
import es.zenritec.coretemp.presentation.helpers.GlideRequestManagerProvider
import es.zenritec.weatherapp.presentation.model.WidgetConfigDisplayModel
import es.zenritec.weatherapp.presentation.model.WidgetDisplayModel
import es.zenritec.weatherapp.presentation.view.splash.SplashActivity
import es.zenritec.weatherapp.presentation.view.widget.Widget41ClockConfigActivity
import es.zenritec.weatherapp.presentation.view.widget.Widget51ClockConfigActivity
import es.zenritec.weatherapp.presentation.view.widget.WidgetConfigFiveByOneActivity
import es.zenritec.weatherapp.presentation.view.widget.WidgetConfigFiveByTwoActivity
import es.zenritec.weatherapp.presentation.view.widget.WidgetConfigFourByOneActivity
import es.zenritec.weatherapp.presentation.view.widget.WidgetConfigFourByTwoActivity
import es.zenritec.weatherapp.presentation.view.widget.WidgetHelper
import es.zenritec.weatherapp.presentation.view.widget.WidgetV3MiniConfigActivity
import es.zenritec.weatherapp.presentation.widget.ClockWidget41Code
import es.zenritec.weatherapp.presentation.widget.ClockWidget51Code
import es.zenritec.weatherapp.presentation.widget.MiniWidgetCode
import es.zenritec.widget.WidgetMediumLightCode
import es.zenritec.widget.WidgetPresenter
import es.zenritec.widget.WidgetSmallLightCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * Base provider for every widget size. Several branches test `this` against subclasses, so one
 * class serves all variants, and any type not matched falls back to the 5x2 layout and config
 * screen.
 */
@AndroidEntryPoint(AppWidgetProvider::class)
open class WidgetCode : Hilt_WidgetCode() {
    /**
     * Injected by Hilt. The injection happens in the generated base class's onReceive, so this
     * field is usable only after the super.onReceive call in onReceive.
     */
    @Inject
    lateinit var widgetPresenter: WidgetPresenter

    /**
     * Dispatcher for the scope that walks the ids in onUpdate. The per-widget rendering itself
     * switches to Dispatchers.IO inside scheduleUpdate.
     */
    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    /**
     * Source of the Glide request manager used to load weather icons into RemoteViews bitmaps.
     */
    private val requestManagerProvider = GlideRequestManagerProvider

    /**
     * Set from the "widgetForceUpdate" extra on every broadcast in onReceive, then read by
     * onUpdate during the same dispatch.
     */
    private var forceUpdate = false

    /**
     * Entry point for ACTION_APPWIDGET_UPDATE. It chooses between queuing forced work and
     * rendering directly, based on the flag that onReceive set just before.
     */
    override fun onUpdate(contextParam: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Timber.tag("Widget").d("onUpdate")
        // Builds a context whose locale comes from the R.string.locale resource. This context is
        // passed down to the renderers so getString calls in the layouts use that locale. Only the
        // first element of the returned pair is kept.
        val localeContext = contextParam.updateContextLocale(
            contextParam.localeConfiguration(contextParam.getString(R.string.locale))
        ).first
        super.onUpdate(localeContext, appWidgetManager, appWidgetIds)

        // Manual refresh from the widget's refresh button: each id is handed to the work manager
        // instead of being rendered here.
        if (forceUpdate) {
            Timber.tag("Widget").d("onDemandRefresh")
            appWidgetIds.forEach {
                widgetPresenter.widgetWorkManager.scheduleForceUpdate(it)
            }
        } else {
            // A new scope is created per call and not kept, so these renders are not tied to the
            // provider's lifetime and are not cancelled when onUpdate returns.
            CoroutineScope(dispatcher).launch {
                appWidgetIds.forEach {
                    scheduleUpdate(localeContext, it)
                }
            }

        }
    }

    /**
     * Runs before onUpdate and the other callbacks for every broadcast, which is why the flag must
     * be captured here, ahead of the super call that dispatches to them.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent or missing extra both yield false, so any update that does not come
        // from forceUpdatePendingIntent renders directly.
        forceUpdate = intent?.getBooleanExtra("widgetForceUpdate", false) ?: false
        context?.localeConfiguration(context.getString(R.string.locale))
        // Triggers Hilt injection in the generated base and then the standard dispatch to
        // onUpdate, onDeleted and the other callbacks.
        super.onReceive(context, intent)
    }

    /**
     * Removes the presenter's stored state for each deleted widget id, one IO coroutine per id.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Null context or ids make this a no-op after the framework callback.
        if (context == null || appWidgetIds == null) { return }
        appWidgetIds.forEach {
            // Each deleteAction runs in its own coroutine, so a failure or delay for one id does
            // not stop the others.
            CoroutineScope(Dispatchers.IO).launch {
                CoroutineScope(Dispatchers.IO).launch {
                    widgetPresenter.deleteAction(it)
                }
            }
        }
    }

    /**
     * Resizing hook. For the 4-wide and 5-wide light widgets it switches the stored width variant
     * when the new minimum width crosses 320 dp, then re-renders.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        if (context == null) { return }
        val localeContext = context.updateContextLocale(
            context.localeConfiguration(context.getString(R.string.locale))
        ).first
        super.onAppWidgetOptionsChanged(localeContext, appWidgetManager, appWidgetId, newOptions)
        // The id is checked against DEFAULT_ID only after the framework callback has run.
        if (appWidgetId == DEFAULT_ID) { return }

        // Options without a min width give 0, which can only trigger the shrink path (width 5 with
        // 0 < 320).
        val minWidth = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) ?: 0
        // Only these two subclasses resize between variants; every other widget type ignores
        // option changes.
        if (this is WidgetMediumLightCode || this is WidgetSmallLightCode) {
            CoroutineScope(Dispatchers.IO).launch {
                // With no stored config for the id, the coroutine ends without touching the
                // widget.
                val configData = widgetPresenter.getWidgetConfig(appWidgetId) ?: return@launch
                // Example: a config with width 4 resized to minWidth 340 gives 340 >= 320, so the
                // status becomes 5 and the widget is rendered again. At minWidth 300 nothing
                // happens.
                if (configData.width == 4) {
                    if (minWidth >= 320) {
                        widgetPresenter.widgetDataDao.updateStatus(appWidgetId, 5)
                        scheduleUpdate(localeContext, appWidgetId)
                    }
                } else if (configData.width == 5) {
                    // Example: a config with width 5 shrunk to minWidth 300 gives 300 < 320, so
                    // the status becomes 4 and the widget is re-rendered. At 320 or more it stays
                    // as it is.
                    if (minWidth < 320) {
                        widgetPresenter.widgetDataDao.updateStatus(appWidgetId, 4)
                        scheduleUpdate(localeContext, appWidgetId)
                    }
                }
            }
        }
    }

    /**
     * After a backup restore, all pending widget work is cancelled whenever new ids are supplied.
     * No new work is scheduled here.
     */
    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        if (newWidgetIds != null) {
            widgetPresenter.widgetWorkManager.cancelAll()
        }
    }

    /**
     * Loads config and weather data for one widget on IO and picks the renderer. Full data gives
     * the weather layout, config without data gives an error layout, and no result at all gives
     * the default error layout.
     */
    private fun scheduleUpdate(
        context: Context,
        appWidgetId: Int,
    ) {
        Timber.tag("Widget").d("updateAction $appWidgetId")
        // Ids equal to DEFAULT_ID (0) are never rendered.
        if (appWidgetId == DEFAULT_ID) return
        CoroutineScope(Dispatchers.IO).launch {
            Timber.tag("Widget").d("getWidgetData $appWidgetId")
            // From Android 12 (S), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is added there. FLAG_UPDATE_CURRENT replaces the extras of an existing
            // PendingIntent on every render.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Mini and both clock widgets ask the presenter for data with showLocation false;
            // every other type passes true.
            val showLocation = this@WidgetCode !is MiniWidgetCode &&
                this@WidgetCode !is ClockWidget41Code &&
                this@WidgetCode !is ClockWidget51Code
            // Returns null when nothing is available for the id; otherwise a pair of config and
            // nullable weather data, unpacked below.
            val widgetInfo = widgetPresenter.getWidgetData(appWidgetId, showLocation)
            if (widgetInfo != null) {
                try {
                    val (widgetConfig, widgetData) = widgetInfo
                    if (widgetData != null) {
                        Timber.tag("Widget").d("weatherData valid $appWidgetId")
                        // Weather data is present, so the full layout is drawn with every click
                        // target.
                        updateWarningsWidget(context, widgetConfig, widgetData, flag)
                    } else {
                        // A config without weather data leads to the error screen, chosen by the
                        // config's height and location settings.
                        updateWidget(context, appWidgetId, widgetConfig, flag)
                    }
                } catch (e: Exception) {
                    // An exception from either renderer is logged and recorded, and the widget
                    // keeps whatever it last showed.
                    Timber.tag("Widget").d("weatherData error $appWidgetId")
                    Firebase.crashlytics.recordException(e)
                }
            } else {
                // No config at all, so updateWidget falls back to the 4x1 connection-error layout.
                updateWidget(context, appWidgetId, null, flag)
            }
        }
    }

    /**
     * Renders an error state. The layout family comes from the config height (1 gives the widget41
     * layouts, otherwise widget42). A geolocated widget then reports a missing permission first,
     * GPS off second, and otherwise a connection error.
     */
    private fun updateWidget(
        context: Context,
        appWidgetId: Int,
        widgetConfig: WidgetConfigDisplayModel?,
        flags: Int
    ) {
        // Read once per render, so the error shown reflects the permission state at that moment.
        val hasLocationPermission = widgetPresenter.locationProvider.hasLocationPermission()
        // Any failure reading the GPS provider is recorded and counted as GPS disabled, which
        // leads to the GPS error layout when permission is granted.
        val gpsActive = try {
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            false
        }
        // Example: a geolocated config with height 2, permission granted and GPS off gives
        // widget42_gps_disabled_error. The same config with no permission gives
        // widget42_permission_error, whatever the GPS state.
        val remoteView = if (widgetConfig != null) {
            if (widgetConfig.height == 1) {
                if (widgetConfig.isGeoLocated) {
                    when {
                        !hasLocationPermission -> {
                            RemoteViews(context.packageName, R.layout.widget41_permission_error)
                        }

                        !gpsActive -> {
                            RemoteViews(context.packageName, R.layout.widget41_gps_disabled_error)
                        }

                        else -> RemoteViews(context.packageName, R.layout.widget41_connection_error)
                    }
                } else {
                    RemoteViews(context.packageName, R.layout.widget41_connection_error)
                }
            } else {
                if (widgetConfig.isGeoLocated) {
                    when {
                        !hasLocationPermission -> {
                            RemoteViews(context.packageName, R.layout.widget42_permission_error)
                        }

                        !gpsActive -> {
                            RemoteViews(context.packageName, R.layout.widget42_gps_disabled_error)
                        }

                        else -> RemoteViews(context.packageName, R.layout.widget42_connection_error)
                    }
                } else {
                    RemoteViews(context.packageName, R.layout.widget42_connection_error)
                }
            }
        } else {
            // With no config the height is unknown, so the 4x1 connection-error layout is used.
            RemoteViews(context.packageName, R.layout.widget41_connection_error)
        }
        // The config and refresh buttons are bound the same way as in the full layout, so they
        // keep working from the error screen.
        remoteView.setOnClickPendingIntent(R.id.widgetConfig, configPendingIntent(context, appWidgetId, flags))
        remoteView.setOnClickPendingIntent(R.id.widgetForceUpdate, forceUpdatePendingIntent(context, appWidgetId, flags))
        // Button target that opens the system app-details settings page, from which the user can
        // grant the location permission.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:com.clima.weatherapp")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Offset +4 keeps this request code apart from the widget's other PendingIntents (id, +1,
        // +2, +3). Its settings action also differs from the SplashActivity intents of
        // neighbouring widgets that share the same number.
        val reqCode = appWidgetId + 4
        val pendingIntent = PendingIntent.getActivity(context, reqCode, intent, flags)
        remoteView.setOnClickPendingIntent(R.id.widget_error_go_settings, pendingIntent)
        // Error screens always use the fixed background colours and pass true for the last
        // argument, whatever the config says.
        remoteView.setWidgetBackground(
            context,
            R.color.bg_100_d_top,
            R.color.bg_100_d_bottom,
            true
        )
        // Failures pushing the views to the launcher are recorded rather than thrown, so the
        // caller's coroutine finishes normally.
        try {
            val widgetManager = AppWidgetManager.getInstance(context)
            widgetManager.updateAppWidget(appWidgetId, remoteView)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Updates all resources. (UI, Text, etc.)
     */
    @SuppressLint("CheckResult")
    private fun updateWarningsWidget(
        context: Context,
        widgetConfigData: WidgetConfigDisplayModel,
        widgetData: WidgetDisplayModel,
        flags: Int
    ) {
        // Tapping the widget body opens SplashActivity with the location's poiId in the
        // "widgetLocationCode" extra. SINGLE_TOP reuses an existing top instance.
        val lastGeocodeIntent = Intent(context, SplashActivity::class.java)
        lastGeocodeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        lastGeocodeIntent.action = Intent.ACTION_VIEW
        lastGeocodeIntent.addCategory(Intent.CATEGORY_DEFAULT)
        lastGeocodeIntent.putExtra(
            "widgetLocationCode",
            widgetData.poiId
        )
        // The bare widget id is also used by configPendingIntent, but that intent targets another
        // activity with its own action, so the two stay separate PendingIntents.
        val reqCode = widgetConfigData.widgetId
        val openWidgetPendingIntent =
            PendingIntent.getActivity(context, reqCode, lastGeocodeIntent, flags)

        // Both helpers are shared with updateWidget, so the error and full layouts bind identical
        // config and refresh targets.
        val configPendingIntent = configPendingIntent(context, widgetConfigData.widgetId, flags)
        val forceUpdatePendingIntent = forceUpdatePendingIntent(context, widgetConfigData.widgetId, flags)
        // Maps
        val mapsGeocodeIntent = Intent(context, SplashActivity::class.java)
        // The maps target passes a "uri" extra, which SplashActivity receives along with
        // "widgetClick" set to true.
        mapsGeocodeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        mapsGeocodeIntent.action = Intent.ACTION_VIEW
        mapsGeocodeIntent.putExtra(
            "uri",
            "climaweather://maps"
        )
        mapsGeocodeIntent.putExtra(
            "widgetClick",
            true
        )
        // Offset +3. Maps and warnings both open SplashActivity with ACTION_VIEW. The request code
        // separates them within a widget, and the warnings intent's category keeps it apart from
        // the maps intent of the widget whose id is one lower (same request code).
        val mapsPendingIntent = PendingIntent.getActivity(
            context,
            widgetConfigData.widgetId + 3,
            mapsGeocodeIntent,
            flags
        )
        // Warnings
        val warningData = widgetData.warning
        // The warnings deep link always starts from the current region id. Date and severity
        // segments are then appended depending on the warning data.
        val warningsBaseUri = "climaweather://newwarnings/region/${widgetData.current.regionId}"
        // Example with region 12: a date and exactly one warning type give .../region/12/date/<iso
        // date>/severity/<severity>. A date with 0 or 2+ types gives .../region/12/date/<iso
        // date>. No date gives .../region/12/severity/<severity>.
        val warningsUri = if (warningData.warningDate.isNotNull() && warningData.warningsTypeCount == 1) {
            "$warningsBaseUri/date/${DateHelper.formatIsoOffset(warningData.warningDate!!)}" +
                "/severity/${warningData.warningSeverity}"
        } else if (warningData.warningDate.isNotNull() && warningData.warningsTypeCount != 1) {
            "$warningsBaseUri/date/${DateHelper.formatIsoOffset(warningData.warningDate!!)}"
        } else {
            "$warningsBaseUri/severity/${warningData.warningSeverity}"
        }
        val warningsGeocodeIntent = Intent(context, SplashActivity::class.java)
        warningsGeocodeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        warningsGeocodeIntent.action = Intent.ACTION_VIEW
        warningsGeocodeIntent.addCategory(Intent.CATEGORY_ALTERNATIVE)
        warningsGeocodeIntent.putExtra(
            "uri",
            warningsUri
        )
        warningsGeocodeIntent.putExtra(
            "widgetClick",
            true
        )
        // Offset +2 for the warnings target. The maps target uses +3 and the refresh broadcast
        // uses +1.
        val warningsPendingIntent = PendingIntent.getActivity(
            context,
            widgetConfigData.widgetId + 2,
            warningsGeocodeIntent,
            flags
        )

        // The first matching subclass decides the layout. Types not listed fall through to
        // widget52. The same mapping appears in configPendingIntent and must be kept in step with
        // it.
        var widgetLayout = when (this) {
            is WidgetMediumLightCode -> R.layout.widget42
            is WidgetSmallLightCode -> R.layout.widget41
            is MediumWidgetCode -> R.layout.widget51
            is ClockWidget41Code -> R.layout.widget_clock_41
            is ClockWidget51Code -> R.layout.widget_clock_51
            is MiniWidgetCode -> R.layout.widget_mini_22
            else -> R.layout.widget52
        }

        // Every view id set below must exist in the chosen layout or be ignored by it, because one
        // code path fills all sizes.
        val remoteView = RemoteViews(context.packageName, widgetLayout)

        // Click targets are bound before any data is set, so a failure in the try block below
        // still leaves the widget clickable.
        remoteView.setOnClickPendingIntent(R.id.widget_container, openWidgetPendingIntent)
        remoteView.setOnClickPendingIntent(R.id.widgetConfig, configPendingIntent)
        remoteView.setOnClickPendingIntent(R.id.widgetForceUpdate, forceUpdatePendingIntent)
        remoteView.setOnClickPendingIntent(R.id.maps_container, mapsPendingIntent)
        remoteView.setOnClickPendingIntent(R.id.warnings_container, warningsPendingIntent)

        // The application context is used so the request manager is not tied to a short-lived
        // context.
        val requestManager = requestManagerProvider.getRequestManager(context.applicationContext)
        // Any exception in this block stops the remaining setters, but the update call after it
        // still pushes the partly filled view.
        try {
            // The alert icon and the warnings container start hidden on every render. The warning
            // counter further down is still filled.
            remoteView.setViewVisibility(R.id.image_view_widget_alert_icon, View.GONE)
            remoteView.setViewVisibility(R.id.warnings_container, View.GONE)
            remoteView.setTextViewText(
                R.id.text_view_current,
                context.getString(R.string.now)
            )
            remoteView.setTextViewText(
                R.id.text_view_now_today_title,
                context.getString(R.string.today)
            )
            remoteView.setTextViewText(
                R.id.text_view_now_sens_title,
                context.getString(R.string.forecast_detail_feels_like_short)
            )
            remoteView.setTextViewText(
                R.id.text_view_weather_warnings_title,
                context.getString(R.string.widget_alerts)
            )
            remoteView.setTextViewText(
                R.id.text_view_map_title,
                context.getString(R.string.widget_maps)
            )

            // Both date labels use the time of rendering, not the forecast time, so they change
            // only when the widget is rendered again.
            remoteView.setTextViewText(
                R.id.text_view_date,
                DateHelper.formatFullDayDate(ZonedDateTime.now())
            )

            remoteView.setTextViewText(
                R.id.text_view_short_date,
                DateHelper.formatShortDayDate(ZonedDateTime.now())
            )

            // region Now Setup
            if (widgetConfigData.isTodayView) {
                // Today view: the now containers are hidden and the today containers shown.
                remoteView.setViewVisibility(R.id.now_container, View.GONE)
                remoteView.setViewVisibility(R.id.now_info_container, View.GONE)
                remoteView.setViewVisibility(R.id.now_top_container, View.GONE)
                remoteView.setViewVisibility(R.id.today_container, View.VISIBLE)
                remoteView.setViewVisibility(R.id.today_top_container, View.VISIBLE)
            } else {
                // Now view: the opposite visibility of the branch above. Both branches set all
                // five containers, so switching modes never leaves both visible.
                remoteView.setViewVisibility(R.id.now_container, View.VISIBLE)
                remoteView.setViewVisibility(R.id.now_info_container, View.VISIBLE)
                remoteView.setViewVisibility(R.id.now_top_container, View.VISIBLE)
                remoteView.setViewVisibility(R.id.today_container, View.GONE)
                remoteView.setViewVisibility(R.id.today_top_container, View.GONE)
                // The 2-high layouts hide the alert icon again in now mode.
                if (widgetConfigData.height == 2) {
                    remoteView.setViewVisibility(R.id.image_view_widget_alert_icon, View.GONE)
                }
            }

            // The clock view's visibility follows the config on every render, so turning the clock
            // off takes effect at the next update.
            if (widgetConfigData.isClockEnabled) {
                remoteView.setViewVisibility(R.id.widget_clock, View.VISIBLE)
            } else {
                remoteView.setViewVisibility(R.id.widget_clock, View.GONE)
            }

            // Gradient colours come from the current conditions. The transparency setting is
            // passed as the last argument.
            remoteView.setWidgetBackground(
                context,
                widgetData.current.topColor,
                widgetData.current.bottomColor,
                widgetConfigData.isBackgroundTypeTransparent
            )

            // The current temperature goes into three views because the now, today and compact
            // layouts each have their own copy.
            remoteView.setTextViewText(R.id.text_view_widget_poi_name, widgetData.current.poiName)
            remoteView.setTextViewText(R.id.text_view_current_temp, widgetData.current.temperature)
            remoteView.setTextViewText(R.id.text_view_now_temp, widgetData.current.temperature)
            remoteView.setTextViewText(R.id.text_view_today_now_temp, widgetData.current.temperature)
            remoteView.setTextViewText(R.id.text_view_meteo_sens, widgetData.current.feelsLikeTitle)
            remoteView.setTextViewText(
                R.id.text_view_min_max_value,
                "${widgetData.current.minTemperature}/${widgetData.current.maxTemperature}"
            )

            // The feels-like value is shown only when its text differs from the temperature text.
            // Example: temperature "21°" and feels like "21°" give null, so the section is hidden.
            val sensation =
                widgetData.current.feelsLike.takeIf { it != widgetData.current.temperature }
            if (sensation != null) {
                remoteView.setTextViewText(R.id.text_view_now_sens_value, sensation)
                remoteView.setTextViewText(R.id.text_view_today_now_sens_value, sensation)
                remoteView.setViewVisibility(R.id.sens_data_now_container, View.VISIBLE)
                remoteView.setViewVisibility(R.id.sens_data_today_container, View.VISIBLE)
            } else {
                // When hidden, width 5 uses GONE so the row collapses; width 4 and any other width
                // use INVISIBLE so the space is kept.
                remoteView.setViewVisibility(
                    R.id.sens_data_now_container,
                    if (widgetConfigData.width == 5) {
                        View.GONE
                    } else if (widgetConfigData.width == 4) {
                        View.INVISIBLE
                    } else {
                        View.INVISIBLE
                    }
                )
                remoteView.setViewVisibility(
                    R.id.sens_data_today_container,
                    if (widgetConfigData.width == 5) {
                        View.GONE
                    } else if (widgetConfigData.width == 4) {
                        View.INVISIBLE
                    } else {
                        View.INVISIBLE
                    }
                )
            }
            // Icon loading has its own catch, so a failed bitmap does not skip the precipitation,
            // wind and forecast text that follows.
            try {
                context.applicationContext.loadBitmapForWidget(
                    R.id.image_view_now,
                    remoteView,
                    widgetData.current.icon,
                    requestManager,
                )
                context.applicationContext.loadBitmapForWidget(
                    R.id.image_view_today_now,
                    remoteView,
                    widgetData.current.icon,
                    requestManager
                )
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            }
            // The rain probability is written to all three layout variants.
            remoteView.setTextViewText(R.id.text_view_now_precip_value, widgetData.current.rainProb)
            remoteView.setTextViewText(R.id.text_view_today_now_precip_value, widgetData.current.rainProb)
            remoteView.setTextViewText(R.id.text_view_precip_value, widgetData.current.rainProb)
            // Only the now quantity text is set. The now and today precipitation rows are both
            // shown or both hidden depending on that value.
            if (widgetData.current.precipitation != null) {
                remoteView.setTextViewText(R.id.text_view_now_quantity_value, widgetData.current.precipitation)
                remoteView.setViewVisibility(R.id.now_precipitation_info, View.VISIBLE)
                remoteView.setViewVisibility(R.id.today_precipitation_info, View.VISIBLE)
            } else {
                remoteView.setViewVisibility(R.id.now_precipitation_info, View.INVISIBLE)
                remoteView.setViewVisibility(R.id.today_precipitation_info, View.INVISIBLE)
            }
            remoteView.setTextViewText(
                R.id.text_view_now_wind_value,
                widgetData.current.wind
            )
            remoteView.setTextViewText(
                R.id.text_view_wind_value_units,
                widgetData.current.windUnits
            )
            remoteView.setTextViewText(
                R.id.text_view_today_wind_value_units,
                widgetData.current.windUnits)
            remoteView.setTextViewText(
                R.id.text_view_now_wind_value_units,
                widgetData.current.windUnits
            )
            remoteView.setTextViewText(
                R.id.text_view_now_now_wind_value_units,
                widgetData.current.windUnits
            )
            // endregion

            val nowWindIcon = widgetData.current.windIcon
            // The wind direction icon gets the widget id along with the view id and the icon.
            // Without an icon the view is INVISIBLE, so the row keeps its width.
            if (nowWindIcon != null) {
                remoteView.setViewVisibility(R.id.nowWindIconDir, View.VISIBLE)
                context.applicationContext.loadDrawableForWidgets(
                    R.id.nowWindIconDir,
                    remoteView,
                    widgetConfigData.widgetId,
                    nowWindIcon.icon
                )
            } else {
                remoteView.setViewVisibility(R.id.nowWindIconDir, View.INVISIBLE)
            }

            // A null section leaves the today views with whatever the layout or an earlier render
            // holds; they are not cleared here.
            val todayData = widgetData.today
            if (todayData != null) {
                remoteView.setTextViewText(
                    R.id.text_view_today_current,
                    context.getString(R.string.now)
                )
                remoteView.setTextViewText(
                    R.id.text_view_today,
                    context.getString(R.string.today)
                )
                remoteView.setTextViewText(
                    R.id.text_view_today_today_title,
                    context.getString(R.string.today)
                )

                remoteView.setTextViewText(
                    R.id.text_view_today_now_sens_title,
                    context.getString(R.string.forecast_detail_feels_like_short)
                )
                // Each today value is written to three view ids, one per layout variant that may
                // contain it.
                remoteView.setTextViewText(R.id.text_view_max_value, todayData.maxTemperature)
                remoteView.setTextViewText(
                    R.id.text_view_now_today_info_max_value,
                    todayData.maxTemperature
                )
                remoteView.setTextViewText(
                    R.id.text_view_today_today_max_value,
                    todayData.maxTemperature
                )

                remoteView.setTextViewText(R.id.text_view_min_value, todayData.minTemperature)
                remoteView.setTextViewText(
                    R.id.text_view_now_today_info_min_value,
                    todayData.minTemperature
                )
                remoteView.setTextViewText(
                    R.id.text_view_today_today_min_value,
                    todayData.minTemperature
                )
                remoteView.setTextViewText(R.id.text_view_wind_value, todayData.wind)
                remoteView.setTextViewText(
                    R.id.text_view_now_today_info_wind_value,
                    todayData.wind
                )
                remoteView.setTextViewText(
                    R.id.text_view_today_today_wind_value,
                    todayData.wind
                )

                // The today wind icon fills two views and follows the same VISIBLE/INVISIBLE rule
                // as the now icon.
                val todayWindIcon = todayData.windIcon
                if (todayWindIcon != null) {
                    remoteView.setViewVisibility(R.id.todayWindIconDir, View.VISIBLE)
                    remoteView.setViewVisibility(R.id.todayTodayWindIconDir, View.VISIBLE)
                    context.applicationContext.loadDrawableForWidgets(
                        R.id.todayWindIconDir,
                        remoteView,
                        widgetConfigData.widgetId,
                        todayWindIcon.icon
                    )
                    context.applicationContext.loadDrawableForWidgets(
                        R.id.todayTodayWindIconDir,
                        remoteView,
                        widgetConfigData.widgetId,
                        todayWindIcon.icon
                    )
                } else {
                    remoteView.setViewVisibility(R.id.todayWindIconDir, View.INVISIBLE)
                    remoteView.setViewVisibility(R.id.todayTodayWindIconDir, View.INVISIBLE)
                }
                remoteView.setTextViewText(
                    R.id.text_view_now_today_info_rain_value,
                    todayData.precipitation
                )
                remoteView.setTextViewText(
                    R.id.text_view_today_today_rain_value,
                    todayData.precipitation
                )
                remoteView.setTextViewText(
                    R.id.text_view_today_today_dawn_value,
                    todayData.sunriseTime
                )
                remoteView.setTextViewText(
                    R.id.text_view_today_today_sunset_value,
                    todayData.sunsetTime
                )
            }

            // Tomorrow's day name, icon and min/max go to the plain, now and today variants of
            // each view.
            val tomorrowData = widgetData.tomorrow
            if (tomorrowData != null) {
                // The weekday label is derived from the forecast's dayTime string by DateHelper.
                val tomorrow = DateHelper.dayOfWeekFromString(tomorrowData.dayTime)
                remoteView.setTextViewText(
                    R.id.text_view_tomorrow, tomorrow
                )
                remoteView.setTextViewText(
                    R.id.text_view_now_tomorrow, tomorrow
                )
                remoteView.setTextViewText(
                    R.id.text_view_today_tomorrow, tomorrow
                )
                // Icon failures here are recorded, and the tomorrow temperatures below are still
                // set.
                try {
                    context.applicationContext.loadBitmapForWidget(
                        R.id.image_view_tomorrow,
                        remoteView,
                        tomorrowData.icon,
                        requestManager,
                    )
                    context.applicationContext.loadBitmapForWidget(
                        R.id.image_view_today_tomorrow,
                        remoteView,
                        tomorrowData.icon,
                        requestManager
                    )
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
                remoteView.setTextViewText(
                    R.id.text_view_tomorrow_max_value,
                    tomorrowData.maxTemperature
                )
                remoteView.setTextViewText(
                    R.id.text_view_now_tomorrow_max_value,
                    tomorrowData.maxTemperature
                )
                remoteView.setTextViewText(
                    R.id.text_view_today_tomorrow_max_value,
                    tomorrowData.maxTemperature
                )
                remoteView.setTextViewText(
                    R.id.text_view_tomorrow_min_value,
                    tomorrowData.minTemperature
                )
                remoteView.setTextViewText(
                    R.id.text_view_now_tomorrow_min_value,
                    tomorrowData.minTemperature
                )
                remoteView.setTextViewText(
                    R.id.text_view_today_tomorrow_min_value,
                    tomorrowData.minTemperature
                )
            }

            // Same pattern as tomorrow for the following day. A null entry leaves those views
            // untouched.
            val afterTomorrowData = widgetData.afterTomorrow
            if (afterTomorrowData != null) {
                val afterTomorrow = DateHelper.dayOfWeekFromString(afterTomorrowData.dayTime)

                remoteView.setTextViewText(
                    R.id.text_view_past_tomorrow,
                    afterTomorrow
                )
                remoteView.setTextViewText(
                    R.id.text_view_now_past_tomorrow,
                    afterTomorrow
                )
                remoteView.setTextViewText(
                    R.id.text_view_today_past_tomorrow_title,
                    afterTomorrow
                )
                try {
                    context.applicationContext.loadBitmapForWidget(
                        R.id.image_view_past_tomorrow,
                        remoteView,
                        afterTomorrowData.icon,
                        requestManager,
                    )
                    context.applicationContext.loadBitmapForWidget(
                        R.id.image_view_today_past_tomorrow,
                        remoteView,
                        afterTomorrowData.icon,
                        requestManager
                    )
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
                remoteView.setTextViewText(
                    R.id.text_view_past_tomorrow_max_value,
                    afterTomorrowData.maxTemperature
                )
                remoteView.setTextViewText(
                    R.id.text_view_now_past_tomorrow_max_value,
                    afterTomorrowData.maxTemperature
                )
                remoteView.setTextViewText(
                    R.id.text_view_today_past_tomorrow_max_value,
                    afterTomorrowData.maxTemperature
                )

                remoteView.setTextViewText(
                    R.id.text_view_past_tomorrow_min_value,
                    afterTomorrowData.minTemperature
                )
                remoteView.setTextViewText(
                    R.id.text_view_now_past_tomorrow_min_value,
                    afterTomorrowData.minTemperature
                )
                remoteView.setTextViewText(
                    R.id.text_view_today_past_tomorrow_min_value,
                    afterTomorrowData.minTemperature
                )
            }

            // Only the today layout has a slot for this fourth day, so just the today view ids are
            // set.
            val nextAfterTomorrowData = widgetData.twoDaysAfterTomorrow
            if (nextAfterTomorrowData != null) {
                remoteView.setTextViewText(
                    R.id.text_view_today_next_past_tomorrow_title,
                    DateHelper.dayOfWeekFromString(
                        nextAfterTomorrowData.dayTime
                    )
                )
                // The temperature text is inside the same try as the icon, so a failed icon load
                // also leaves this day's max/min unset.
                try {
                    context.applicationContext.loadBitmapForWidget(
                        R.id.image_view_today_next_past_tomorrow,
                        remoteView,
                        nextAfterTomorrowData.icon,
                        requestManager
                    )
                    remoteView.setTextViewText(
                        R.id.text_view_today_next_past_tomorrow_max_value,
                        nextAfterTomorrowData.maxTemperature
                    )
                    remoteView.setTextViewText(
                        R.id.text_view_today_next_past_tomorrow_min_value,
                        nextAfterTomorrowData.minTemperature
                    )
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
            }

            val warning = widgetData.warning
            // The third value of the alert style (the level icon) is not used. The bitmap and text colour follow
            // the warning severity.
            val (bitmap, textColor) = WidgetHelper.getAlertStyle(
                context,
                warning.warningSeverity
            )
            // The counter background bitmap and the count colour both come from the warning
            // severity.
            remoteView.setImageViewBitmap(R.id.warning_counter_container, bitmap)
            remoteView.setTextColor(
                R.id.text_view_warnings_count,
                ContextCompat.getColor(context, textColor)
            )
            // The count is shown as plain text.
            remoteView.setTextViewText(R.id.text_view_warnings_count, "${warning.warningsCount}")
        } catch (e: Exception) {
            // Recorded only. Views set before the failure remain and are still pushed below.
            Firebase.crashlytics.recordException(e)
        }
        // Pushes the full layout for this widget id. A failure here is recorded and the launcher
        // keeps the previous view.
        try {
            val widgetManager = AppWidgetManager.getInstance(context)
            widgetManager.updateAppWidget(widgetConfigData.widgetId, remoteView)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Builds the tap target that opens this widget type's configuration activity for the given id.
     */
    private fun configPendingIntent(context: Context, appWidgetId: Int, flags: Int) : PendingIntent {
        // Same type-to-size mapping as the layout selection, with WidgetConfigFiveByTwoActivity as
        // the fallback.
        val configIntent = when (this) {
            is WidgetMediumLightCode -> {
                Intent(context, WidgetConfigFourByTwoActivity::class.java)
            }
            is WidgetSmallLightCode -> {
                Intent(context, WidgetConfigFourByOneActivity::class.java)
            }
            is MediumWidgetCode -> Intent(context, WidgetConfigFiveByOneActivity::class.java)
            is ClockWidget41Code -> Intent(context, Widget41ClockConfigActivity::class.java)
            is ClockWidget51Code -> Intent(context, Widget51ClockConfigActivity::class.java)
            is MiniWidgetCode -> Intent(context, WidgetV3MiniConfigActivity::class.java)
            else -> Intent(context, WidgetConfigFiveByTwoActivity::class.java)
        }
        with(configIntent) {
            // CLEAR_TASK together with NEW_TASK makes the config screen start in a fresh task
            // instead of on top of an open app screen.
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // A per-widget action, for example "ConfigureWidget7". Extras do not make
            // PendingIntents distinct, so this keeps each widget's config intent separate even
            // where request codes match.
            action = "ConfigureWidget$appWidgetId"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }
        // Example for widget 7: config uses request code 7, refresh 8, warnings 9, maps 10 and
        // settings 11, and the body tap also uses 7 with a different intent.
        return PendingIntent.getActivity(context, appWidgetId, configIntent, flags)
    }

    /**
     * Builds the refresh-button broadcast that leads back into onReceive and onUpdate with the
     * force flag set.
     */
    private fun forceUpdatePendingIntent(context: Context, appWidgetId: Int, flags: Int) : PendingIntent {
        // Targets the runtime subclass, so the broadcast returns to the same provider type that
        // drew the widget.
        val updateIntent = Intent(context, this::class.java)
        updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        updateIntent.putExtra("widgetForceUpdate", true)
        // Standard update action plus a one-element id array, so AppWidgetProvider dispatches to
        // onUpdate for this widget only.
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
        // Offset +1. It is a broadcast, so it cannot be confused with the activity PendingIntents
        // that use the same number for a neighbouring widget.
        return PendingIntent.getBroadcast(context, appWidgetId + 1, updateIntent, flags)
    }

    companion object {
        /**
         * Widget id treated as "no widget"; scheduleUpdate and onAppWidgetOptionsChanged return
         * early for it.
         */
        const val DEFAULT_ID = 0
    }
}
