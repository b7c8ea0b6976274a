/*
 * Backs a debug screen with one UiState exposed through a read-only StateFlow. initialize fills
 * that state from the configuration use case, its repository, the location use case and three
 * config subscriptions. Each source writes only its own fields through update and copy, so results
 * arriving from separate coroutines keep the fields set by the others. Setters store the value
 * first and then re-read it or copy it into state. Changes to the fake location also ask the
 * location provider for permission and a fresh location.
 */
package es.zenritec.weatherapp.presentation.debug

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.toJson2
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetLocationUseCase
import es.zenritec.coretemp.presentation.model.display.common.LocationDisplayModel
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DebugViewModel @Inject constructor(
    private val getLocationUseCase: GetLocationUseCase,
    val configurationUseCase: ConfigurationUseCase,
    private val locationProvider: LocationProvider
) : BaseViewModel(configurationUseCase){

    /**
     * Until initialize and the update methods run, every field keeps the default shown here, so
     * installedCountry reads "es" before the stored country is loaded.
     */
    data class UiState(
        val locationList: List<Any?> = emptyList(),
        val current: String = "",
        val fakeLocation: String? = null,
        val languageTopics: String? = null,
        val languageCountryTopics: String? = null,
        val countryTopics: String? = null,
        val isFakeLocationDebugEnabled: Boolean = false,
        val isAnalyticsScreenViewFilesEnabled: Boolean = false,
        val isAnalyticsEventFilesEnabled: Boolean = false,
        val isAdsFilesEnabled: Boolean = false,
        val useTestDevicesForAds: Boolean = false,
        val forceDelayInter: Boolean = false,
        val debugApiVersion: String = "",
        val interstitialTestGroup: Int = 0,
        val stickyTestGroup: Int = 0,
        val installedCountry: String = "es"
    )

    /**
     * Only this class writes the state; the screen observes the read-only view below.
     */
    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val state = mutableState.asStateFlow()

    fun initialize(params : (Any?)) {

        /**
         * The country code read from the repository selects which locations the use case loads.
         * The success result is unpacked as a pair of the current location name and the list. On
         * error the list is emptied and current keeps its previous value.
         */
        viewModelScope.launch{
            val countryId = configurationUseCase.repository.getCountryCode()
            getLocationUseCase(countryId, createSubscriber(
                { result ->
                    val (current, locations) = result as Pair<*, *>
                    mutableState.update {
                        it.copy(current = current as String, locationList = locations as List<Any?>)
                    }
                },
                {
                    mutableState.update {
                        it.copy(locationList = emptyList())
                    }
                }
            ))
        }

        /**
         * These three values are read inside a coroutine, so they can reach state after initialize
         * has already returned.
         */
        viewModelScope.launch {
            mutableState.update {
                val fakeLocation = configurationUseCase.repository.getFakeLocation()
                val isDebugEnabled = configurationUseCase.repository.isFakeLocationEnabled()
                val forceDelayInter = configurationUseCase.getBoolean("FORCE_DELAY_INTERSTITIAL")
                it.copy(
                    fakeLocation = fakeLocation,
                    isFakeLocationDebugEnabled = isDebugEnabled,
                    forceDelayInter = forceDelayInter
                )
            }
        }

        /**
         * Unlike the blocks around it, this update runs on the calling thread, so the three
         * file-logging flags are in state when initialize returns.
         */
        mutableState.update {
            val isSVEnabled = configurationUseCase.getBoolean("ANALYTICS_SCREEN_VIEW_FILE_ENABLED")
            val isEventEnabled = configurationUseCase.getBoolean("ANALYTICS_EVENT_FILE_ENABLED")
            val isAdsFilesEnabled = configurationUseCase.getBoolean("DEBUG_ADS_FILE_ENABLED")
            it.copy(
                isAnalyticsScreenViewFilesEnabled = isSVEnabled,
                isAnalyticsEventFilesEnabled = isEventEnabled,
                isAdsFilesEnabled = isAdsFilesEnabled,
                )
        }

        /**
         * The three subscriptions are made one after another. Each callback fills only its own
         * field, and the as? cast leaves the field null when the value is not a String.
         */
        viewModelScope.launch {
            subscribeToConfig(configurationUseCase, "language_topics") { languageTopics ->
                mutableState.update {
                    it.copy(languageTopics = languageTopics as? String)
                }
            }
            subscribeToConfig(configurationUseCase, "lang_country_topics") { languageCountryTopics ->
                mutableState.update {
                    it.copy(languageCountryTopics = languageCountryTopics as? String)
                }
            }
            subscribeToConfig(configurationUseCase, "country_topics") { countryTopics ->
                mutableState.update {
                    it.copy(countryTopics = countryTopics as? String)
                }
            }
        }
        /**
         * A stored 0 means no version is set and is shown as empty text. For example, a stored 3
         * is shown as "3" and a stored 0 as "".
         */
        val debugApiVersion = configurationUseCase.getInt("API_VERSION_DEBUG_KEY")
        viewModelScope.launch {
            mutableState.update {
                it.copy(debugApiVersion = if(debugApiVersion == 0) "" else debugApiVersion.toString() )
            }
        }
        viewModelScope.launch {
            mutableState.update {
                it.copy(useTestDevicesForAds = configurationUseCase.getBoolean("USE_TEST_DEVICES"))
            }
        }
        /**
         * These three refreshes also run on the calling thread.
         */
        updateInterstitialGroup()
        updateStickyBannerGroup()
        updateCountryId()
    }

    /**
     * A forced group saved from this screen wins over the remote value. After
     * setStickyTestGroup(2), hasKey is true and the group reads 2 whatever
     * "sticky_banner_position" holds.
     */
    fun updateStickyBannerGroup() {
        mutableState.update {
            val stickyGroup = if (configurationUseCase.hasKey("FORCED_STICKY_TEST_GROUP")) {
                configurationUseCase.getInt("FORCED_STICKY_TEST_GROUP")
            } else {
                configurationUseCase.getInt("sticky_banner_position")
            }
            it.copy(stickyTestGroup = stickyGroup)
        }
    }

    /**
     * Uses the same rule as the sticky group: the forced key first, otherwise the remote
     * "interstitial_frequency_test" value.
     */
    fun updateInterstitialGroup() {
        mutableState.update {
            val interstitialGroup = if (configurationUseCase.hasKey("FORCED_INTERSTITIAL_TEST_GROUP")) {
                configurationUseCase.getInt("FORCED_INTERSTITIAL_TEST_GROUP")
            } else {
                configurationUseCase.getInt("interstitial_frequency_test")
            }
            it.copy(interstitialTestGroup = interstitialGroup)
        }
    }

    /**
     * Shows whatever is stored under CONFIG_COUNTRY_ID, which setCountry writes.
     */
    fun updateCountryId() {
        mutableState.update {
            it.copy(installedCountry = configurationUseCase.getString("CONFIG_COUNTRY_ID"))
        }
    }

    /** Forces the interstitial test group (the index of the screen's options) over the remote one. */
    fun setInterstitialTestGroup(group: Int) {
        // Saving must come before the refresh, because updateInterstitialGroup reads the forced
        // key back; in the other order the old group would be shown.
        configurationUseCase.repository.saveInt(group, "FORCED_INTERSTITIAL_TEST_GROUP")
        updateInterstitialGroup()
    }

    /** Forces the sticky banner test group (the index of the screen's options) over the remote one. */
    fun setStickyTestGroup(group: Int) {
        // Same order as above: store the forced key, then read it back into state.
        configurationUseCase.repository.saveInt(group, "FORCED_STICKY_TEST_GROUP")
        updateStickyBannerGroup()
    }

    /** Stores the installed country by its code, e.g. "fr". */
    fun setCountry(countryCode: String) {
        configurationUseCase.setString("CONFIG_COUNTRY_ID", countryCode)
        updateCountryId()
    }

    /** Stores the API version to ask for; an entry that is not a number clears it (0). */
    fun setDebugApiVersion(apiVersion: String) {
        // State keeps the raw text rather than the stored number. Entering "abc" stores 0 but
        // still shows "abc" until initialize reloads it as "".
        configurationUseCase.repository.saveInt(apiVersion.toIntOrNull() ?: 0, "API_VERSION_DEBUG_KEY")
        mutableState.update { it.copy(debugApiVersion = apiVersion) }
    }

    /**
     * The value is stored inside a coroutine, while the state update below runs at once, so the
     * switch moves before the store finishes. A key not listed below is still stored but changes
     * no field.
     */
    fun onSwitchChange(key: String, isChecked: Boolean) {
        viewModelScope.launch {
            configurationUseCase.setBoolean(key, isChecked)
            // Toggling fake location, on or off, asks for permission and a new location so the
            // provider works with the new setting.
            if (key == "FAKE_LOCATION_ENABLED") {
                locationProvider.requestPermission()
                locationProvider.getCurrentLocation()
            }
        }
        mutableState.update {
            it.copy(
                isFakeLocationDebugEnabled = if (key == "FAKE_LOCATION_ENABLED") isChecked else it.isFakeLocationDebugEnabled,
                isAnalyticsScreenViewFilesEnabled = if (key == "ANALYTICS_SCREEN_VIEW_FILE_ENABLED") isChecked else it.isAnalyticsScreenViewFilesEnabled,
                isAnalyticsEventFilesEnabled = if (key == "ANALYTICS_EVENT_FILE_ENABLED") isChecked else it.isAnalyticsEventFilesEnabled,
                isAdsFilesEnabled = if (key == "DEBUG_ADS_FILE_ENABLED") isChecked else it.isAdsFilesEnabled,
                useTestDevicesForAds = if (key == "USE_TEST_DEVICES") isChecked else it.useTestDevicesForAds,
                forceDelayInter = if (key == "FORCE_DELAY_INTERSTITIAL") isChecked else it.forceDelayInter
            )
        }
    }

    fun saveFakeLocation(fakeLocation: String) {
        // The steps run in order inside one coroutine: permission, location, save. The screen sees
        // the new value only after all three finish.
        viewModelScope.launch {
            locationProvider.requestPermission()
            locationProvider.getCurrentLocation()
            configurationUseCase.setString("FAKE_LOCATION", fakeLocation)
            mutableState.update {
                it.copy(fakeLocation = fakeLocation)
            }
        }
    }

    fun updateCoordinates(coordinates: Pair<String, String>) {
        viewModelScope.launch {
            val latitude = coordinates.first
            val longitude = coordinates.second

            // Both fields empty clears the fake location, and both filled stores it. Exactly one
            // filled, such as ("40,4", ""), matches no branch and changes nothing.
            when {
                (latitude.isEmpty() && longitude.isEmpty()) -> {
                    configurationUseCase.setString("FAKE_LOCATION", "")
                    mutableState.update { it.copy(fakeLocation = "") }
                }

                (latitude.isNotEmpty() && longitude.isNotEmpty()) -> {
                    // Commas become dots so that decimals typed with a comma are stored with a
                    // dot, for example "40,4" becomes "40.4". The third field is left empty before
                    // the model is turned into JSON.
                    val fakeCoordinates = LocationDisplayModel(
                        latitude.replace(",", "."),
                        longitude.replace(",", "."),
                        ""
                    ).toJson2()
                    configurationUseCase.setString("FAKE_LOCATION", fakeCoordinates)
                    locationProvider.requestPermission()
                    locationProvider.getCurrentLocation()
                    mutableState.update { it.copy(fakeLocation = fakeCoordinates) }
                }
            }
        }
    }

    /**
     * Turns the subscriber's two outcomes into one callback: success passes the value on, and
     * error passes null so the matching field is cleared.
     */
    private suspend fun subscribeToConfig(
        configurationUseCase: ConfigurationUseCase,
        key: String,
        onSuccess: (Any?) -> Unit
    ) {
        val subscriber = createSubscriber(
            { onSuccess(it) },
            { onSuccess(null) }
        )
        configurationUseCase.getStringDBByKey(key, subscriber)
    }
}
