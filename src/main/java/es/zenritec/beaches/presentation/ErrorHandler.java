/*
 * Failure callbacks chosen by variant: 0 and 1 serve BeachesViewModel and any other value serves
 * BeachInfoViewModel, so viewModel must hold the matching type or the cast throws. Every branch
 * hides the loader, and each posted error gets a retry action built from retryAction.
 */
package es.zenritec.beaches.presentation;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1<Object, Unit> {
    public final int variant;
    public final BaseToolbarViewModel viewModel;
    public final Function0 retryAction;

    public ErrorHandler(BaseToolbarViewModel baseToolbarViewModel, Function0 retryAction, int variant) {
        this.variant = variant;
        this.viewModel = baseToolbarViewModel;
        this.retryAction = retryAction;
    }

    @Override
    public final Unit invoke(Object payload) {
        switch (this.variant) {
            case 0:
                BaseError baseError = (BaseError) payload;
                BeachesViewModel beachesViewModel = (BeachesViewModel) this.viewModel;
                beachesViewModel.hideLoader();
                beachesViewModel.setFirstLoad(false);
                // A list failure is posted only while showMap is false; with the map shown, the
                // loader is hidden and first load is cleared, but no error is posted.
                if (!((PoiWeatherViewModel.UiState) beachesViewModel.getUiState().getValue()).getShowMap()) {
                    beachesViewModel.postError("beaches", baseError, true, new BeachesLoader(beachesViewModel, this.retryAction, 0));
                }
                return Unit.INSTANCE;
            case 1:
                BaseError baseError2 = (BaseError) payload;
                BeachesViewModel beachesViewModel2 = (BeachesViewModel) this.viewModel;
                beachesViewModel2.hideLoader();
                beachesViewModel2.setFirstLoad(false);
                // Map failures are always posted; their retry, BeachesLoader variant 1, reloads
                // only the map.
                beachesViewModel2.postError("beaches", baseError2, true, new BeachesLoader(beachesViewModel2, this.retryAction, 1));
                return Unit.INSTANCE;
            default:
                BaseError baseError3 = (BaseError) payload;
                BeachInfoViewModel beachInfoViewModel = (BeachInfoViewModel) this.viewModel;
                beachInfoViewModel.hideLoader();
                // retryAction must be a BeachInfoRetry here, because it becomes the argument of a
                // variant 0 BeachInfoRetry that reloads beach info.
                beachInfoViewModel.postError("beach_info", baseError3, true, new BeachInfoRetry(beachInfoViewModel, (BeachInfoRetry) this.retryAction, 0));
                return Unit.INSTANCE;
        }
    }
}
