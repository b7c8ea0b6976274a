/*
 * Passes one incoming value to a SplashViewModel, with the action chosen by the param fixed at
 * construction. Each param expects a specific runtime type and casts to it unchecked, so a value
 * of the wrong type throws ClassCastException. The cases cover: starting location data loading,
 * storing a device token, device registration, consent readiness, two ad flags, ad state from GPS
 * or manual location, and by default an external link.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.Region
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class SplashCallback(
    private val target: SplashViewModel,
    private val param: Int,
) : (Any?) -> Unit {
    /**
     * The suppression covers the generic Triple casts in cases 6 and 7.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (param) {
            0 -> {
                // A null location id becomes an empty string. isInitialized is set as soon as
                // loading is launched, not when it finishes.
                val locationId = value as String?
                Timber.tag("ADS_TEST")
                Timber.d("get poi data")
                target.viewModelScope.launch { target.getDataByLocation(locationId.orEmpty()) }
                target.isInitialized = true
            }
            1 -> {
                val token = value as String
                // The token is saved and handed to appsFlyerProvider first. Registration runs only
                // if notifications are enabled.
                target.configurationUseCase.repository.saveDeviceToken(token)
                target.appsFlyerProvider.updateUninstallToken(token)
                if (target.configurationUseCase.repository.isNotificationsEnabled()) {
                    target.viewModelScope.launch { target.registerDevice(true) }
                }
            }
            2 -> {
                val success = value as Boolean
                // A false result does nothing.
                if (success) {
                    target.viewModelScope.launch { target.registerDevice(false) }
                }
            }
            3 -> {
                val showPopup = value as Boolean
                target.uiStateFlow.update { state ->
                    state.copy(cmpReady = showPopup)
                }
            }
            4 -> target.isTwoAdsMode = value as Boolean
            5 -> target.filterAd400 = value as Boolean
            6 -> {
                // The saved location is set to the country id found in the poi's region list. It
                // is an empty string if the poi, its regions or a country are missing. Each ad
                // targeting value is converted with toString, so 5 becomes "5".
                val triple = value as Triple<List<Region>?, CurrentConditions?, Poi?>
                val country = triple.third?.regionList?.findCountry()
                target.locationProvider.setSavedLocation(country?.id.orEmpty())
                target.updateAdsState(triple.first.orEmpty(), triple.second?.adTargeting.orEmpty().mapValues { it.value.toString() }, "gps", triple.third?.url)
            }
            7 -> {
                // Makes the same ad update as case 6, but with the source "manual" and without
                // changing the saved location.
                val triple = value as Triple<List<Region>?, CurrentConditions?, Poi?>
                target.updateAdsState(triple.first.orEmpty(), triple.second?.adTargeting.orEmpty().mapValues { it.value.toString() }, "manual", triple.third?.url)
            }
            else -> target.externalLink = value as String
        }
    }
}
