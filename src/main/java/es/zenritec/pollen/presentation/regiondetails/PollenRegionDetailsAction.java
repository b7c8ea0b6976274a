/*
 * Function0 callback that, when invoked, pushes one navigation status to the view model's screen
 * flow, chosen by the actionId fixed at construction, and returns Unit.
 */
package es.zenritec.pollen.presentation.regiondetails;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PollenRegionDetailsAction implements Function0<Unit> {
    public final /* synthetic */ int actionId;
    public final /* synthetic */ PollenRegionDetailsViewModel viewModel;

    public /* synthetic */ PollenRegionDetailsAction(PollenRegionDetailsViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.actionId) {
            case 0:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            // Any id other than 0 publishes ShowLegendDialogFlow with the "POLLEN" argument; for
            // example, actionId 1 or 7 both land here.
            default:
                this.viewModel.getScreenFlow().setValue(new ScreenFlowStatus.LegendFlow.ShowLegendDialogFlow("POLLEN"));
                return Unit.INSTANCE;
        }
    }
}
