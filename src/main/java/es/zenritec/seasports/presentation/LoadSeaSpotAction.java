/*
 * Reload action shared by three view models, chosen by caseId. Case 0 restarts the coastal point
 * info location request for the spot id held in argument. Cases 1 and 2 pass argument to loadData
 * on the coastal point or the sea sports view model.
 */
package es.zenritec.seasports.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class LoadSeaSpotAction implements Function0 {
    public final int caseId;
    public final BaseViewModel viewModel;
    /**
     * Its expected type depends on caseId: case 0 casts it to String, and the other cases pass it
     * through unchanged.
     */
    public final Object argument;

    public LoadSeaSpotAction(BaseViewModel baseViewModel, Object obj, int i) {
        this.caseId = i;
        this.viewModel = baseViewModel;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                CoastalPointInfoViewModel coastalPointInfoViewModel = (CoastalPointInfoViewModel) this.viewModel;
                coastalPointInfoViewModel.getClass();
                BaseViewModel.showLoaderDefault(coastalPointInfoViewModel, 0L, 3);
                // Unlike FetchLauncher, this request is built from only the view model and the
                // spot id, with no LoadSeaSpotAction.
                BuildersKt.c(ViewModelKt.getViewModelScope(coastalPointInfoViewModel), null, null, new CoastalPointInfoViewModel$getSeaSpotLocation$1(coastalPointInfoViewModel, (String) this.argument, null, null), 3);
                return unit;
            case 1:
                ((CoastalPointViewModel) this.viewModel).loadData(this.argument);
                return unit;
            default:
                ((SeaSportsViewModel) this.viewModel).loadData(this.argument);
                return unit;
        }
    }
}
