/*
 * No-argument callback bound to a MapDetailViewModel. The integer passed at construction picks
 * which view model action it runs when invoked.
 */
package es.zenritec.maps.presentation.feature.detail;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapDetailActions implements Function0<Unit> {
    public final int action;
    public final MapDetailViewModel viewModel;

    public MapDetailActions(MapDetailViewModel mapDetailViewModel, int i) {
        this.action = i;
        this.viewModel = mapDetailViewModel;
    }

    @Override
    public final Unit invoke() {
        // The action id selects which view model callback this instance runs
        switch (this.action) {
            // Ids 0 and 2, and any id not listed, push NavBack into screenFlow. Only id 1 behaves
            // differently.
            case 0:
                viewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Id 1 reports loaded data by passing null to onDataLoaded.
                viewModel.onDataLoaded(null);
                return Unit.INSTANCE;
            case 2:
                viewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            default:
                viewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
