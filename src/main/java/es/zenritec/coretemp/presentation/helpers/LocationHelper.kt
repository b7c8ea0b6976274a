/*
 * Tracks the device position through a fused location client and keeps the latest fix, its
 * coordinates and the time it was stored in shared mutable fields. getCurrentLocation resolves a
 * position in this order: a fake location from configuration, then a fix stored less than a minute
 * ago, then the client's last known location, then a single fresh update. The result comes back as
 * a DataResponse. New fixes from the client and fake locations pass through updateLocation, which
 * reverse-geocodes them into a display name and, while no country is stored, saves a lowercase
 * country code to configuration and to the flavor provider. refreshLocation registers a callback
 * that stores a fix, broadcasts ACTION_NEW_POSITION locally and then removes itself along with any
 * pending one-shot callback.
 */
package es.zenritec.coretemp.presentation.helpers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.telephony.TelephonyManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.presentation.extensions.safeResume
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.model.PermissionLocationType
import es.zenritec.coretemp.presentation.model.PrecisionType
import es.zenritec.coretemp.presentation.model.display.common.LocationDisplayModel

import java.util.Locale

import javax.inject.Singleton

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

import org.norvevik.g.location.FusedLocationProviderClient
import org.norvevik.g.location.LocationAvailability
import org.norvevik.g.location.LocationCallback
import org.norvevik.g.location.LocationRequest
import org.norvevik.g.location.LocationResult
import org.norvevik.g.utils.GlobalEnvSetting

import timber.log.Timber

/**
 * Wrapper of the fused location provider client (FusedLocationProviderClient).
 * Keeps the last known location and saves the country code derived from it.
 *
 * @see requestCurrentLocation
 */
