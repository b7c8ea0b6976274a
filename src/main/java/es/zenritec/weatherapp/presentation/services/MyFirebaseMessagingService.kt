/*
 * Handles Firebase Cloud Messaging callbacks for the app. For an incoming push, it builds a
 * title/body map and passes it, with the raw data payload, to NotificationHelper along with the
 * injected history use case and build helper. For a token refresh, it compares the token with the
 * cached device token and, when they differ, sends it to backend registration and then to
 * AppsFlyer on a background coroutine. Hilt fills the lateinit fields before either callback uses
 * them.
 */
package es.zenritec.weatherapp.presentation.services

import com.clima.weatherapp.R

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.helpers.AppsFlyerProvider
import es.zenritec.coretemp.presentation.helpers.BuildVersionHelper
import es.zenritec.notifications.domain.interactor.InsertOrUpdateNotificationHistoryUseCase
import es.zenritec.user.domain.RegisterDeviceUseCase
import es.zenritec.weatherapp.presentation.helper.NotificationHelper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint(FirebaseMessagingService::class)
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var registerDeviceUseCase: RegisterDeviceUseCase

    @Inject
    lateinit var configurationUseCase: ConfigurationUseCase

    @Inject
    lateinit var insertOrUpdateNotificationHistoryUseCase: InsertOrUpdateNotificationHistoryUseCase

    @Inject
    lateinit var buildVersionProvider: BuildVersionHelper

    @Inject
    lateinit var appsFlyerProvider: AppsFlyerProvider

    /**
     * Any exception thrown while building the maps or inside the synchronous helper call is
     * recorded to Crashlytics rather than propagating out of the service callback.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            Timber.tag("MyFirebaseMessagingService").d("From: ${remoteMessage.from}")
            // AppsFlyer uninstall-tracking pushes are not shown to the user
            if (remoteMessage.data.containsKey("af-uinstall-tracking")) return
            NotificationHelper.handleNotificationData(
                this,
                linkedMapOf<String, String?>().also { map ->
                    map["NOTIFICATION_TYPE"] = ""
                    // A push without a notification block yields empty title and body strings
                    // instead of nulls, so the map values stay non-null for the helper.
                    map["body"] = remoteMessage.notification?.body.orEmpty()
                    map["title"] = remoteMessage.notification?.title.orEmpty()
                },
                if (remoteMessage.data.isNotEmpty()) remoteMessage.data else mutableMapOf(),
                insertOrUpdateNotificationHistoryUseCase,
                buildVersionProvider
            )
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    override fun onNewToken(token: String) {
        Timber.tag("MyFirebaseMessagingService").d("Refreshed token: $token")
        // Only register the device again when the stored token differs
        if (configurationUseCase.repository.getDeviceTokenCache() != token) {
            // Each refresh builds a new scope on the IO dispatcher so registration runs off the
            // callback thread. The AppsFlyer update runs after registerDevice in the same
            // coroutine, so an exception there skips it.
            CoroutineScope(Dispatchers.IO + Job()).launch {
                registerDeviceUseCase.registerDevice(
                    userId = configurationUseCase.repository.getDeviceId(),
                    deviceToken = token,
                    deviceType = "android",
                    deviceInfo = applicationContext.getString(R.string.locale)
                )
                appsFlyerProvider.updateUninstallToken(token)
            }
        }
    }
}
