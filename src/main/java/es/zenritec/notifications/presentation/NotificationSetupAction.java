/*
 * Runs one of the notification screen's actions on a NotificationViewModel, chosen by the actionId
 * given at construction. Action 0 turns geofencing off: it clears the repository flag, rebuilds
 * the geofencing and permission parts of the UI state, cancels the geofencing work, and removes
 * geo notifications when that config flag is on. Every other id emits NavigateToSettings.
 */
package es.zenritec.notifications.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase;
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;
import es.zenritec.notifications.presentation.model.GeofencingDisplayModel;
import es.zenritec.notifications.presentation.model.NotificationPermissionDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Notification screen callback; actionId selects the action to run.
 */
public final class NotificationSetupAction implements Function0 {
    public final int actionId;
    public final NotificationViewModel viewModel;

    public NotificationSetupAction(NotificationViewModel notificationViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = notificationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NotificationViewModel.NotificationUiState notificationUiState;
        NotificationViewModel.NotificationUiState newState;
        switch (this.actionId) {
            case 0:
                NotificationViewModel notificationViewModel = this.viewModel;
                ConfigurationUseCase configurationUseCase = notificationViewModel.configurationUseCase;
                // Nothing in the repository, the state or the work manager changes unless
                // geofencing is currently active, so a second call leaves them untouched.
                if (configurationUseCase.repository.isGeofencingActive()) {
                    configurationUseCase.repository.setGeofencingActive(false);
                    MutableStateFlow mutableStateFlow = notificationViewModel.uiStateFlow;
                    Object value;
                    // Retry until compareAndSet succeeds; mask 15 (binary 001111) keeps the first
                    // four fields, so only the new geofencing and permission models are applied.
                    do {
                        value = mutableStateFlow.getValue();
                        notificationUiState = (NotificationViewModel.NotificationUiState) value;
                        // The new geofencing model's first argument is the negation of the current
                        // geofencing.isActivatedAction.
                        newState = NotificationViewModel.NotificationUiState.copy$default(notificationUiState, null, false, false, false, new GeofencingDisplayModel(!notificationUiState.geofencing.isActivatedAction, false, true), new NotificationPermissionDisplayModel(4), 15);
                    } while (!mutableStateFlow.compareAndSet(value, newState));
                    // The scheduled geofencing work is cancelled only after the state reflects the
                    // change.
                    notificationViewModel.getGeofencingWorkManager().cancel();
                }
                // This flag is checked on every action-0 call, whether or not geofencing was
                // active.
                boolean geoEnabled = configurationUseCase.getBoolean("IS_NOTIFICATION_GEO_ENABLED");
                if (geoEnabled) {
                    // Removal runs as a coroutine in the view model scope, so it is cancelled when
                    // the view model is cleared.
                    BuildersKt.c(ViewModelKt.getViewModelScope(notificationViewModel), null, null, new BaseNotificationViewModel$removeGeoNotifications$1(notificationViewModel, null), 3);
                }
                return Unit.INSTANCE;
            // Id 1 and every id other than 0 emit the same settings navigation.
            case 1:
                this.viewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavigateToSettings.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavigateToSettings.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
