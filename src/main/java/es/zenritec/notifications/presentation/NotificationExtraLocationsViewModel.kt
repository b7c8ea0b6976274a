/*
 * A Hilt-injected view model that takes all of its state and behaviour from
 * BaseNotificationViewModel. It passes its eleven dependencies straight to that base class and
 * changes only the toolbar type it reports.
 */
package es.zenritec.notifications.presentation

import androidx.core.app.NotificationManagerCompat

import dagger.hilt.android.lifecycle.HiltViewModel

import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetPoiInfoUseCase
import es.zenritec.coretemp.domain.interactor.SaveLocationUseCase
import es.zenritec.coretemp.presentation.helpers.PermissionHelper
import es.zenritec.coretemp.presentation.mapper.PoiDisplayMapper
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.notifications.domain.interactor.GetPoiNotificationsUseCase
import es.zenritec.notifications.domain.interactor.RemoveNotificationUseCase
import es.zenritec.notifications.domain.interactor.UpdateNotificationStatusUseCase
import es.zenritec.notifications.presentation.mapper.PoiNotificationDisplayMapper

import javax.inject.Inject

/**
 * These constructor parameters are plain parameters, not properties, so this class keeps none of
 * them. The base class receives them by position, so their order here must match its constructor.
 */
@HiltViewModel
class NotificationExtraLocationsViewModel @Inject constructor(
    configurationUseCase: ConfigurationUseCase,
    poiDisplayMapper: PoiDisplayMapper,
    poiNotificationDisplayMapper: PoiNotificationDisplayMapper,
    notificationManagerCompat: NotificationManagerCompat,
    permissionChecker: PermissionHelper,
    locationProvider: LocationProvider,
    getPoiInfoUseCase: GetPoiInfoUseCase,
    getPoiNotificationsUseCase: GetPoiNotificationsUseCase,
    updateNotificationStatusUseCase: UpdateNotificationStatusUseCase,
    removeNotificationUseCase: RemoveNotificationUseCase,
    saveLocationUseCase: SaveLocationUseCase
): BaseNotificationViewModel(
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
){
    /**
     * Returning NotificationsLocations is the only way this class differs from its base.
     */
    override fun getToolbarType(): ToolbarType {
        return ToolbarType.NotificationsLocations
    }
}
