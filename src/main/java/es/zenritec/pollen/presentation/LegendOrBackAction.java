/*
 * Callback with no arguments that pushes a navigation status into the screen flow of
 * PollenRegionViewModel. Action 0 posts a back navigation, and any other value posts a request to
 * show the legend dialog for the POLLEN key. It returns Unit in both cases.
 */
package es.zenritec.pollen.presentation;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LegendOrBackAction implements Function0<Unit> {
    public final PollenRegionViewModel viewModel;
    public final int action;


    public LegendOrBackAction(PollenRegionViewModel pollenRegionViewModel, int action) {
        this.action = action;
        this.viewModel = pollenRegionViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        PollenRegionViewModel pollenRegionViewModel = this.viewModel;
        switch (this.action) {
            case 0:
                pollenRegionViewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            default:
                pollenRegionViewModel.getScreenFlow().setValue(new ScreenFlowStatus.LegendFlow.ShowLegendDialogFlow("POLLEN"));
                return Unit.INSTANCE;
        }
    }
}
