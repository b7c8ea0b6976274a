/*
 * Handles a failed station load in the ski view model. The payload is cast to BaseError, the
 * loader and the loading-stations flag are cleared, and an error is posted with a
 * SkiStationsLoader as its retry action. Case 0 covers the list load and any other caseId covers
 * the map load, and each retries through the loader case with the same number.
 */
package es.zenritec.ski.presentation;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SkiErrorHandler implements Function1<Object, Unit> {
    public final int caseId;
    public final Function0 callback;
    public final SkiViewModel viewModel;

    public SkiErrorHandler(SkiViewModel skiViewModel, Function0 callback, int caseId) {
        this.caseId = caseId;
        this.viewModel = skiViewModel;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Object payload) {
        Unit result;
        switch (this.caseId) {
            case 0: {
                BaseError error = (BaseError) payload;
                SkiViewModel viewModel = this.viewModel;
                viewModel.hideLoader();
                viewModel.setLoadingStations(false);
                // The list failure is posted only while the map is hidden; with the map showing,
                // the error is dropped after the loader is cleared.
                if (!((PoiWeatherViewModel.UiState) viewModel.getUiState().getValue()).getShowMap()) {
                    viewModel.postError("beaches", error, true,
                            new SkiStationsLoader(viewModel, this.callback, 0));
                }
                result = Unit.INSTANCE;
                break;
            }
            default: {
                BaseError error = (BaseError) payload;
                SkiViewModel viewModel = this.viewModel;
                viewModel.hideLoader();
                viewModel.setLoadingStations(false);
                // Unlike case 0, the map failure is posted whether or not the map is visible.
                viewModel.postError("ski_map", error, true,
                        new SkiStationsLoader(viewModel, this.callback, 1));
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
