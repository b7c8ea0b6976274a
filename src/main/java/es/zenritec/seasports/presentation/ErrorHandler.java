/*
 * Error callback for the coastal point and sea sports view models, chosen by caseId. Each case
 * hides the loader and posts the BaseError under a screen key, with a FetchLauncher as the retry.
 * The stored retryAction must be a LoadSeaSpotAction and viewModel must be the matching view model
 * type, since both are cast without checks.
 */
package es.zenritec.seasports.presentation;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final int caseId;
    public final Function0 retryAction;
    public final String id;
    public final BaseToolbarViewModel viewModel;

    public ErrorHandler(BaseToolbarViewModel baseToolbarViewModel, String str, Function0 function0, int i) {
        this.caseId = i;
        this.retryAction = function0;
        this.id = str;
        this.viewModel = baseToolbarViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BaseError it = (BaseError) obj;
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                // Case 0 expects a CoastalPointViewModel, and any other BaseToolbarViewModel
                // throws ClassCastException here.
                CoastalPointViewModel coastalPointViewModel = (CoastalPointViewModel) this.viewModel;
                coastalPointViewModel.hideLoader();
                LoadSeaSpotAction loadSeaSpotAction = (LoadSeaSpotAction) this.retryAction;
                String str = this.id;
                // The FetchLauncher gets the same id and LoadSeaSpotAction, so a retry rebuilds
                // the same request with the same retry chain.
                BaseViewModel.postError$default(coastalPointViewModel, "waterSports_details", it, true, new FetchLauncher(coastalPointViewModel, str, loadSeaSpotAction, 0), 8);
                return unit;
            default:
                // Every caseId other than 0 lands here, reporting under the waterSports key and
                // building FetchLauncher case 1 for the sea sports view model.
                SeaSportsViewModel seaSportsViewModel = (SeaSportsViewModel) this.viewModel;
                seaSportsViewModel.hideLoader();
                LoadSeaSpotAction loadSeaSpotAction2 = (LoadSeaSpotAction) this.retryAction;
                String str2 = this.id;
                BaseViewModel.postError$default(seaSportsViewModel, "waterSports", it, true, new FetchLauncher(seaSportsViewModel, str2, loadSeaSpotAction2, 1), 8);
                return unit;
        }
    }
}
