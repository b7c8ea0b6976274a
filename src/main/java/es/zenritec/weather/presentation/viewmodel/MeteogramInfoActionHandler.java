/*
 * Zero-argument actions on a MeteogramInfoViewModel, chosen by kind. Kind 0 calls getHours, and
 * MeteogramInfoResultHandler hands this kind to postError as the retry action. Kinds 1 and 2 both
 * post NavBack on the screen flow. Any other kind posts a legend navigation.
 */
package es.zenritec.weather.presentation.viewmodel;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeteogramInfoActionHandler implements Function0<Unit> {
    public final int kind;
    public final MeteogramInfoViewModel viewModel;

    public MeteogramInfoActionHandler(MeteogramInfoViewModel meteogramInfoViewModel, int kind) {
        this.kind = kind;
        this.viewModel = meteogramInfoViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                MeteogramInfoViewModel meteogramInfoViewModel = this.viewModel;
                meteogramInfoViewModel.getHours();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Kinds above 2 and negative kinds land here. They open the legend keyed by
                // "meteogram", with both boolean arguments false.
                this.viewModel.getScreenFlow().setValue(new ScreenFlowStatus.CommonFlow.NavigateToLegend("meteogram", false, false));
                return Unit.INSTANCE;
        }
    }
}
