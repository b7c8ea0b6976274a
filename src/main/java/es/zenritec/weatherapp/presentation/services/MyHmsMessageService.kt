/*
 * Handles Huawei Push Kit callbacks in the same way as the Firebase service. An incoming message,
 * which may arrive as null, is turned into a title/body map and a data map for NotificationHelper.
 * A refreshed token that differs from the cached one is registered with the backend as a "huawei"
 * device on an IO coroutine. Hilt injects the use cases and build helper before the callbacks use
 * them.
 */
package es.zenritec.weatherapp.presentation.services

import com.clima.weatherapp.R

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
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

@AndroidEntryPoint(HmsMessageService::class)
class MyHmsMessageService : Hilt_MyHmsMessageService() {

    @Inject
    lateinit var registerDeviceUseCase: RegisterDeviceUseCase

    @Inject
    lateinit var configurationUseCase: ConfigurationUseCase

    @Inject
    lateinit var insertOrUpdateNotificationHistoryUseCase: InsertOrUpdateNotificationHistoryUseCase

    @Inject
    lateinit var buildVersionProvider: BuildVersionHelper

    /**
     * A null message is tolerated: the safe calls give empty title and body strings, and any
     * exception thrown while handling is recorded to Crashlytics.
     */
    override fun onMessageReceived(message: RemoteMessage?) {
        try {
            // dataOfMap is passed only when the message and its raw data are present and
            // non-empty; otherwise an empty mutable map is passed, so the helper receives a map in
            // every case.
            NotificationHelper.handleNotificationData(
                this,
                linkedMapOf<String, String?>().also { map ->
                    map["NOTIFICATION_TYPE"] = ""
                    map["body"] = message?.notification?.body.orEmpty()
                    map["title"] = message?.notification?.title.orEmpty()
                },
                if (message != null && message.data != null && message.data?.isNotEmpty() == true) message.dataOfMap else mutableMapOf(),
                insertOrUpdateNotificationHistoryUseCase,
                buildVersionProvider
            )
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    override fun onNewToken(token: String) {
        Timber.tag("MyHmsMessageService").d("Refreshed token: $token")
        // Only register the device again when the stored token differs
        if (configurationUseCase.repository.getDeviceTokenCache() != token) {
            // Registration runs in its own scope on the IO dispatcher, and the device id is read
            // from the configuration repository inside that coroutine.
            CoroutineScope(Dispatchers.IO + Job()).launch {
                registerDeviceUseCase.registerDevice(
                    userId = configurationUseCase.repository.getDeviceId(),
                    deviceToken = token,
                    deviceType = "huawei",
                    deviceInfo = applicationContext.getString(R.string.locale)
                )
            }
        }
    }
}
