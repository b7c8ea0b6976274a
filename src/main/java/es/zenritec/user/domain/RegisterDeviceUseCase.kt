/*
 * Builds a Device registration record from the caller's ids, a language code, the fixed app
 * version and the current UTC offset. It then hands the repository's registerDevice flow to
 * BaseUseCase.subscribe. The attached subscriber leaves both callbacks empty, so callers get no
 * result or error back.
 */
package es.zenritec.user.domain

import android.os.Build
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.coretemp.domain.model.Device
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class RegisterDeviceUseCase @Inject constructor(
    private val userRepositoryContract: UserRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * Sent unchanged as appVersion in every registration.
     */
    val appVersion = "3.14.2"

    suspend fun registerDevice(
        userId: String,
        deviceToken: String,
        deviceType: String,
        deviceInfo: String?
    ) {
        // A non-null deviceInfo is sent as the locale; otherwise DateHelper.locale's language code
        // is sent.
        val lang = deviceInfo ?: DateHelper.locale.language
        val osVersion: String = Build.VERSION.RELEASE
        // Lowercase xxx always gives +HH:MM: UTC+2 becomes "+02:00", and UTC becomes "+00:00"
        // rather than "Z".
        val formatter = DateTimeFormatter.ofPattern("xxx")
        val offset = ZonedDateTime.now().offset;
        val deviceTimeZoneInfo = formatter.format(offset)

        val registerUserData = Device(
            deviceId = userId,
            deviceToken = deviceToken,
            appVersion = appVersion,
            locale = lang,
            platform = deviceType,
            gmtOffset = deviceTimeZoneInfo
        )
        return subscribe(userRepositoryContract.registerDevice(registerUserData), object: Subscriber<Boolean>{
            override suspend fun onNext(data: Boolean) {
            }

            override suspend fun onError(error: BaseError) {
            }
        })
    }
}
