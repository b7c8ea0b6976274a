/*
 * ViewModel for the notifications settings screen: it reads which alert types are switched on,
 * checks each one's Android notification channel, and publishes the toggles and channel problems
 * in one NotificationUiState flow. Navigation, dialogs and error feedback go out through the
 * inherited _screenFlow instead. A toggle is persisted first. When the base state already holds
 * POI notifications, the toggle then goes through the update or remove use case, whose callback
 * feeds applyNotificationState; otherwise that method is called directly. The follow-me toggle
 * instead writes a flag and schedules or cancels its background work.
 */
package es.zenritec.notifications.presentation

import android.Manifest
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetPoiInfoUseCase
import es.zenritec.coretemp.domain.interactor.SaveLocationUseCase
import es.zenritec.coretemp.presentation.helpers.BuildVersionHelper
import es.zenritec.coretemp.presentation.helpers.PermissionHelper
import es.zenritec.coretemp.presentation.mapper.PoiDisplayMapper
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.coretemp.presentation.model.customview.BottomInfoType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.notifications.domain.interactor.GetPoiNotificationsUseCase
import es.zenritec.notifications.domain.interactor.RemoveNotificationUseCase
import es.zenritec.notifications.domain.interactor.UpdateNotificationStatusUseCase
import es.zenritec.notifications.presentation.mapper.PoiNotificationDisplayMapper
import es.zenritec.notifications.presentation.model.GeofencingDisplayModel
import es.zenritec.notifications.presentation.model.NotificationPermissionDisplayModel
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Most dependencies go straight to BaseNotificationViewModel. configurationUseCase,
 * permissionHelper, _screenFlow, baseUiState, createSubscriber and the show-error helpers used
 * below are inherited members, not the constructor parameters of the same names.
 */
