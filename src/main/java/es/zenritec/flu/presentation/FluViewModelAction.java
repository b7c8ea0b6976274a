/*
 * Wraps a FluViewModel and an integer id as a no-argument Kotlin function, so one callback type
 * can trigger a retry, back navigation or the legend screen.
 */
package es.zenritec.flu.presentation;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/* Runs one of the FluViewModel's actions, chosen by id. */
public final class FluViewModelAction implements Function0<Unit> {
    /**
     * 0 retries the data load, 1 navigates back, and any other value opens the legend.
     */
    public final int actionId;
    public final FluViewModel viewModel;

    public FluViewModelAction(FluViewModel fluViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = fluViewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.actionId) {
            case 0:
                this.viewModel.retryFluData();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            // Catches every id except 0 and 1, so an id of 2 or -1 still opens the flu legend
            // instead of failing.
            default:
                this.viewModel.getScreenFlow().setValue(new ScreenFlowStatus.CommonFlow.NavigateToLegend("flu", false, false));
                return Unit.INSTANCE;
        }
    }
}
