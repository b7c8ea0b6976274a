/*
 * Turns two PersonalizeHomeScreenViewModel actions into a Kotlin no-argument function chosen by
 * caseIndex. Index 0 emits NavBack on the screen flow. Any other index rewrites the UI state with
 * its second field set to null, keeping favorites data, home-screen analytics and notification
 * analytics.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PersonalizeHomeScreenNavLambda implements Function0 {
    public final int caseIndex;
    public final PersonalizeHomeScreenViewModel viewModel;

    public PersonalizeHomeScreenNavLambda(PersonalizeHomeScreenViewModel personalizeHomeScreenViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = personalizeHomeScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PersonalizeHomeScreenViewModel personalizeHomeScreenViewModel = this.viewModel;
        switch (this.caseIndex) {
            case 0:
                personalizeHomeScreenViewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            default: {
                MutableStateFlow mutableStateFlow = personalizeHomeScreenViewModel.getUiStateFlow();
                Object value;
                // Retries the compare-and-set until the copy lands on an unchanged value, so
                // concurrent changes to the kept fields are not overwritten with stale data.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                        ((PersonalizeHomeScreenViewModel.UiState) value).copy(((PersonalizeHomeScreenViewModel.UiState) value).getFavoritesData(),
                        null, ((PersonalizeHomeScreenViewModel.UiState) value).getHomeScreenAnalyticsDisplayModel(), ((PersonalizeHomeScreenViewModel.UiState) value).getNotificationAnalytics()))) {}
                return Unit.INSTANCE;
            }
        }
    }
}
