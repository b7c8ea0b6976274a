package es.zenritec.weatherapp.presentation.receiver

import android.content.BroadcastReceiver

import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.notifications.presentation.GeofencingWorkManagerProvider
import es.zenritec.weatherapp.presentation.view.widget.WidgetHelper
import es.zenritec.widget.WidgetWorkManager
import javax.inject.Inject

/**
 * BootReceiver class is a broadcast receiver that runs after the device boots.
 * It schedules the widget update, refreshes the widgets and starts the geofencing
 * worker again when geofencing is enabled in the configuration.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class BootReceiver : Hilt_BootReceiver() {

    @Inject
    lateinit var widgetWorkManager: WidgetWorkManager

    @Inject
    lateinit var geofencingWorkManager: GeofencingWorkManagerProvider

    @Inject
    lateinit var configurationUseCase: ConfigurationUseCase

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects the fields in this call, so it must stay before any injected
        // field is used.
        super.onReceive(context, intent)

        // Runs outside the try, so an exception here ends onReceive before the widget refresh and
        // the geofencing restart.
        widgetWorkManager.scheduleForceUpdate(0)

        WidgetHelper.refreshWeatherWidgets(context)

        //Start Geofencing workmanager only if configuration is enabled
        try {
            // Failures of the flag read or the worker start are recorded and swallowed so the
            // receiver does not crash.
            if (configurationUseCase.repository.isGeofencingEnabled()) {
                geofencingWorkManager.schedule()
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

}
