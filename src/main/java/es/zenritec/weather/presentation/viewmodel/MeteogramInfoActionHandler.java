package es.zenritec.weather.presentation.viewmodel;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * A zero-argument action. Kind 0 is the retry that MeteogramInfoResultHandler passes to postError
 * for every error it posts.
 */
public final class MeteogramInfoActionHandler implements Function0 {
    public final int kind;
    public final MeteogramInfoViewModel viewModel;

    public MeteogramInfoActionHandler(MeteogramInfoViewModel meteogramInfoViewModel, int i) {
        this.kind = i;
        this.viewModel = meteogramInfoViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MeteogramInfoViewModel meteogramInfoViewModel = this.viewModel;
                BuildersKt.c(ViewModelKt.getViewModelScope(meteogramInfoViewModel), null, null, new MeteogramInfoViewModel$handleHoursError$1$1(meteogramInfoViewModel, null), 3);
                return Unit.INSTANCE;
            // Kinds 1 and 2 both navigate back.
            case 1:
                this.viewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            // Every kind above 2 opens the legend screen for the meteogram.
            default:
                this.viewModel.screenFlow.setValue(new ScreenFlowStatus.CommonFlow.NavigateToLegend("meteogram", 6, false, false));
                return Unit.INSTANCE;
        }
    }
}
