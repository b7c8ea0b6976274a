/*
 * Declares what the app needs from device location: current coordinates, permission and enabled
 * state, and a city name that can be stored and read back.
 */
package es.zenritec.coretemp.domain.helper

import android.location.Location
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.helpers.LocationError
import es.zenritec.coretemp.presentation.model.PermissionLocationType

interface LocationProvider {

    /**
     * Suspends and wraps the coordinate pair in a DataResponse, while getCurrentCoordinates
     * returns the pair bare or null.
     */
    suspend fun getCurrentLocation(): DataResponse<Pair<Double, Double>>
    fun refreshLocation()
    fun getLastCoordinates(): Pair<Boolean, LocationError?>
    fun getCurrentCoordinates(): Pair<Double, Double>?
    fun getCurrentCity(): String?
    fun setLastCity(city: String?)
    fun getPermissionStatus(): PermissionLocationType
    fun isPermissionGranted(): Boolean
    fun requestPermission()
    fun isLocationEnabled(): Boolean
    fun hasLocationPermission(): Boolean
    fun setSavedLocation(city: String)
    fun getSavedLocation(): String?
    fun getPoiAsCurrentLocation(poi: Poi, useSelectedLocation: Boolean): Location?
    fun setCurrentLocation(location: Location?, willUpdate: Boolean)

}
