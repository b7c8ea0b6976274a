package es.zenritec.coretemp.domain.helper

import android.location.Location
import es.zenritec.coretemp.presentation.model.PermissionLocationType

interface LocationProvider {

    suspend fun getCurrentLocation(): Location?
    fun refreshLocation()
    fun getLastCoordinates(): Pair<Double, Double>?
    fun getCurrentCoordinates(): Pair<Double?, Double?>?
    fun getCurrentCity(): String
    fun setLastCity(city: String)
    fun getPermissionStatus(): PermissionLocationType?
    fun isPermissionGranted(): Boolean
    fun requestPermission()
    fun isLocationEnabled(): Boolean
    fun hasLocationPermission(): Boolean
    fun setSavedLocation(city: String)
    fun getSavedLocation(): String

}
