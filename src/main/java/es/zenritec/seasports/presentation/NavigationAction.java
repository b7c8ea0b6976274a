/*
 * Back and reload actions keyed by caseId, where the type of target depends on the case. Case 0
 * starts a coastal point info location request. Cases 1 to 3 post NavBack to the screen flow of
 * the coastal point, POI sea sports and sea sports view models. Any other case runs a
 * LoadSeaSpotAction held as target.
 */
package es.zenritec.seasports.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class NavigationAction implements Function0 {
    public final int caseId;
    /**
     * Cast in invoke to the type its case needs, so a mismatched caseId and target throws
     * ClassCastException.
     */
    public final Object target;

    public NavigationAction(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                final CoastalPointInfoViewModel viewModel = (CoastalPointInfoViewModel) this.target;
                BaseViewModel.showLoaderDefault(viewModel, 0L, 3);
                // Unlike LoadSeaSpotAction case 0, this request is built with an empty spot id
                // rather than a stored one.
                BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new CoastalPointInfoViewModel$getSeaSpotLocation$1(viewModel, "", null, null), 3);
                return unit;
            case 1:
                CoastalPointViewModel coastalPointViewModel = (CoastalPointViewModel) this.target;
                coastalPointViewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return unit;
            case 2:
                PoiSeaSportsViewModel poiSeaSportsViewModel = (PoiSeaSportsViewModel) this.target;
                // PoiSeaSportsCallback builds this case for its toolbar back icon.
                poiSeaSportsViewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return unit;
            case 3:
                SeaSportsViewModel seaSportsViewModel = (SeaSportsViewModel) this.target;
                // SeaSportsCallback2 uses this case for its toolbar back icon.
                seaSportsViewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return unit;
            default:
                ((LoadSeaSpotAction) this.target).invoke();
                return unit;
        }
    }
}