@Singleton
internal class LocationHelper(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val locationManager: LocationManager,
    private val context: Context,
    private val broadcastHelper: BroadcastHelper,
    private val permissionChecker: PermissionHelper,
    private val configurationUseCase: ConfigurationUseCase,
    private val flavorProvider: FlavorProvider,
    private val buildVersionProvider: BuildVersionHelper
) : LocationProvider {

    /**
     * Request tuning shared by both registration paths: a 1000 m smallest displacement, 5000 ms
     * for both the update interval and the single-update expiry, one update for single requests,
     * and one minute as the age limit for reusing lastLocation.
     */
    private companion object {
        private const val MIN_DISTANCE_IN_METERS: Int = 1000
        private const val MAX_TIME_BETWEEN_UPDATES: Long = 5000.toLong()
        private const val NUMBER_OF_UPDATES: Int = 1
        private const val LOCATION_EXPIRATION_TIME: Long = 5000.toLong()
        private const val ONE_MINUTE: Long = 60000.toLong()

        /**
         * Builds a high-accuracy request. With singleUpdate it is limited to NUMBER_OF_UPDATES
         * updates and a 5000 ms expiration, which is how requestCurrentLocation uses it. Otherwise
         * it gets a 5000 ms interval, plus the same fastest interval when useFastestInterval is
         * set, which is how refreshLocation calls it with (false, true).
         */
        private fun createLocationRequest(
            singleUpdate: Boolean,
            useFastestInterval: Boolean = false
        ): LocationRequest {
            Timber.tag("LocationHelper").d("createLocationRequest")
            return LocationRequest.create()
                .apply {
                    priority = LocationRequest.getPRIORITY_HIGH_ACCURACY()
                    smallestDisplacement = MIN_DISTANCE_IN_METERS.toFloat()
                    if (singleUpdate) {
                        numUpdates = NUMBER_OF_UPDATES
                        expirationTime = LOCATION_EXPIRATION_TIME
                    } else {
                        if (useFastestInterval) fastestInterval = MAX_TIME_BETWEEN_UPDATES
                        interval = MAX_TIME_BETWEEN_UPDATES
                    }
                }
        }
    }

    /**
     * One-shot callback registered by requestCurrentLocation and set to null after its first
     * result. locationCallback passes its own results to this callback before removing it.
     */
    private var currentRequestCallback: LocationCallback? = null
    /**
     * lastCoordinates, lastLocation and lastUpdateTime are written together by updateLocation and
     * setCurrentLocation, so the coordinate pair always matches lastLocation.
     */
    private var lastCoordinates: Pair<Double, Double>? = null
    private var lastLocation: Location? = null
    /**
     * Starts at construction time. While lastLocation is still null, the one-minute cache in
     * getCurrentLocation is not used.
     */
    private var lastUpdateTime = System.currentTimeMillis()

    /**
     * Display name built by updatePoiName and returned by getSavedLocation. It is null when
     * geocoding gives no acceptable name.
     */
    private var poiName: String? = null
    /**
     * Set by setLastCity and returned by getCurrentCity; nothing else in this class reads or
     * writes it.
     */
    private var fallbackCountry: String? = null

    /**
     * Stores a fix as the current position after reverse-geocoding it to at most one address. That
     * address feeds updatePoiName and, while hasLocationPermission is false, saveCountryCode.
     * Geocoder exceptions are recorded in Crashlytics and do not stop the fields below from
     * updating. A null location skips geocoding and clears lastLocation and lastCoordinates.
     */
    private fun updateLocation(location: Location?) {
        val geocoder = Geocoder(context, Locale.getDefault())
        var listLocations: List<Address> = mutableListOf()
        location?.let { location ->
            try {
                // On Tiramisu and later the listener variant is used, so naming and country saving
                // happen inside onGeocode whenever the geocoder answers.
                if (buildVersionProvider.isTiramisuOrAbove()) {
                    geocoder.getFromLocation(
                        location.latitude,
                        location.longitude,
                        1,
                        object : Geocoder.GeocodeListener {
                            override fun onGeocode(addresses: MutableList<Address>) {
                                updatePoiName(destination = location, listLocations = addresses)
                                listLocations = addresses
                                // Applies the same country rule as the check below, because the
                                // listener may run after updateLocation has already returned.
                                if (!hasLocationPermission() && addresses.isNotEmpty()) {
                                    saveCountryCode(addresses[0].countryCode)
                                }
                            }
                        }
                    )
                } else {
                    // Older API levels use the blocking call. A null result is replaced with an
                    // empty list so the country check below can index it.
                    @Suppress("DEPRECATION")
                    val fromLocation: List<Address>? =
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    updatePoiName(destination = location, listLocations = fromLocation)
                    listLocations = fromLocation ?: mutableListOf()
                }
            } catch (exception: Exception) {
                Firebase.crashlytics.recordException(exception)
            }
        }
        // Uses the first address's country code, so "ES" is saved as "es" by saveCountryCode. An
        // empty list saves nothing.
        if (!hasLocationPermission() && listLocations.isNotEmpty()) {
            val countryCode: String = listLocations[0].countryCode
            saveCountryCode(countryCode)
        }
        lastCoordinates = location?.let { Pair(it.latitude, it.longitude) }
        lastUpdateTime = System.currentTimeMillis()
        lastLocation = location
    }

    /**
     * Callback used by refreshLocation. For each non-null result it prefers the configured fake
     * location and stores the chosen fix through updateLocation. It then broadcasts
     * ACTION_NEW_POSITION and unregisters itself and any pending one-shot callback.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationAvailability(availability: LocationAvailability) {
            Timber.tag("LocationHelper").d("requestCurrentLocation -> onLocationAvailability: availability = $availability")
        }

        override fun onLocationResult(currentPosition: LocationResult?) {
            currentPosition?.let {
                Timber.tag("LocationHelper").d("locationCallback called $currentPosition")
                // Configuration is read with runBlocking inside this non-suspending callback. The
                // fake location is used only when it is enabled and its JSON is non-empty; the
                // JSON is parsed as a LocationDisplayModel into a Location named "fakeLocation".
                val mocked: Location? = runBlocking {
                    val isMockActivated = configurationUseCase.repository.isFakeLocationEnabled()
                    val fakeLocationJson = configurationUseCase.repository.getFakeLocation()
                    if (isMockActivated && fakeLocationJson.isNotEmpty()) {
                        Gson().fromJson<LocationDisplayModel>(
                            fakeLocationJson,
                            object : TypeToken<LocationDisplayModel>() {}.type
                        ).run {
                            Location("fakeLocation").apply {
                                latitude = this@run.latitude.toDouble()
                                longitude = this@run.longitude.toDouble()
                            }
                        }
                    } else {
                        null
                    }
                }
                // A parsed fake location replaces the provider's fix; without one, the result's
                // lastLocation is stored.
                mocked
                    .run {
                        this?.also { location: Location ->
                            updateLocation(location = location)
                        } ?: updateLocation(location = currentPosition.lastLocation)
                    }
                Timber.tag("BroadcastHelper").d("sendNewLocationBroadcast")
                val localBroadcastManager = LocalBroadcastManager.getInstance(broadcastHelper.context)
                localBroadcastManager.sendBroadcast(Intent().apply { action = "ACTION_NEW_POSITION" })
                // The callback removes itself after handling a result, so further positions need
                // another refreshLocation call.
                fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                // The pending one-shot callback receives the same result first, which stores it
                // again and answers its waiting caller, and is then removed.
                currentRequestCallback?.let {
                    it.onLocationResult(currentPosition)
                    fusedLocationProviderClient.removeLocationUpdates(it)
                }
            }
        }
    }

    /**
     * True once a country code is stored under CONFIG_COUNTRY_ID. updateLocation and
     * setSavedLocation only save a country while this is false.
     */
    override fun hasLocationPermission(): Boolean =
        configurationUseCase.hasKey("CONFIG_COUNTRY_ID")

    /**
     * Resolves the current position as a coordinate pair, in this order: configured fake location,
     * the accessibility check, a fix stored under a minute ago, the client's last known location,
     * then a single fresh update. Any exception thrown while setting this up becomes
     * ErrorResponse(NoConnectionError).
     */
    override suspend fun getCurrentLocation(): DataResponse<Pair<Double, Double>> =
        try {
            val mocked: Location? = runBlocking {
                val isMockActivated = configurationUseCase.repository.isFakeLocationEnabled()
                val fakeLocationJson = configurationUseCase.repository.getFakeLocation()
                if (isMockActivated && fakeLocationJson.isNotEmpty()) {
                    Gson().fromJson<LocationDisplayModel>(
                        fakeLocationJson,
                        object : TypeToken<LocationDisplayModel>() {}.type
                    ).let {
                        Location("fakeLocation").apply {
                            latitude = it.latitude.toDouble()
                            longitude = it.longitude.toDouble()
                        }
                    }
                } else {
                    null
                }
            }
            suspendCancellableCoroutine { continuation ->
                when {
                    // A fake location is stored like a real fix and returned at once, skipping the
                    // provider and permission checks.
                    mocked.isNotNull() -> {
                        mocked?.run {
                            Timber.tag("LocationHelper").d("fakeLocation $this")
                            updateLocation(location = this)
                            continuation.safeResume(
                                DataResponse.SuccessResponse(
                                    Pair(
                                        this.latitude,
                                        this.longitude
                                    )
                                )
                            )
                        }
                    }

                    else -> {
                        // Example: permission granted with GPS and network both off gives (false,
                        // NO_GPS_PROVIDER), so the caller gets OtherResponse(NO_GPS_PROVIDER). The
                        // NO_GPS_PROVIDER fallback covers a null error.
                        val locationAccessibility = getLastCoordinates()
                        val (isLocationAccessible: Boolean, locationError: LocationError?) = locationAccessibility
                        Timber.tag("LocationHelper").d("isLocationAccessible $locationAccessibility")
                        if (!isLocationAccessible) {
                            continuation.safeResume(
                                DataResponse.OtherResponse(
                                    locationError ?: LocationError.NO_GPS_PROVIDER
                                )
                            )
                            return@suspendCancellableCoroutine
                        }
                        // The last location is only reused while it is less than a minute old
                        val recentLocation: Location? =
                            if (lastLocation != null && System.currentTimeMillis() - lastUpdateTime < ONE_MINUTE) {
                                // A fresh stored fix is the answer, so pending update
                                // registrations are removed.
                                fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                                currentRequestCallback?.let {
                                    fusedLocationProviderClient.removeLocationUpdates(it)
                                }
                                lastLocation
                            } else {
                                null
                            }
                        Timber.tag("LocationHelper").d("lastLocation $recentLocation")
                        // Applies the same one-minute rule, and this value decides the answer. A
                        // fix stored 40 s ago is returned as is; one stored 70 s ago falls through
                        // to the client's last known location.
                        val cachedLocation: Location? =
                            if (lastLocation != null && System.currentTimeMillis() - lastUpdateTime < ONE_MINUTE) {
                                fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                                currentRequestCallback?.let {
                                    fusedLocationProviderClient.removeLocationUpdates(it)
                                }
                                lastLocation
                            } else {
                                null
                            }
                        cachedLocation?.run {
                            continuation.safeResume(
                                DataResponse.SuccessResponse(
                                    Pair(
                                        latitude,
                                        longitude
                                    )
                                )
                            )
                        } ?: fusedLocationProviderClient.lastLocation
                            .addOnSuccessListener { lastLocation: Location? ->
                                Timber.tag("LocationHelper").d("lastLocation.addOnSuccessListener $lastLocation")
                                // A non-null last known location is stored through updateLocation,
                                // so a call within the next minute can reuse it.
                                lastLocation?.let { newLocation: Location ->
                                    updateLocation(location = newLocation)
                                    continuation.safeResume(
                                        DataResponse.SuccessResponse(
                                            Pair(
                                                newLocation.latitude,
                                                newLocation.longitude
                                            )
                                        )
                                    )
                                } ?: run {
                                    // With no last known location, airplane mode (a non-zero
                                    // setting) is reported as IS_AIRPLANE_ENABLED. Otherwise a
                                    // single update is requested, and the continuation resumes
                                    // when that update arrives.
                                    if (Settings.System.getInt(
                                            context.contentResolver,
                                            Settings.Global.AIRPLANE_MODE_ON,
                                            0
                                        ) != 0
                                    ) {
                                        continuation.safeResume(
                                            DataResponse.OtherResponse(
                                                LocationError.IS_AIRPLANE_ENABLED
                                            )
                                        )
                                    } else {
                                        requestCurrentLocation { location ->
                                            continuation.safeResume(
                                                DataResponse.SuccessResponse(
                                                    Pair(
                                                        location.latitude,
                                                        location.longitude
                                                    )
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            .addOnFailureListener {
                                // Failure and cancellation of the last-location task both map to
                                // NoConnectionError.
                                Timber.tag("LocationHelper").d("addOnFailureListener")
                                continuation.safeResume(
                                    DataResponse.ErrorResponse(
                                        BaseError.NoConnectionError(null)
                                    )
                                )
                            }
                            .addOnCanceledListener {
                                Timber.tag("LocationHelper").d("addOnCanceledListener")
                                continuation.safeResume(
                                    DataResponse.ErrorResponse(BaseError.NoConnectionError(null))
                                )
                            }
                    }
                }
            }
        } catch (exception: Exception) {
            Timber.tag("LocationHelper").d("requestCurrentLocation -> ErrorResponse(NoConnectionError())")
            Timber.tag("LocationHelper").e(exception)
            DataResponse.ErrorResponse(BaseError.NoConnectionError(null))
        }

    /**
     * Registers a single-update request. Its callback stores the first non-null fix, passes it to
     * callback, and unregisters both this callback and locationCallback.
     */
    private fun requestCurrentLocation(callback: (Location) -> Unit) {
        Timber.tag("LocationHelper").d("requestCurrentLocation")
        currentRequestCallback = object : LocationCallback() {
            override fun onLocationAvailability(availability: LocationAvailability) {
                Timber.tag("LocationHelper").d("requestCurrentLocation -> onLocationAvailability: availability = $availability")
            }

            override fun onLocationResult(currentPosition: LocationResult?) {
                Timber.tag("LocationHelper").d("requestCurrentLocation -> onLocationResult: result = $currentPosition")
                currentPosition?.lastLocation?.let { newLocation: Location ->
                    updateLocation(location = newLocation)
                    callback(newLocation)
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                    currentRequestCallback?.let {
                        fusedLocationProviderClient.removeLocationUpdates(it)
                    }
                    // Cleared so that locationCallback no longer forwards results to a request
                    // that has already answered.
                    currentRequestCallback = null
                }
            }
        }
        fusedLocationProviderClient.requestLocationUpdates(
            createLocationRequest(singleUpdate = true),
            currentRequestCallback,
            null
        )
    }

    /**
     * Saves a country only while no CONFIG_COUNTRY_ID is stored. With location disabled and an
     * empty country, it tries the SIM country, then the network country, then
     * DateHelper.locale.country. A non-empty country is saved as given, and location enabled with
     * an empty country saves nothing.
     */
    override fun setSavedLocation(country: String) {
        if (!hasLocationPermission()) {
            if (!isLocationEnabled() && country.isEmpty()) {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Falls back to the network ISO only when the SIM ISO is empty.
                val countryCode = telephonyManager.simCountryIso.ifEmpty {
                    telephonyManager.networkCountryIso
                }
                if (countryCode.isNotEmpty()) {
                    saveCountryCode(countryCode)
                } else {
                    saveCountryCode(DateHelper.locale.country)
                }
            } else if (country.isNotEmpty()) {
                saveCountryCode(country)
            }
        }
    }

    /**
     * Returns whether a location can be obtained, together with one reason, checked in order:
     * permission, then GPS, then network. An enabled fake location makes the result accessible
     * regardless. Example: permission granted, GPS on and network off gives (true,
     * NO_NETWORK_PROVIDER), so the error can be non-null even when the location is accessible.
     * Without permission and with fake location disabled, the result is (false, NO_PERMISSION).
     */
    override fun getLastCoordinates(): Pair<Boolean, LocationError?> {
        val configIsEmulate = configurationUseCase.repository.isFakeLocationEnabled()
        val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val networkError = if (!isNetworkEnabled) LocationError.NO_NETWORK_PROVIDER else null
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val gpsError = if (!isGpsEnabled) LocationError.NO_GPS_PROVIDER else networkError
        val noPermission = if (!isLocationEnabled()) LocationError.NO_PERMISSION else gpsError
        return Pair(
            configIsEmulate ||
                (isLocationEnabled() && (isNetworkEnabled || isGpsEnabled)),
            noPermission
        )
    }

    override fun getSavedLocation(): String? {
        return poiName
    }

    /**
     * The place's coordinates as a location. Without useSelectedLocation, or when the place has no
     * usable coordinates, the last fix is returned.
     */
    override fun getPoiAsCurrentLocation(poi: Poi, useSelectedLocation: Boolean): Location? {
        val geo = poi.geoLocation
        val latitude = geo?.latitude?.toDoubleOrNull()
        val longitude = geo?.longitude?.toDoubleOrNull()
        if (!useSelectedLocation || latitude == null || longitude == null) return lastLocation
        return Location("manualPoi").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
    }

    /**
     * Keeps the location as the current fix. With willUpdate, listeners get ACTION_NEW_POSITION as
     * after a new fix.
     */
    override fun setCurrentLocation(location: Location?, willUpdate: Boolean) {
        lastCoordinates = location?.let { Pair(it.latitude, it.longitude) }
        // Unlike updateLocation, no geocoding happens here, so poiName and the stored country code
        // keep their earlier values.
        lastUpdateTime = System.currentTimeMillis()
        lastLocation = location
        if (willUpdate) {
            LocalBroadcastManager.getInstance(broadcastHelper.context)
                .sendBroadcast(Intent().apply { action = "ACTION_NEW_POSITION" })
        }
    }

    override fun setLastCity(city: String?) {
        fallbackCountry = city
    }

    override fun getCurrentCoordinates(): Pair<Double, Double>? {
        return lastCoordinates
    }

    /**
     * Coarse permission decides between Never and a granted state. Fine permission picks PRECISE
     * over APPROXIMATE, and permissionChecker.hasLocationPermission picks Always over WhenInUse.
     * Example: coarse permission only, with hasLocationPermission false, gives
     * WhenInUse(APPROXIMATE).
     */
    override fun getPermissionStatus(): PermissionLocationType {
        return if (permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            val location =
                if (permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    PrecisionType.PRECISE
                } else {
                    PrecisionType.APPROXIMATE
                }
            if (permissionChecker.hasLocationPermission()) {
                PermissionLocationType.Always(location)
            } else {
                PermissionLocationType.WhenInUse(location)
            }
        } else {
            PermissionLocationType.Never
        }
    }

    /**
     * An enabled fake location counts as enabled even without coarse permission, and
     * getLastCoordinates and saveCountryCode rely on this value.
     */
    override fun isLocationEnabled(): Boolean =
        configurationUseCase.repository.isFakeLocationEnabled() ||
            permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

    override fun getCurrentCity(): String? {
        return fallbackCountry
    }

    /**
     * Passes null to updateLocation, which skips geocoding, clears lastLocation and
     * lastCoordinates, and resets lastUpdateTime.
     */
    override fun requestPermission() {
        updateLocation(null)
    }

    /**
     * Uses the same fake-location override as isLocationEnabled, but tests
     * permissionChecker.hasLocationPermission instead of coarse permission.
     */
    override fun isPermissionGranted(): Boolean =
        runBlocking { configurationUseCase.repository.isFakeLocationEnabled() } ||
            permissionChecker.hasLocationPermission()

    /**
     * Registers repeating updates delivered to locationCallback. A failure to register is recorded
     * in Crashlytics.
     */
    override fun refreshLocation() {
        try {
            Timber.tag("LocationHelper").d("activateLocationUpdates")
            fusedLocationProviderClient.requestLocationUpdates(
                createLocationRequest(false, true),
                locationCallback,
                null
            )
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
            Firebase.crashlytics.recordException(exception)
        }
    }

    /**
     * The condition reduces to: save unless location is enabled and CONFIG_COUNTRY_ID already
     * exists. With location enabled the first stored code is kept; with location disabled each
     * call overwrites it. The lowercased code, for example "es" from "ES", goes both to
     * configuration and to the flavor provider.
     */
    internal fun saveCountryCode(countryCode: String) {
        if ((
                isLocationEnabled() && !configurationUseCase.hasKey(
                    "CONFIG_COUNTRY_ID"
                )
                ) || !isLocationEnabled()
        ) {
            configurationUseCase.setString(
                key = "CONFIG_COUNTRY_ID",
                value = countryCode.lowercase()
            )
            flavorProvider.setCountryId(countryCode.lowercase())
        }
    }

    /**
     * Builds poiName from the first address only when fine permission is granted and the list is
     * non-null; otherwise poiName is left unchanged. An address farther from the fix than
     * geo_poi_max_distance metres clears poiName, and a limit of 0 disables the check. With a
     * limit of 500, an address 320 m away is accepted and one 800 m away is not.
     */
    internal fun updatePoiName(
        destination: Location,
        listLocations: List<Address>?
    ) {
        if (permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
            listLocations != null
        ) {
            listLocations
                .firstOrNull()
                ?.let { address ->
                    val foundLocation = Location("START")
                    foundLocation.latitude = address.latitude
                    foundLocation.longitude = address.longitude
                    val distanceFromSearchedTo = foundLocation.distanceTo(destination)
                    val geoPoiMaxDistance =
                        configurationUseCase.getInt("geo_poi_max_distance")
                    if (geoPoiMaxDistance == 0 ||
                        distanceFromSearchedTo <= geoPoiMaxDistance
                    ) {
                        // When GlobalEnvSetting.isHms() is true, poiName is left unchanged even
                        // for an address within range.
                        if (!GlobalEnvSetting.isHms()) {
                            try {
                                // When featureName equals subThoroughfare, for example both "12",
                                // thoroughfare is used as the street instead.
                                val street: String = if (address.featureName != address.subThoroughfare) {
                                    address.featureName
                                } else {
                                    address.thoroughfare
                                }
                                // The municipality falls back from subLocality to locality, then
                                // to subAdminArea. street and municipality are declared non-null,
                                // so a null value from the address throws, and the outer catch
                                // sets poiName to null.
                                val subLocality = if (address.subLocality.isNullOrEmpty()) {
                                    address.locality
                                } else {
                                    address.subLocality
                                }
                                val municipality: String = if (subLocality.isNullOrEmpty()) {
                                    address.subAdminArea
                                } else {
                                    subLocality
                                }
                                // Example: street "Main St" and municipality "Centro" give "Main
                                // St, Centro"; an empty municipality gives "Main St,"; an empty
                                // street gives "Centro,".
                                poiName = when {
                                    street.isNotEmpty() -> {
                                        "$street,${
                                        if (municipality.isNotEmpty()) {
                                            " $municipality"
                                        } else {
                                            ""
                                        }
                                        }"
                                    }
                                    municipality.isNotEmpty() -> "$municipality,"
                                    else -> null
                                }?.run {
                                    // Names matching the configured expression are discarded
                                    val regularExpression =
                                        configurationUseCase.getString("geo_poi_regular_expr")
                                    // An empty geo_poi_regular_expr keeps every name. An invalid
                                    // expression is recorded in Crashlytics and the name is kept.
                                    try {
                                        if (regularExpression.isEmpty() ||
                                            !Regex(regularExpression).containsMatchIn(this)
                                        ) {
                                            this
                                        } else {
                                            null
                                        }
                                    } catch (exception: Exception) {
                                        Firebase.crashlytics.recordException(exception)
                                        this
                                    }
                                }
                            } catch (exception: Exception) {
                                Firebase.crashlytics.recordException(exception)
                                poiName = null
                            }
                            Timber.tag("location-debug").d(poiName)
                        }
                    } else {
                        poiName = null
                    }
                }
        }
    }
}
