/*
 * Registers the device again when the system time zone changes, reusing the stored device id and
 * the cached token. The call runs in a new IO coroutine scope, so onReceive returns before the
 * call finishes.
 */
package es.zenritec.weatherapp.presentation.receiver

import android.content.BroadcastReceiver

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.user.domain.RegisterDeviceUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.norvevik.g.utils.GlobalEnvSetting
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class TimezoneChangeReceiver : Hilt_TimezoneChangeReceiver() {

    @Inject
    lateinit var registerDeviceUseCase: RegisterDeviceUseCase

    @Inject
    lateinit var configurationUseCase: ConfigurationUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Only the time-zone-changed action triggers the call, and any other action does nothing.
        if (intent.action!!.compareTo(Intent.ACTION_TIMEZONE_CHANGED) == 0) {
            Timber.tag("TimezoneChangeReceiver").d("init")

            CoroutineScope(Dispatchers.IO + Job()).launch {
                // This is the same registration call as on a locale change, but with null
                // deviceInfo instead of a language code. The device type is "huawei" on HMS builds
                // and "android" otherwise.
                registerDeviceUseCase.registerDevice(
                    userId = configurationUseCase.repository.getDeviceId(),
                    deviceToken = configurationUseCase.repository.getDeviceTokenCache(),
                    deviceType = if (!GlobalEnvSetting.isHms()) "android"
                    else "huawei",
                    deviceInfo = null
                )
            }

        }

    }
}
