/*
 * Retry loader for the POI sea sports view model, chosen by caseId. Case 0 reloads the sea sport
 * list, and when currentPage is 0 it also shows the loader and loads the map first. Any other case
 * reruns only the map request. Both cases pass the stored retryAction on, so a later failure can
 * retry the same way.
 */
package es.zenritec.seasports.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class SeaSportListLoader implements Function0 {
    public final int caseId;
    public final Function0 retryAction;
    public final PoiSeaSportsViewModel viewModel;

    public SeaSportListLoader(PoiSeaSportsViewModel poiSeaSportsViewModel, Function0 function0, int i) {
        this.caseId = i;
        this.viewModel = poiSeaSportsViewModel;
        this.retryAction = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                PoiSeaSportsViewModel poiSeaSportsViewModel = this.viewModel;
                int i = poiSeaSportsViewModel.currentPage;
                Function0 function0 = this.retryAction;
                // Example: with currentPage 0, the loader shows and both the map and the list
                // load; with currentPage 2, only the list request runs and the loader is not shown
                // here.
                if (i == 0) {
                    BaseViewModel.showLoaderDefault(poiSeaSportsViewModel, 0L, 3);
                    PoiSeaSportsViewModel.loadSeaSportsMap$default(poiSeaSportsViewModel, function0);
                }
                // Runs on every call of case 0, after the map load when the page is 0.
                BuildersKt.c(ViewModelKt.getViewModelScope(poiSeaSportsViewModel), null, null, new PoiSeaSportsViewModel$getSeaSportList$1(poiSeaSportsViewModel, function0, null), 3);
                return unit;
            default:
                PoiSeaSportsViewModel poiSeaSportsViewModel2 = this.viewModel;
                BuildersKt.c(ViewModelKt.getViewModelScope(poiSeaSportsViewModel2), null, null, new PoiSeaSportsViewModel$getSeaSportsMap$1$2$1$1(poiSeaSportsViewModel2, this.retryAction, null), 3);
                return unit;
        }
    }
}
