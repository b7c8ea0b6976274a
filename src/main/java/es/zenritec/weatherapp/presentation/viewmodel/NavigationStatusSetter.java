/*
 * Sends one navigation event on the screen flow of the stored view model, chosen by caseId. Case 0
 * opens settings from the home pager, and 1, 2 and 3 go back from the air-quality, language and
 * general settings screens. Any other value goes back from subscription detail.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Emits a navigation status on the screen flow of the given view model
public final class NavigationStatusSetter implements Function0 {
    public final int caseId;
    public final BaseViewModel viewModel;

    /**
     * The view model must be of the type its caseId expects, because invoke casts it; another type
     * makes the cast throw ClassCastException, for example a SettingsViewModel given caseId 0.
     */
    public NavigationStatusSetter(BaseViewModel baseViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = baseViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ((HomePagerViewModel) this.viewModel).getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavigateToSettings.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SettingsAirQualityViewModel) this.viewModel).getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((SettingsLanguageViewModel) this.viewModel).getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((SettingsViewModel) this.viewModel).getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((SubscriptionDetailViewModel) this.viewModel).getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
