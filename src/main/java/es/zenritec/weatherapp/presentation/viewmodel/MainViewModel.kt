/*
 * Drives the main activity's start-up and bottom menu. applyArguments resets the start state,
 * shows the loader and refreshes the location. In separate coroutines it then builds the menu,
 * either as one item from a string argument or from the bottom-menu use case, and turns off the
 * "meteo" notification topic. A non-empty menu is published through menuItems and kept in
 * displayedMenuItems, while an empty one starts the splash. Once showSplash has run,
 * navigateToStart does nothing until applyArguments clears the splashStarted flag; the other
 * methods hand permission requests, sponsor removal and the interstitial counter reset to their
 * helpers.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import es.zenritec.core.domain.model.MenuItem
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract
import es.zenritec.core.presentation.didomi.DidomiManager
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetBottomMenuItemsUseCase
import es.zenritec.coretemp.domain.interactor.RemoveSponsorsUseCase
import es.zenritec.coretemp.presentation.helpers.PermissionRequester
import es.zenritec.coretemp.presentation.helpers.SafeLiveData
import es.zenritec.coretemp.presentation.mapper.MenuItemDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.ItemMenuDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.DefaultDialogDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.ActivityBaseViewModel
import es.zenritec.notifications.domain.interactor.UpdateTopicNotificationUseCase
import es.zenritec.notifications.presentation.GeofencingWorkManagerProvider

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MainViewModel @Inject constructor(
    private val getBottomMenuItemsUseCase: GetBottomMenuItemsUseCase,
    private val menuItemDisplayMapper: MenuItemDisplayMapper,
    val locationProvider: LocationProvider,
    val configurationUseCase: ConfigurationUseCase,
    private val geofencingWorkManager: GeofencingWorkManagerProvider,
    val didomiContract: DidomiManager,
    private val interstitialInteractor: InterstitialInteractorContract,
    private val removeSponsorsUseCase: RemoveSponsorsUseCase,
    private val flavorProvider: FlavorProvider,
    private val updateTopicNotificationUseCase: UpdateTopicNotificationUseCase,
    val notificationManagerCompat: NotificationManagerCompat,
) : ActivityBaseViewModel(configurationUseCase) {

    private val _menuItems = SafeLiveData<List<ItemMenuDisplayModel>>()
    val menuItems: SafeLiveData<List<ItemMenuDisplayModel>> = _menuItems
    // The tab history that back navigation walks (tab positions, the last one on top)
    val pendingMenuItems = mutableListOf<Int>()
    /**
     * Set only by showSplash and cleared only by applyArguments; while it is true, navigateToStart
     * does nothing.
     */
    private var splashStarted = false
    /**
     * The last menu list that was published, kept as plain state so it can be read without
     * observing menuItems.
     */
    var displayedMenuItems: List<ItemMenuDisplayModel> = emptyList()


    // Dialog sequences for the activity to show, one list a sequence
    private val _dialogEvents = MutableSharedFlow<List<DefaultDialogDisplayModel>>(extraBufferCapacity = 1)
    val dialogEvents: SharedFlow<List<DefaultDialogDisplayModel>> = _dialogEvents.asSharedFlow()

    /**
     * Starts with channelEnabled set to false.
     */
    val _uiState = MutableStateFlow(UiState(false))
    val uiState = _uiState.asStateFlow()

    data class UiState(
        val channelEnabled: Boolean
    )

    override fun applyArguments(arg: Any?) {
        // Cleared first so that a new start can show the splash again through navigateToStart.
        splashStarted = false
        showLoaderDefault()
        locationProvider.refreshLocation()

        viewModelScope.launch {
            // A string argument is shown as a single menu item instead of loading the bottom menu
            if (arg is String) {
                // Only the third MenuItem field carries the argument; the other two are empty.
                val menuItem = listOf(MenuItem("", "", arg))
                val displayItems = menuItemDisplayMapper.toDisplayModels(menuItem)
                displayedMenuItems = displayItems
                _menuItems.value = displayItems
                hideLoader()
            } else {
                getBottomMenuItemsUseCase.getBottomMenuItems(createSubscriber(
                    onNext = { items ->
                        val displayItems = menuItemDisplayMapper.toDisplayModels(items as List<MenuItem>)

                        if (displayItems.isNotEmpty()) {
                            displayedMenuItems = displayItems
                            _menuItems.setValue(displayItems)
                        } else {
                            // An empty menu leaves no tabs to walk back through, so the history is
                            // cleared and the splash is started, which also blocks later
                            // navigateToStart calls.
                            pendingMenuItems.clear()
                            pendingMenuItems.addAll(displayItems.indices)
                            showSplash()
                        }
                    },
                    onError = { error ->
                        postError("main", error)
                    }
                ))
            }
        }

        viewModelScope.launch {
            // Runs in its own coroutine, so the topic update does not wait for the menu load; its
            // subscriber ignores the result.
            updateTopicNotificationUseCase
                .updateTopicNotificationUseCase(
                    topic = "meteo",
                    enabled = false,
                    subscriber = createSubscriber({})
                )
        }

        // The geofencing work is scheduled only when the stored configuration enables it, and
        // nothing here cancels it otherwise.
        if (configurationUseCase.repository.isGeofencingEnabled()) {
            geofencingWorkManager.schedule()
        }

    }

    fun checkFirstHome() {
        viewModelScope.launch {
            // The interstitial counter is reset only on the first home screen.
            if (configurationUseCase.repository.isFirstHome()) {
                interstitialInteractor.resetInterstitialCounter()
            }
        }
    }

    fun requirePermissions(
        permissionRequester: PermissionRequester,
        onResult: (Boolean) -> Unit,
    ) {
        viewModelScope.launch {
            val results = permissionRequester.request()
            // all on an empty map gives true, so a requester that asks for nothing reports a
            // grant. The flag below is written after onResult, whether or not the permissions were
            // granted.
            val allGranted = results.values.all { isGranted -> isGranted }
            onResult(allGranted)
            // Remember that the notification permission prompt has been shown
            configurationUseCase.setBoolean("NOTIFICATION_PERMISSION_SHOWN", true)
        }
    }

    fun removeSponsors() {
        viewModelScope.launch {
            removeSponsorsUseCase()
        }
    }

    fun showSplash() {
        splashStarted = true
        // postValue lets this be called off the main thread; observers see the change later, on
        // the main thread.
        screenFlow.postValue(ScreenFlowStatus.TopLevelFlow.StartSplash)
    }

    // Shows the splash or hides the loader depending on the flag and the session state, once per start
    fun navigateToStart(isAdsFlag: Boolean) {
        // Example: with isAdsFlag true and a session that has not expired the splash starts, and
        // with false and an expired session it also starts; the other two cases only hide the
        // loader. After a splash, this guard skips any further calls.
        if (!splashStarted) {
            if (isAdsFlag) {
                if (isSessionExpired()) {
                    hideLoader()
                } else {
                    showSplash()
                }
            } else {
                if (isSessionExpired()) {
                    showSplash()
                } else {
                    hideLoader()
                }
            }
        }
    }
}
