/*
 * Navigation actions for the widget configuration screen. The kind fixed at construction picks the
 * destination written to the view model's screenFlow: 0 opens settings, 1 opens the external
 * privacy URL, and any other value navigates back.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class WidgetConfigNavigationAction implements Function0 {
    public final int kind;
    public final WidgetConfigViewModel viewModel;

    public WidgetConfigNavigationAction(WidgetConfigViewModel widgetConfigViewModel, int i) {
        this.kind = i;
        this.viewModel = widgetConfigViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        WidgetConfigViewModel widgetConfigViewModel = this.viewModel;
        switch (i) {
            case 0:
                MutableStateFlow mutableStateFlow = widgetConfigViewModel.mutableUiState;
                Object update;
                WidgetConfigViewModel.WidgetConfigUiState widgetConfigUiState;
                // Retry until the state update wins the compare-and-set
                do {
                    update = mutableStateFlow.getValue();
                    widgetConfigUiState = (WidgetConfigViewModel.WidgetConfigUiState) update;
                } while (!mutableStateFlow.compareAndSet(update, WidgetConfigViewModel.WidgetConfigUiState.copy$default(widgetConfigUiState, false, false, null, 0, 0, null, false, null, false, false, 1023)));
                // Navigation is emitted only after the new state is in place, so the settings
                // request follows the state change.
                widgetConfigViewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavigateToSettings.INSTANCE);
                break;
            case 1:
                // privacyUrl is passed unchanged to NavigateToExternal.
                widgetConfigViewModel.screenFlow.setValue(new ScreenFlowStatus.CommonFlow.NavigateToExternal(widgetConfigViewModel.privacyUrl));
                break;
            default:
                widgetConfigViewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                break;
        }
        return unit;
    }
}
