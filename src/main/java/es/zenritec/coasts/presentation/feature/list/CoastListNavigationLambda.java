/*
 * Zero-argument actions for CoastListViewModel, used by CoastListLambda as the toolbar back action
 * and the error retry action. The back case writes NavBack into the screen flow. The retry case
 * calls applyArguments with null.
 */
package es.zenritec.coasts.presentation.feature.list;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoastListNavigationLambda implements Function0 {
    // 0: navigate back, any other value: retry loading the coasts
    public final int switchCase;

    public final CoastListViewModel viewModel;

    public CoastListNavigationLambda(CoastListViewModel viewModel, int index) {
        this.switchCase = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.switchCase) {
            case 0: {
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                this.viewModel.applyArguments(null);
                return Unit.INSTANCE;
            }
        }
    }
}
