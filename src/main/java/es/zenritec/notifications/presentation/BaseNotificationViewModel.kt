/*
 * Drives a notifications screen by collecting the point of interest at the current location, the
 * POI notification list and the permission and configuration flags into one UiState flow.
 * applyArguments runs the load sequence, and updateGeoNotificationsState and onUpdatePoi read the
 * current state to decide whether to subscribe or unsubscribe, then write the use case result back
 * into it. Errors and confirmations go out through screenFlow as feedback, dialogs or bottom
 * sheets. Some of these carry a retry callback that re-enters the same method. Subclasses supply
 * the toolbar type and may add a hook that runs once notification permission is confirmed.
 */
package es.zenritec.notifications.presentation

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import es.zenritec.notifications.domain.model.PoiNotification
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetPoiInfoUseCase
import es.zenritec.coretemp.domain.interactor.SaveLocationUseCase
import es.zenritec.coretemp.presentation.helpers.PermissionHelper
import es.zenritec.coretemp.presentation.mapper.PoiDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.BottomInfoType
import es.zenritec.coretemp.presentation.model.customview.DialogInfoType
import es.zenritec.coretemp.presentation.model.customview.FeedbackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.FeedbackType
import es.zenritec.coretemp.presentation.model.customview.FeedbackTypeTitle
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.notifications.domain.interactor.GetPoiNotificationsUseCase
import es.zenritec.notifications.domain.interactor.RemoveNotificationUseCase
import es.zenritec.notifications.domain.interactor.UpdateNotificationStatusUseCase
import es.zenritec.notifications.presentation.mapper.PoiNotificationDisplayMapper
import es.zenritec.notifications.presentation.model.PoiNotificationDisplayModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseNotificationViewModel(
    val configurationUseCase: ConfigurationUseCase,
    protected val poiDisplayMapper: PoiDisplayMapper,
    protected val poiNotificationDisplayMapper: PoiNotificationDisplayMapper,
    private val notificationManagerCompat: NotificationManagerCompat,
    protected val permissionHelper: PermissionHelper,
    private val locationProvider: LocationProvider,
    private val getPoiInfoUseCase: GetPoiInfoUseCase,
    private val getPoiNotificationsUseCase: GetPoiNotificationsUseCase,
    private val updateNotificationStatusUseCase: UpdateNotificationStatusUseCase,
    private val removeNotificationUseCase: RemoveNotificationUseCase,
    private val saveLocationUseCase: SaveLocationUseCase
) : BaseToolbarViewModel(configurationUseCase, null) {

    var hasRequestedLocation = false
    var hasRequestedNotifications = false

    /**
     * One immutable snapshot of the screen. Every change goes through mutableUiState.update with
     * copy, which retries atomically, so callbacks that finish at the same time keep each other's
     * fields.
     */
    data class UiState(
        val poiGeo: PoiDisplayModel?,
        val poiNotifications: List<PoiNotificationDisplayModel>,
        val isNotificationGeoEnabled: Boolean,
        val isNotificationEnabled: Boolean,
        val sendAddNotificationAnalytic: Boolean,
        val isUpdatedGeo: Boolean
    )

    /**
     * Starts with no POI, an empty list and every flag false until applyArguments and the toggle
     * callbacks fill them in.
     */
    val mutableUiState: MutableStateFlow<UiState> =
        MutableStateFlow(
            UiState(
                poiGeo = null,
                poiNotifications = emptyList(),
                isNotificationGeoEnabled = false,
                isNotificationEnabled = false,
                sendAddNotificationAnalytic = false,
                isUpdatedGeo = false
            )
        )

    /**
     * Read-only view of mutableUiState. updateGeoNotificationsState reads its current value to
     * pick the direction of the geo toggle.
     */
    val baseUiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Final, so subclasses add behaviour through onNotificationPermissionIsEnabled instead of overriding the
     * load sequence.
     */
    final override fun applyArguments(data: Any?) {
        super.applyArguments(data)
        /**
         * The coordinates are discarded and only the success flag is used, as a check that
         * location is available before a fresh fix is requested.
         */
        val (success, _) = locationProvider.getLastCoordinates()
        if (success) {
            // The location and POI lookup runs in its own coroutine, so the permission,
            // configuration and list steps below do not wait for it.
            viewModelScope.launch {
                when (val locationResponse = locationProvider.getCurrentLocation()) {
                    is DataResponse.SuccessResponse -> {
                        // The cast assumes the success payload is a pair whose first value is
                        // latitude and second is longitude, as passed below.
                        @Suppress("UNCHECKED_CAST")
                        val coordinates = locationResponse.data as Pair<Double, Double>
                        // On success poiGeo holds the mapped POI, and on any failure it is cleared
                        // to null, so a POI from an earlier load never survives a failed reload.
                        getPoiInfoUseCase.getPoiInfo(
                            latitude = coordinates.first,
                            longitude = coordinates.second,
                            subscriber = createSubscriber(
                                onNext = { poi ->
                                    mutableUiState.update { state -> state.copy(poiGeo = poiDisplayMapper.toDisplayModel(poi as Poi)) }
                                },
                                onError = {
                                    mutableUiState.update { state -> state.copy(poiGeo = null) }
                                }
                            )
                        )
                    }
                    else -> {
                        // Any response from getCurrentLocation other than success also clears
                        // poiGeo.
                        mutableUiState.update { state -> state.copy(poiGeo = null) }
                    }
                }
            }
        } else {
            // With no last coordinates, no current location is requested and poiGeo is cleared.
            mutableUiState.update { state -> state.copy(poiGeo = null) }
        }
        val hasPermission = permissionHelper.canPostNotifications()
        if (hasPermission) {
            mutableUiState.update { state -> state.copy(isNotificationEnabled = true) }
            // The subclass hook runs only after isNotificationEnabled has been set to true, so it
            // can rely on that flag.
            onNotificationPermissionIsEnabled()
        } else {
            // The dialog's retry calls applyArguments(null), which repeats the whole load
            // sequence, including the location and list requests.
            showPermissionError()
        }
        /**
         * Each load takes the geo flag from configuration, replacing whatever an earlier geo
         * toggle in updateGeoNotificationsState had set.
         */
        mutableUiState.update {
            it.copy(
                isNotificationGeoEnabled = configurationUseCase.getBoolean("IS_NOTIFICATION_GEO_ENABLED")
            )
        }
        /**
         * On a load error, error feedback is shown and poiNotifications keeps its previous value,
         * which is an empty list on the first load.
         */
        viewModelScope.launch {
            // The list is replaced as a whole by the mapped result. No comparator is applied here,
            // whereas onUpdatePoi sorts after each change.
            getPoiNotificationsUseCase(
                subscriber = createSubscriber(
                    onNext = { notifications ->
                        mutableUiState.update { state ->
                            @Suppress("UNCHECKED_CAST")
                            state.copy(poiNotifications = poiNotificationDisplayMapper.toDisplayModels(notifications as List<PoiNotification>))
                        }
                    },
                    onError = { showErrorFeedback() }
                )
            )
        }
    }

    /**
     * The sponsor result is ignored. A back icon that sets NavBack is added only when
     * toolbarEnabled is false, and otherwise no icon is passed.
     */
    final override fun handleSponsorResult(isSponsorAvailable: Any?) {
        publishToolbarState(
            getToolbarType(),
            if (!toolbarEnabled) ToolbarIconType.Back { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack } else null
        )
    }

    protected abstract fun getToolbarType(): ToolbarType

    /**
     * Empty by default, and called only from applyArguments when notifications may be posted.
     */
    protected open fun onNotificationPermissionIsEnabled() {}

    /**
     * The toggle runs only when last coordinates exist, location permission is granted and system
     * notifications are enabled. Otherwise the first failing check, taken in the order location
     * permission, notifications, location, picks the message. For example, permission granted but
     * notifications off leads to the permission dialog. The incentive and GPS sheet retries call
     * this method again, so it re-evaluates from scratch.
     */
    fun updateGeoNotificationsState() {
        val (success, _) = locationProvider.getLastCoordinates()
        if (success && permissionHelper.hasLocationPermission() && notificationManagerCompat.areNotificationsEnabled()) {
            // If geo notifications are on, removeNotificationUseCase turns them off. If they are
            // off, updateNotificationsGeoStatus turns them on. Either success also sets
            // isUpdatedGeo to true, and the flag changes only after the use case succeeds.
            if (baseUiState.value.isNotificationGeoEnabled) {
                viewModelScope.launch {
                    // Called without a poi here, unlike the per-POI removal in onUpdatePoi.
                    removeNotificationUseCase(
                        subscriber = createSubscriber(
                            onNext = {
                                mutableUiState.update { state ->
                                    state.copy(isNotificationGeoEnabled = false, isUpdatedGeo = true)
                                }
                            },
                            onError = { showErrorFeedback() }
                        )
                    )
                }
            } else {
                viewModelScope.launch {
                    updateNotificationStatusUseCase.updateNotificationsGeoStatus(
                        subscriber = createSubscriber(
                            onNext = {
                                mutableUiState.update { state ->
                                    state.copy(isNotificationGeoEnabled = true, isUpdatedGeo = true)
                                }
                            },
                            onError = { showErrorFeedback() }
                        )
                    )
                }
            }
        } else if (!permissionHelper.hasLocationPermission()) {
            screenFlow.value = ScreenFlowStatus.IncentiveFlow.ShowIncentive(
                ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.ShowAccurateLocationIncentive {
                    updateGeoNotificationsState()
                }
            )
        } else if (!notificationManagerCompat.areNotificationsEnabled()) {
            // Reached only when location permission is held but system notifications are disabled.
            showPermissionError()
        } else {
            // Location is not available
            screenFlow.value = ScreenFlowStatus.ErrorFlow.BottomErrorInfo(
                BottomInfoType.NotificationGpsError {
                    updateGeoNotificationsState()
                }
            )
        }
    }

    /**
     * Used by the onError of the list load, the geo toggle and the per-POI toggle. updateLocation
     * ignores its errors instead.
     */
    fun showErrorFeedback() {
        screenFlow.value = ScreenFlowStatus.CommonFlow.ShowFeedback(
            FeedbackDisplayModel(
                FeedbackType.Error,
                FeedbackTypeTitle.NotificationError
            )
        )
    }

    fun showPermissionError() {
        screenFlow.value = ScreenFlowStatus.ErrorFlow.DialogErrorInfo(
            DialogInfoType.NotificationPermissionError { applyArguments(null) }
        )
    }

    /**
     * isSelected marks a POI that is currently subscribed: a selected POI is unsubscribed and an
     * unselected one subscribed. Every list item whose poi equals the tapped one is flipped only
     * after success. The list is then re-sorted with selected items first, then by name without
     * diacritics. Example: tapping unselected Ávila in [Bilbao on, Ávila off] gives [Ávila on,
     * Bilbao on].
     */
    fun onUpdatePoi(viewModel: PoiNotificationDisplayModel) {
        viewModelScope.launch {
            if (viewModel.isSelected) {
                removeNotificationUseCase(
                    poi = poiDisplayMapper.toDomainModel(viewModel.poi),
                    subscriber = createSubscriber(
                        onNext = {
                            mutableUiState.update { state ->
                                state.copy(
                                    poiNotifications = state.poiNotifications
                                        .map { item -> if (item.poi == viewModel.poi) item.copy(isSelected = false) else item }
                                        .sortedWith(PoiNotificationNameComparator(PoiNotificationSelectionComparator()))
                                )
                            }
                            showPoiRemovedFeedback()
                        },
                        onError = { showErrorFeedback() }
                    )
                )
            } else {
                // Only the add path sets sendAddNotificationAnalytic to true, and this method
                // never resets it.
                updateNotificationStatusUseCase.updateNotificationStatus(
                    poi = poiDisplayMapper.toDomainModel(viewModel.poi),
                    subscriber = createSubscriber(
                        onNext = {
                            mutableUiState.update { state ->
                                state.copy(
                                    poiNotifications = state.poiNotifications
                                        .map { item -> if (item.poi == viewModel.poi) item.copy(isSelected = true) else item }
                                        .sortedWith(PoiNotificationNameComparator(PoiNotificationSelectionComparator())),
                                    sendAddNotificationAnalytic = true
                                )
                            }
                            showPoiAddedFeedback()
                        },
                        onError = { showErrorFeedback() }
                    )
                )
            }
        }
    }

    /**
     * Saves the location under the device id. Null latitude or longitude is passed through as
     * given, and both success and error are ignored.
     */
    protected fun updateLocation(lat: Double?, long: Double?) {
        viewModelScope.launch {
            saveLocationUseCase.save(
                locationId = configurationUseCase.repository.getDeviceId(),
                latitude = lat,
                longitude = long,
                subscriber = createSubscriber(
                    onNext = { },
                    onError = { }
                )
            )
        }
    }

    /**
     * Declared as extensions on BaseNotificationViewModel, so inside the class they are called
     * like members on the current instance, and only on successful per-POI changes.
     */
    companion object {
        fun BaseNotificationViewModel.showPoiAddedFeedback() {
            screenFlow.value = ScreenFlowStatus.CommonFlow.ShowFeedback(
                FeedbackDisplayModel(
                    FeedbackType.Success,
                    FeedbackTypeTitle.NotificationPoiAdded
                )
            )
        }

        fun BaseNotificationViewModel.showPoiRemovedFeedback() {
            screenFlow.value = ScreenFlowStatus.CommonFlow.ShowFeedback(
                FeedbackDisplayModel(
                    FeedbackType.Success,
                    FeedbackTypeTitle.NotificationPoiRemoved
                )
            )
        }
    }
}
