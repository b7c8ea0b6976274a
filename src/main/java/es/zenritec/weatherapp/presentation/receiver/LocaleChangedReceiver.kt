/*
 * Handles the system locale-changed broadcast in a background coroutine: it clears stored weather
 * data, applies the app's locale, registers the device again with the new language, refreshes the
 * existing notification channels and refreshes the widgets. Every one of these steps runs only
 * while the configuration string "locale_selected" is empty; otherwise the broadcast is only
 * logged. The steps run in order inside one coroutine, and only the locale switch moves to the
 * main thread. Registration sends "huawei" as the device type on HMS builds and "android"
 * otherwise, with the locale's language as deviceInfo. The private extension
 * updateNotificationChannel handles each of the five channel types.
 */
package es.zenritec.weatherapp.presentation.receiver

import android.content.BroadcastReceiver

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.LocaleListCompat
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.presentation.extensions.toLocale
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.helpers.BuildVersionHelper
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes.GEO
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes.POLLEN
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes.PRECIPITATIONS
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes.TEMPERATURE
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes.WARNINGS
import es.zenritec.user.domain.RegisterDeviceUseCase
import es.zenritec.weatherapp.domain.interactor.RemoveWeatherLocalDataUseCase
import es.zenritec.weatherapp.presentation.view.widget.WidgetHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.norvevik.g.utils.GlobalEnvSetting
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class LocaleChangedReceiver : Hilt_LocaleChangedReceiver() {

    @Inject
    lateinit var removeWeatherLocalDataUseCase: RemoveWeatherLocalDataUseCase

    @Inject
    lateinit var registerDeviceUseCase: RegisterDeviceUseCase

    @Inject
    lateinit var configurationUseCase: ConfigurationUseCase

    /**
     * Decides whether the notification channel step runs at all.
     */
    @Inject
    lateinit var buildVersionProvider: BuildVersionHelper

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Any other action is ignored, since compareTo returns 0 only for an identical action
        // string.
        if (intent.action!!.compareTo(Intent.ACTION_LOCALE_CHANGED) == 0) {
            Timber.tag("LocaleChangedReceiver").d("init")
            // The work runs in a new IO scope that is not tied to the receiver; launch returns
            // at once, so onReceive ends before these steps finish. The catch runs inside the
            // coroutine, so a failing step is recorded instead of escaping it.
            CoroutineScope(Dispatchers.IO + Job()).launch {
                try {
                    Timber.tag("LocaleChangedReceiver").d("remoteLocalData")
                    // This locale code comes from the app's own string resources for this context.
                    // It sets the app locale and, through its language, the device registration.
                    val localeSelected = context.getString(R.string.locale)
                    // The whole update sequence depends on this stored value being empty, and a
                    // non-empty value skips every step below.
                    if (configurationUseCase.getString(
                            "locale_selected"
                        ).isEmpty()
                    ) {
                        /*Remove weather local data*/
                        removeWeatherLocalDataUseCase.removeWeatherLocalData(object :
                            Subscriber<Boolean> {
                            // Both callbacks ignore their result, so a failed removal does not
                            // stop the steps that follow.
                            override suspend fun onSuccess(value: Boolean) {
                            }

                            override suspend fun onError(error: BaseError) {
                            }
                        })

                        /*Manage locale changed*/
                        val locale = context.toLocale(localeSelected)
                        // withContext suspends until setApplicationLocales returns on the main
                        // thread, so the registration below runs only after the locale has been
                        // applied.
                        withContext(Dispatchers.Main) {
                            val appLocale: LocaleListCompat =
                                LocaleListCompat.create(locale)
                            AppCompatDelegate.setApplicationLocales(appLocale)
                        }

                        /*Register device*/
                        registerDeviceUseCase.registerDevice(
                            userId = configurationUseCase.repository.getDeviceId(),
                            deviceToken = configurationUseCase.repository.getDeviceTokenCache(),
                            deviceType = if (!GlobalEnvSetting.isHms()) "android"
                            else "huawei",
                            deviceInfo = locale.language
                        )

                        /*Update Notification channels*/
                        if (buildVersionProvider.supportsNotificationChannels()) {
                            // This runs only on builds that support channels. Each of the five
                            // types then goes through updateNotificationChannel.
                            val notificationManager: NotificationManagerCompat =
                                NotificationManagerCompat.from(context)
                            notificationManager.updateNotificationChannel(
                                context,
                                PRECIPITATIONS
                            )
                            notificationManager.updateNotificationChannel(context, WARNINGS)
                            notificationManager.updateNotificationChannel(
                                context,
                                TEMPERATURE
                            )
                            notificationManager.updateNotificationChannel(context, POLLEN)
                            notificationManager.updateNotificationChannel(context, GEO)
                        }

                        /*Update Widget*/
                        WidgetHelper.refreshWeatherWidgets(context)
                    }
                } catch (e: Exception) {
                    // The exception is recorded, not rethrown, so the steps after the failing one
                    // are skipped without further notice.
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }

    /**
     * Calls the type's createChannel with this manager only when a channel with that id already
     * exists. A channel the manager does not have is left absent here.
     */
    private fun NotificationManagerCompat.updateNotificationChannel(
        context: Context,
        channelType: NotificationsConfigTypes
    ) {
        getNotificationChannel(channelType.channelId)?.let {
            channelType.createChannel(this, context)
        }
    }

}
