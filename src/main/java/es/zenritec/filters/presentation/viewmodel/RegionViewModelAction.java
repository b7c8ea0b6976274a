/*
 * No-argument callback for FilterRegionViewModel chosen by kind: kind 0 sets the view model's
 * screenFlow to NavBack, while kind 1 and every other value call hideLoader; each returns Unit.
 */
package es.zenritec.filters.presentation.viewmodel;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegionViewModelAction implements Function0 {
    public final int kind;
    public final FilterRegionViewModel viewModel;

    public RegionViewModelAction(FilterRegionViewModel filterRegionViewModel, int kind) {
        this.kind = kind;
        this.viewModel = filterRegionViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        Unit unit2;
        Unit unit3;
        // Any kind other than 0 hides the loader, so a new action needs its own case placed before
        // default.
        switch (this.kind) {
            case 0:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                this.viewModel.hideLoader();
                unit2 = Unit.INSTANCE;
                return unit2;
            default:
                this.viewModel.hideLoader();
                unit3 = Unit.INSTANCE;
                return unit3;
        }
    }
}
