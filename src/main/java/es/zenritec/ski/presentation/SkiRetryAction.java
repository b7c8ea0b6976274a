package es.zenritec.ski.presentation;

import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Case 0 reschedules this work as case 1 through launchDebounced. Any other id passes viewLoad
 * straight to handleSponsorResult.
 */
public final class SkiRetryAction implements Function0<Unit> {
    public final int caseId;
    public final SkiViewModel viewModel;
    public final Object viewLoad;

    public SkiRetryAction(SkiViewModel skiViewModel, Object viewLoad, int caseId) {
        this.caseId = caseId;
        this.viewModel = skiViewModel;
        this.viewLoad = viewLoad;
    }

    @Override
    public final Unit invoke() {
        Unit result;
        switch (caseId) {
            case 0: {
                // runs case 1 of a new instance through the debounced launcher
                SkiViewModel viewModel = this.viewModel;
                viewModel.launchDebounced(new SkiRetryAction(viewModel, this.viewLoad, 1));
                result = Unit.INSTANCE;
                break;
            }
            // Reached by the case-1 instance built above, so the sponsor result is handled only
            // once the debounced launch runs it.
            default: {
                this.viewModel.handleSponsorResult(this.viewLoad);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
