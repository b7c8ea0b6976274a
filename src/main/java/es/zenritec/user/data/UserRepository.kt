/*
 * Sends user and device registrations through UserApi's service and turns each HTTP result into a
 * cold Flow that emits one DataResponse<Boolean>. Nothing runs until the flow is collected. On a
 * 200 or 201 response it records flags, and for devices also settings, through ConfigurationApi,
 * then emits true. Any other code emits false. An exception thrown upstream is logged to
 * Crashlytics and emitted as toErrorResponse instead.
 */
package es.zenritec.user.data

import android.os.Build
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.data.mapper.DeviceEntityMapper
import es.zenritec.coretemp.domain.model.Device
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.user.data.model.UserEntity
import es.zenritec.user.domain.UserRepositoryContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class UserRepository @Inject constructor(
    private val userApi: UserApi,
    private val configurationApi: ConfigurationApi,
    private val deviceEntityMapper: DeviceEntityMapper
) : BaseRepository(), UserRepositoryContract {

    override fun registerUser(userName: String): Flow<DataResponse<Boolean>> = flow {
        val response = userApi.userService.createUser(UserEntity(userName))
        // 200 and 201 both count as a successful registration
        if (response.raw().code in arrayOf(200, 201)) {
            configurationApi.sharedPreferencesHelper.putBoolean("USER_CREATED", true)
            emit(wrapNonEmpty(true))
        } else {
            emit(wrapNonEmpty(false))
        }
    }.catch {
        Firebase.crashlytics.log("error api - registerUser")
        emit(toErrorResponse(it))
    }

    override fun registerDevice(device: Device): Flow<DataResponse<Boolean>> = flow {
        // The token is cached before the request, so it stays stored even when registration fails
        // or throws.
        configurationApi.sharedPreferencesHelper.putString("DEVICE_TOKEN_CACHE", device.deviceToken)
        val response = userApi.userService.registerDevice(
            deviceEntity = DeviceEntityMapper.toDeviceEntity(device),
            userId = configurationApi.getOrCreateUserId()
        )
        if (response.raw().code in arrayOf(200, 201)) {
            configurationApi.sharedPreferencesHelper.putBoolean("DEVICE_REGISTERED", true)
            // Stores the app version, OS release, locale and GMT offset that were just registered.
            configurationApi.putString("APP_VERSION", device.appVersion)
            configurationApi.putString("OS_VERSION", Build.VERSION.RELEASE)
            configurationApi.putString("LANG_CONF", device.locale)
            configurationApi.putString("GMT_OFFSET_CONF", device.gmtOffset)
            emit(wrapNonEmpty(true))
        } else {
            // Sets the flag to false so a stored true does not survive a rejected registration.
            configurationApi.putBoolean("DEVICE_REGISTERED", false)
            emit(wrapNonEmpty(false))
        }
    }.catch {
        Firebase.crashlytics.log("error api - registerDevice")
        // Also resets the flag here, covering exceptions from the user id lookup, the mapping or
        // the request.
        configurationApi.putBoolean("DEVICE_REGISTERED", false)
        emit(toErrorResponse(it))
    }

}
