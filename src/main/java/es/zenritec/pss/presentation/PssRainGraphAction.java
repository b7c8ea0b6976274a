/*
 * Function0 callback that maps the actionId fixed at construction to one screen-flow status on
 * PssRainGraphViewModel and publishes it with setValue when invoked; each branch returns Unit.
 */
package es.zenritec.pss.presentation;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PssRainGraphAction implements Function0<Unit> {
    public final /* synthetic */ int actionId;
    public final /* synthetic */ PssRainGraphViewModel viewModel;

    public /* synthetic */ PssRainGraphAction(PssRainGraphViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.actionId) {
            case 0:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.OtherFlow.NavigateToHome.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Legend navigation for "rain_graph", with both boolean arguments false.
                this.viewModel.getScreenFlow().setValue(new ScreenFlowStatus.CommonFlow.NavigateToLegend("rain_graph", false, false));
                return Unit.INSTANCE;
            // Unmatched ids fall back to the same home navigation as id 0, so actionId 3 or -1
            // behaves exactly like 0.
            default:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.OtherFlow.NavigateToHome.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
