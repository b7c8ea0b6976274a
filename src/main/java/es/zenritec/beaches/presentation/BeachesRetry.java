/*
 * Retry and sponsor callbacks for BeachesViewModel, chosen by variant, with the argument carried
 * through unchanged.
 */
package es.zenritec.beaches.presentation;

import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BeachesRetry implements Function0<Unit> {
    public final int variant;
    public final BeachesViewModel viewModel;
    public final Object argument;

    public BeachesRetry(BeachesViewModel beachesViewModel, Object argument, int variant) {
        this.variant = variant;
        this.viewModel = beachesViewModel;
        this.argument = argument;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                BeachesViewModel beachesViewModel = this.viewModel;
                // Reloads with true, passing a variant 1 BeachesRetry with the same argument as
                // the callback, so invoking that callback hands the argument to
                // handleSponsorResult.
                beachesViewModel.reload(new BeachesRetry(beachesViewModel, this.argument, 1), true);
                return Unit.INSTANCE;
            default:
                this.viewModel.handleSponsorResult(this.argument);
                return Unit.INSTANCE;
        }
    }
}
