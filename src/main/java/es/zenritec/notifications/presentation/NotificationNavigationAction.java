/*
 * Emits one navigation event on a BaseNotificationViewModel's screen flow when invoked; the event
 * is fixed by the actionId given at construction: 0 opens settings, 1 goes back, 2 opens
 * notification settings, and any other id opens phone settings.
 */
package es.zenritec.notifications.presentation;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Navigation callback; actionId selects which screen flow event is emitted.
 */
public final class NotificationNavigationAction implements Function0 {
    public final int actionId;
    public final BaseNotificationViewModel viewModel;

    public NotificationNavigationAction(BaseNotificationViewModel baseNotificationViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = baseNotificationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavigateToSettings.INSTANCE);
                break;
            case 1:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                break;
            // The two settings-app branches emit CleanUpErrorInfo first and then the navigation
            // event, in that order.
            case 2:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.CleanUpErrorInfo.INSTANCE);
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavigateToNotificationSettings.INSTANCE);
                break;
            // For example, an actionId of 3 or -1 lands here and opens phone settings.
            default:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.CleanUpErrorInfo.INSTANCE);
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavigateToPhoneSettings.INSTANCE);
                break;
        }
        // Unit is returned because the callback is typed as a Kotlin function with no result.
        return Unit.INSTANCE;
    }
}
