/*
 * Restarts a data request for the coastal point view model (case 0) or the sea sports view model
 * (any other case). Each run shows the loader first. It then hands a new request object, carrying
 * the view model, the id and the LoadSeaSpotAction, to BuildersKt.c together with the view model's
 * viewModelScope, so the work belongs to that view model's scope.
 */
package es.zenritec.seasports.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class FetchLauncher implements Function0 {
    public final int caseId;
    public final BaseToolbarViewModel viewModel;
    public final String id;
    /**
     * Passed into the request object and cast in invoke, so it must be a LoadSeaSpotAction.
     */
    public final Function0 retryAction;

    public FetchLauncher(BaseToolbarViewModel baseToolbarViewModel, String str, Function0 function0, int i) {
        this.caseId = i;
        this.viewModel = baseToolbarViewModel;
        this.id = str;
        this.retryAction = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                LoadSeaSpotAction loadSeaSpotAction = (LoadSeaSpotAction) this.retryAction;
                CoastalPointViewModel coastalPointViewModel = (CoastalPointViewModel) this.viewModel;
                coastalPointViewModel.getClass();
                // The loader is shown before the request object is built, and the error handlers
                // in this package hide it again on failure.
                BaseViewModel.showLoaderDefault(coastalPointViewModel, 0L, 3);
                BuildersKt.c(ViewModelKt.getViewModelScope(coastalPointViewModel), null, null, new CoastalPointViewModel$getSeaSpotLocation$1(coastalPointViewModel, this.id, loadSeaSpotAction, null), 3);
                return unit;
            default:
                // Same steps as case 0 but with the sea sports request; ErrorHandler builds this
                // case with caseId 1.
                LoadSeaSpotAction loadSeaSpotAction2 = (LoadSeaSpotAction) this.retryAction;
                SeaSportsViewModel seaSportsViewModel = (SeaSportsViewModel) this.viewModel;
                seaSportsViewModel.getClass();
                BaseViewModel.showLoaderDefault(seaSportsViewModel, 0L, 3);
                BuildersKt.c(ViewModelKt.getViewModelScope(seaSportsViewModel), null, null, new SeaSportsViewModel$getSeaSportsData$1(seaSportsViewModel, this.id, loadSeaSpotAction2, null), 3);
                return unit;
        }
    }
}