@HiltViewModel
internal class NotificationViewModel @Inject constructor(
    configurationUseCase: ConfigurationUseCase,
    val geofencingWorkManager: GeofencingWorkManagerProvider,
    private val locationProvider: LocationProvider,
    private val notificationManagerCompat: NotificationManagerCompat,
    permissionChecker: PermissionHelper,
    private val buildVersionProvider: BuildVersionHelper,
    private val updateNotificationStatusUseCase: UpdateNotificationStatusUseCase,
    private val removeNotificationUseCase: RemoveNotificationUseCase,
    getPoiNotificationsUseCase: GetPoiNotificationsUseCase,
    poiNotificationDisplayMapper: PoiNotificationDisplayMapper,
    getPoiInfoUseCase: GetPoiInfoUseCase,
    poiDisplayMapper: PoiDisplayMapper,
    saveLocationUseCase: SaveLocationUseCase
) : BaseNotificationViewModel(
    configurationUseCase,
    poiDisplayMapper,
    poiNotificationDisplayMapper,
    notificationManagerCompat,
    permissionChecker,
    locationProvider,
    getPoiInfoUseCase,
    getPoiNotificationsUseCase,
    updateNotificationStatusUseCase,
    removeNotificationUseCase,
    saveLocationUseCase
) {

    /**
     * Every toggle starts false and isNeedCreatedChannel starts null until
     * onNotificationPermissionIsEnabled has read the stored configuration.
     */
    private val _uiState = MutableStateFlow(
        NotificationUiState(
            isNeedCreatedChannel = null,
            precipitationsNotifEnabled = false,
            warningNotifEnabled = false,
            pollenNotifEnabled = false,
            geofencing = GeofencingDisplayModel(),
            notificationPermission = NotificationPermissionDisplayModel()
        )
    )
    val uiState: StateFlow<NotificationUiState> = _uiState.asStateFlow()

    override fun getToolbarType(): ToolbarType = ToolbarType.NotificationsHome

    /**
     * Each type is checked in its own async child of viewModelScope. Each child writes its own
     * toggle into _uiState at once and returns a channel problem or null. The location incentive
     * check further down runs straight after launch, without waiting for these children.
     */
    override fun onNotificationPermissionIsEnabled() {
        viewModelScope.launch {
            // Warnings and pollen are only checked for a Spanish configuration; otherwise their
            // toggles keep their previous values.
            val spainConfig: List<Deferred<Pair<NotificationsConfigTypes, Boolean>?>> =
                if (configurationUseCase.isSpanishCountry()) {
                    listOf(
                        async {
                            val enabled = configurationUseCase.isTypeEnabled(NotificationsConfigTypes.WARNINGS)
                            _uiState.update { it.copy(warningNotifEnabled = enabled) }
                            if (enabled) checkChannelPermission(NotificationsConfigTypes.WARNINGS, needReturnIfDisable = true) else null
                        },
                        async {
                            val enabled = configurationUseCase.isTypeEnabled(NotificationsConfigTypes.POLLEN)
                            _uiState.update { it.copy(pollenNotifEnabled = enabled) }
                            if (enabled) checkChannelPermission(NotificationsConfigTypes.POLLEN, needReturnIfDisable = true) else null
                        }
                    )
                } else {
                    emptyList()
                }
            // The list is mutable so that the Spanish checks can be appended after geofencing and
            // precipitations; awaitAll keeps this order in the results and in the dialog's channel
            // list.
            val deferredResults: MutableList<Deferred<Pair<NotificationsConfigTypes, Boolean>?>> = mutableListOf(
                async {
                    val geofencingEnabled = configurationUseCase.repository.isGeofencingEnabled()
                    _uiState.update { it.copy(geofencing = GeofencingDisplayModel(geofencingEnabled)) }
                    // Geofencing is the only check that passes needReturnIfDisable = false; the
                    // other three pass true.
                    if (geofencingEnabled) checkChannelPermission(NotificationsConfigTypes.GEO, needReturnIfDisable = false) else null
                },
                async {
                    val enabled = configurationUseCase.isTypeEnabled(NotificationsConfigTypes.PRECIPITATIONS)
                    _uiState.update { it.copy(precipitationsNotifEnabled = enabled) }
                    if (enabled) checkChannelPermission(NotificationsConfigTypes.PRECIPITATIONS, needReturnIfDisable = true) else null
                }
            )
            deferredResults.addAll(spainConfig)
            // Nulls mean enabled-and-usable or switched off, so only real channel problems remain.
            // If any child throws, awaitAll rethrows and neither update below runs.
            val channelErrorList = awaitAll(*deferredResults.toTypedArray()).filterNotNull()
            // With no problems, isNeedCreatedChannel keeps its previous value, which is null on
            // the first run. Example: precipitations with a missing channel and pollen with a
            // disabled one give [(PRECIPITATIONS, true), (POLLEN, false)]. isNeedCreatedChannel
            // becomes [PRECIPITATIONS] and the dialog lists POLLEN.
            if (channelErrorList.isNotEmpty()) {
                _uiState.update { uiState ->
                    uiState.copy(
                        isNeedCreatedChannel = channelErrorList
                            .filter { it.second }
                            .map { it.first },
                    )
                }
                // When every problem is a missing channel, this list is empty and
                // showChannelErrorDialog shows nothing.
                showChannelErrorDialog(
                    channelErrorList
                        .filter { !it.second }
                        .map { it.first }
                )
            }
        }
        // Without location permission, the fixed-notification incentive is shown if either stored
        // geo flag is set. Its settings button navigates to the phone settings and its dismiss
        // shows error feedback.
        if (!permissionHelper.hasLocationPermission()) {
            if (configurationUseCase.getBoolean("IS_NOTIFICATION_GEO_ENABLED") ||
                configurationUseCase.repository.isGeofencingEnabled()
            ) {
                _screenFlow.value = ScreenFlowStatus.IncentiveFlow.ShowIncentive(
                    incentive = ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.FixedNotificationIncentive(
                        settingsAction = ::startNotificationFlow,
                        dismissAction = ::setErrorState
                    )
                )
            }
        }
    }

    // Pairs the type with true when its channel is missing, with false when it is disabled, or returns null when usable.
    private fun checkChannelPermission(
        type: NotificationsConfigTypes,
        needReturnIfDisable: Boolean
    ): Pair<NotificationsConfigTypes, Boolean>? {
        // The enabled check runs even when the channel turns out to be missing, but the
        // missing-channel case below takes precedence. Example: no channel and isChannelEnable
        // false give (type, true).
        val isChannelEnable: Boolean = type.isNotificationEnabled(
            notificationManagerCompat,
            buildVersionProvider,
            needReturnIfDisable
        )
        if (!notificationManagerCompat.getNotificationChannel(type.channelId).isNotNull()) {
            return type to true
        } else if (!isChannelEnable) {
            return type to false
        }
        return null
    }

    /**
     * The channel is always checked with needReturnIfDisable = true, whatever the caller passed;
     * the caller's flag only picks the branch and is stored in the state.
     */
    fun updateNotificationPermission(selectedNotification: NotificationsConfigTypes, needReturnIfDisable: Boolean) {
        if (permissionHelper.canPostNotifications()) {
            val isChannelEnable: Pair<NotificationsConfigTypes, Boolean>? = checkChannelPermission(
                type = selectedNotification,
                needReturnIfDisable = true
            )
            // The dialog appears only for an existing but disabled channel when the caller passed
            // false. Example: caller true and channel disabled gives (type, false), yet the state
            // is still marked active. A missing channel also goes to the else branch.
            if (!needReturnIfDisable && isChannelEnable != null && !isChannelEnable.second) {
                showChannelErrorDialog(listOf(selectedNotification))
            } else {
                _uiState.update {
                    it.copy(
                        notificationPermission = NotificationPermissionDisplayModel(
                            isPermissionActived = true,
                            needReturnIfDisable = needReturnIfDisable,
                            selectedNotification = selectedNotification
                        )
                    )
                }
            }
        } else {
            // Without permission to post notifications, nothing is checked and only the permission
            // error is raised.
            showPermissionError()
        }
    }

    /**
     * An empty list does nothing. The dialog receives the title resources of the listed types.
     */
    private fun showChannelErrorDialog(notificationChannelError: List<NotificationsConfigTypes>) {
        if (notificationChannelError.isNotEmpty()) {
            _screenFlow.value = ScreenFlowStatus.ErrorFlow.BottomErrorInfo(
                bottomInfoType = BottomInfoType.NotificationPermissionChannelError(
                    channel = ArrayList(notificationChannelError.map { it.titleResId }),
                    action = {
                        _uiState.update { uiState ->
                            uiState.copy(
                                isNeedCreatedChannel = uiState.isNeedCreatedChannel?.minus(notificationChannelError),
                                notificationPermission = NotificationPermissionDisplayModel(
                                    isPermissionActived = true,
                                    needReturnIfDisable = false
                                )
                            )
                        }
                    }
                )
            )
        }
    }

    /**
     * The choice is persisted before any use case runs. With POIs present, the shown toggle takes
     * the Boolean the callback delivers rather than the requested value.
     */
    fun updateNotificationByType(type: NotificationsConfigTypes, enabled: Boolean) {
        viewModelScope.launch {
            configurationUseCase.setTypeEnabled(type, enabled)
            if (baseUiState.value.poiNotifications.isNotEmpty()) {
                if (enabled) {
                    // Enabling re-subscribes every POI notification, passing whether background
                    // location is granted as the status.
                    updateNotificationStatusUseCase.updateNotificationStatus(
                        types = type,
                        status = hasBgPermission(),
                        idsPoi = ArrayList(poiNotificationDisplayMapper.toDomainModels(baseUiState.value.poiNotifications)),
                        subscriber = createSubscriber(
                            onNext = { applyNotificationState(type, it as Boolean) },
                            onError = { setErrorState() }
                        )
                    )
                } else {
                    // Disabling removes this type's notifications for every POI. Both branches
                    // report failures through setErrorState.
                    removeNotificationUseCase.removeNotificationForTypes(
                        notificationType = type,
                        hasBgPermission = hasBgPermission(),
                        pois = poiNotificationDisplayMapper.toDomainModels(baseUiState.value.poiNotifications),
                        callback = createSubscriber(
                            onNext = { applyNotificationState(type, it as Boolean) },
                            onError = { setErrorState() }
                        )
                    )
                }
            } else {
                // With no POI notifications there is nothing to sync, so the requested value is
                // shown directly.
                applyNotificationState(type, enabled)
            }
        }
    }

    private fun applyNotificationState(type: NotificationsConfigTypes, enabled: Boolean) {
        // Enabling any type except precipitations warns when a selected foreign POI
        // exists, the country is Spanish, and pollen or warnings is enabled. The state updates
        // below still run after the warning.
        if (enabled && type != NotificationsConfigTypes.PRECIPITATIONS &&
            baseUiState.value.poiNotifications.count { it.poi.isForeign && it.isSelected } > 0 &&
            configurationUseCase.isSpanishCountry() && (
                configurationUseCase.isTypeEnabled(NotificationsConfigTypes.POLLEN) ||
                    configurationUseCase.isTypeEnabled(NotificationsConfigTypes.WARNINGS)
                )
        ) {
            _screenFlow.value = ScreenFlowStatus.ErrorFlow.BottomErrorInfo(
                bottomInfoType = BottomInfoType.NotificationForeignValidation
            )
        }
        // Only isPermissionActived is cleared; needReturnIfDisable and selectedNotification keep
        // the values that updateNotificationPermission stored.
        _uiState.update {
            it.copy(
                notificationPermission = it.notificationPermission.copy(isPermissionActived = false)
            )
        }
        // The else branch covers PRECIPITATIONS.
        _uiState.update {
            if (type == NotificationsConfigTypes.POLLEN) {
                it.copy(pollenNotifEnabled = enabled)
            } else if (type == NotificationsConfigTypes.WARNINGS) {
                it.copy(warningNotifEnabled = enabled)
            } else {
                it.copy(precipitationsNotifEnabled = enabled)
            }
        }
    }

    // The follow-me notification: the flag that the boot and upgrade receivers read, and its periodic work
    fun updateGeofencing(enabled: Boolean) {
        // The stored flag is written before the work is scheduled or cancelled, and the UI is
        // updated last.
        configurationUseCase.setBoolean("IS_GEOFENCING_ENABLED", enabled)
        if (enabled) geofencingWorkManager.schedule() else geofencingWorkManager.cancel()
        // isUpdate = true marks this as a user change. The load in
        // onNotificationPermissionIsEnabled builds the model from the stored value alone.
        _uiState.update { it.copy(geofencing = GeofencingDisplayModel(isActivatedAction = enabled, isUpdate = true)) }
    }

    /**
     * The result is passed to both notification use cases in updateNotificationByType.
     */
    private fun hasBgPermission(): Boolean =
        permissionHelper.isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    // The fixed-notification incentive's settings button: location is allowed in the phone's settings
    private fun startNotificationFlow() {
        _screenFlow.value = ScreenFlowStatus.CommonFlow.NavigateToSettings
    }

    /**
     * Wrapping showErrorFeedback in a named method lets it be passed as ::setErrorState for the
     * incentive's dismiss action, and it is also called from the use-case error callbacks.
     */
    private fun setErrorState() {
        showErrorFeedback()
    }

    /**
     * isNeedCreatedChannel holds the enabled types whose Android channel does not exist; null
     * means no channel problem has been recorded yet.
     */
    data class NotificationUiState(
        val isNeedCreatedChannel: List<NotificationsConfigTypes>?,
        val precipitationsNotifEnabled: Boolean,
        val warningNotifEnabled: Boolean,
        val pollenNotifEnabled: Boolean,
        val geofencing: GeofencingDisplayModel,
        val notificationPermission: NotificationPermissionDisplayModel
    )
}
