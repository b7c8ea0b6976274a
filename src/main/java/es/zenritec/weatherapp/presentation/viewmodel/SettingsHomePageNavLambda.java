/*
 * Exposes three SettingsHomePageViewModel navigation actions as Kotlin no-argument functions, each
 * writing one ScreenFlowStatus to the screen flow. Index 0 goes to settings, and index 1 opens a
 * web view keyed by "privacy_policy_url". Any other index navigates back.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsHomePageNavLambda implements Function0<Unit> {
    public final int caseIndex;
    public final SettingsHomePageViewModel viewModel;

    public SettingsHomePageNavLambda(SettingsHomePageViewModel settingsHomePageViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = settingsHomePageViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        SettingsHomePageViewModel settingsHomePageViewModel = this.viewModel;
        switch (this.caseIndex) {
            case 0:
                settingsHomePageViewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavigateToSettings.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                settingsHomePageViewModel.getScreenFlow().setValue(new ScreenFlowStatus.OtherFlow.NavigateToWebView("privacy_policy_url"));
                return Unit.INSTANCE;
            default:
                settingsHomePageViewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
