/*
 * Error callback for the POI sea sports view model. Each case hides the loader and clears
 * firstLoad, then may post the BaseError under the waterSports_details key. The posted retry is a
 * SeaSportListLoader that reuses the stored retry action.
 */
package es.zenritec.seasports.presentation;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PoiErrorHandler implements Function1 {
    public final int caseId;
    public final PoiSeaSportsViewModel viewModel;
    public final Function0 retryAction;

    public PoiErrorHandler(PoiSeaSportsViewModel poiSeaSportsViewModel, Function0 function0, int i) {
        this.caseId = i;
        this.viewModel = poiSeaSportsViewModel;
        this.retryAction = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        final BaseError error = (BaseError) obj;
        Unit unit = Unit.INSTANCE;
        int i = this.caseId;
        final Function0 onRetry = this.retryAction;
        final PoiSeaSportsViewModel poiSeaSportsViewModel = this.viewModel;
        switch (i) {
            case 0:
                poiSeaSportsViewModel.hideLoader();
                poiSeaSportsViewModel.firstLoad = false;
                // While the UI state shows the map, case 0 posts no error, though the loader is
                // still hidden and firstLoad still cleared.
                if (!((PoiWeatherViewModel.UiState) poiSeaSportsViewModel.uiState.getValue()).showMap) {
                    // The retry is SeaSportListLoader case 0, which reloads the list and, on page
                    // 0, the map too.
                    BaseViewModel.postError$default(poiSeaSportsViewModel, "waterSports_details", error, true, new SeaSportListLoader(poiSeaSportsViewModel, onRetry, 0), 8);
                }
                return unit;
            default:
                poiSeaSportsViewModel.hideLoader();
                poiSeaSportsViewModel.firstLoad = false;
                // Case 1 always posts the error, and its retry reruns only the map request through
                // SeaSportListLoader case 1.
                BaseViewModel.postError$default(poiSeaSportsViewModel, "waterSports_details", error, true, new SeaSportListLoader(poiSeaSportsViewModel, onRetry, 1), 8);
                return unit;
        }
    }
}
