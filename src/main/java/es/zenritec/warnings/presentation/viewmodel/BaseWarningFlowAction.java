/*
 * Wraps a view model and an action code in a no-argument Kotlin function so a UI callback can
 * trigger navigation later. invoke() writes a ScreenFlowStatus value into the view model's
 * screenFlow and returns Unit.
 */
package es.zenritec.warnings.presentation.viewmodel;

import es.zenritec.coretemp.presentation.model.filter.FilterWarningBundleParam;
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Action 0 navigates back; any other action opens the warning filters.
public final class BaseWarningFlowAction implements Function0 {
    public final int action;
    public final BaseWarningViewModel viewModel;

    public BaseWarningFlowAction(BaseWarningViewModel baseWarningViewModel, int i) {
        this.action = i;
        this.viewModel = baseWarningViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.action;
        BaseWarningViewModel baseWarningViewModel = this.viewModel;
        switch (i) {
            case 0:
                baseWarningViewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Reads the current UiState when invoked, not when constructed, so the filter
                // opens for whatever warning type the screen holds at that moment.
                Integer num = ((BaseWarningViewModel.UiState) baseWarningViewModel.uiState.getValue()).warningType;
                // A null warningType becomes "0"; for example, warningType 3 is passed to the
                // filter bundle as "3".
                baseWarningViewModel.screenFlow.setValue(new ScreenFlowStatus.FilterFlow.WarningFilters(new FilterWarningBundleParam(String.valueOf(num != null ? num.intValue() : 0))));
                return Unit.INSTANCE;
        }
    }
}
