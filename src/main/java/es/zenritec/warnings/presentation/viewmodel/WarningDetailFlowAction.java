/*
 * Captures a detail view model and an action code as a no-argument Kotlin function. Calling
 * invoke() pushes a navigation event into the view model's screenFlow and returns Unit.
 */
package es.zenritec.warnings.presentation.viewmodel;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Action 0 navigates back; any other action opens the warning legend.
public final class WarningDetailFlowAction implements Function0 {
    public final int action;
    public final WarningDetailBaseViewModel viewModel;

    public WarningDetailFlowAction(WarningDetailBaseViewModel warningDetailBaseViewModel, int i) {
        this.action = i;
        this.viewModel = warningDetailBaseViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.action;
        WarningDetailBaseViewModel warningDetailBaseViewModel = this.viewModel;
        switch (i) {
            case 0:
                warningDetailBaseViewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Every argument to NavigateToLegend is a constant except the last, which
                // getUsesOldLayout() supplies at call time, so the legend opens in whichever
                // layout the view model reports then.
                warningDetailBaseViewModel.screenFlow.setValue(new ScreenFlowStatus.CommonFlow.NavigateToLegend("warning", 2, false, warningDetailBaseViewModel.getUsesOldLayout()));
                return Unit.INSTANCE;
        }
    }
}
