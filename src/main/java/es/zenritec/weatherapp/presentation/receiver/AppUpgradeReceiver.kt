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
import javax.inject.Inject

/**
 * Refreshes the widgets after an app upgrade and starts the geofencing worker again
 * when geofencing is enabled in the configuration.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class AppUpgradeReceiver : Hilt_AppUpgradeReceiver() {

    @Inject
    lateinit var geofencingWorkManager: GeofencingWorkManagerProvider

    @Inject
    lateinit var configurationUseCase: ConfigurationUseCase

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects the fields in this call, so it must run before any injected
        // field is read.
        super.onReceive(context, intent)

        WidgetHelper.refreshWeatherWidgets(context)

        //Start Geofencing workmanager only if configuration is enabled
        try {
            // A failure reading the flag or starting the worker is only recorded, so the receiver
            // does not crash; the widget refresh above has already run.
            if (configurationUseCase.repository.isGeofencingEnabled()) {
                geofencingWorkManager.schedule()
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }
}
