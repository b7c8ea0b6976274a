/*
 * Connects the breadcrumbs location SDK to the app. init registers a start listener and
 * initializes the SDK with the device id, app version, config loader class and upload destination.
 * updateLocation saves each reported location together with the current tracking settings. After a
 * successful save, it stores the coordinates through the configuration repository. Its work runs
 * in IO scopes created per call, which nothing here cancels.
 */
package es.zenritec.pls

import android.content.Context
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.rensavel.abl.PLSLocationServices
import com.rensavel.abl.workers.StartLocationServicesListener
import com.rensavel.data.sdk.location.breadcrumbs.RensavelLocationProvider
import com.rensavel.data.sdk.location.breadcrumbs.models.LocationModel
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.LocationTracking
import es.zenritec.coretemp.domain.interactor.SaveLocationUseCase
import es.zenritec.remoteconfig.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

class BreadcrumbsManager(
    val context: Context,
    val configurationRepository: ConfigurationRepositoryContract,
    private val remoteConfig: RemoteConfig,
    private val saveLocationUseCase: SaveLocationUseCase
) {

    val rensavelLocationProvider: RensavelLocationProvider = RensavelLocationProvider()

    /**
     * Starts the breadcrumbs SDK with this app version and device id. Uploads go to the
     * "PLS_ENDPOINT" preference, or to the app's "APP_ENDPOINT" when that is not set.
     */
    fun init(version: String) {
        val preferences = context.getSharedPreferences("ElTiempoPreferencesHelper", Context.MODE_PRIVATE)
        // When neither key is stored, orEmpty turns the missing APP_ENDPOINT into an empty
        // destination.
        val destination = preferences.getString("PLS_ENDPOINT", null) ?: preferences.getString("APP_ENDPOINT", null).orEmpty()
        PLSLocationServices.listener = StartLocationServicesListener(context)
        // The listener is assigned first, so it is already set when initialize runs.
        PLSLocationServices.initialize(
            userId = configurationRepository.getDeviceId(),
            aamId = "",
            appVersion = version,
            configClassName = BreadcrumbsConfigLoader::class.java.name,
            destinationZone = destination,
            context = context,
        )
    }

    fun updateLocation(locationModel: LocationModel) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Collection lasts as long as the settings flow emits, and each emission starts
                // its own save of this same location.
                configurationRepository.observeSettings().flowOn(Dispatchers.IO).collect {
                    // A failed response, or data that is not a LocationTracking, leaves config
                    // null, and the save still runs.
                    val config = if (it is DataResponse.SuccessResponse<*>) {
                        it.data as? LocationTracking
                    } else {
                        null
                    }
                    Firebase.crashlytics.log("update api data")
                    Timber.tag("loc-track").d("update api data")

                    // The save runs in a new scope, so an exception inside it does not reach the
                    // catch below, which covers only collecting the flow.
                    CoroutineScope(Dispatchers.IO).launch {
                        val deviceId = configurationRepository.getDeviceId()
                        val lat = locationModel.latitude
                        val lng = locationModel.longitude
                        val time = locationModel.timestamp
                        val response = saveLocationUseCase.repository.saveLocation(
                            deviceId,
                            lat,
                            lng,
                            time,
                            config
                        )
                        // For example, a successful save at latitude 40.4 and longitude -3.7
                        // stores "40.4" and "-3.7".
                        if (response is DataResponse.SuccessResponse<*>) {
                            //update last location
                            configurationRepository.storeValue(
                                lat.toString(),
                                lng.toString()
                            )
                        }
                        Timber.tag("loc-track").d("updateData $locationModel")
                    }
                }
            }catch (exception: Exception){
                // An error while observing settings is recorded and ends collection.
                Firebase.crashlytics.recordException(exception)
            }
        }
    }

    fun updatePlsStatus(locationModel: LocationModel) {
        if(configurationRepository.containsKey("IS_NOTIFICATION_GEO_ENABLED")) {
        }
    }
}
