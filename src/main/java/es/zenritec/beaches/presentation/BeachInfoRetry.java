/*
 * Retry and sponsor callbacks for BeachInfoViewModel, picked by variant: 0 shows the loader and
 * reloads beach info, handing its argument on as the callback for that load; any other variant
 * passes the argument to handleSponsorResult.
 */
package es.zenritec.beaches.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class BeachInfoRetry implements Function0<Unit> {
    public final int variant;
    public final BeachInfoViewModel viewModel;
    public final Object argument;

    public BeachInfoRetry(BeachInfoViewModel beachInfoViewModel, Object argument, int variant) {
        this.variant = variant;
        this.viewModel = beachInfoViewModel;
        this.argument = argument;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                // The argument must itself be a BeachInfoRetry, as ErrorHandler supplies; any
                // other type throws ClassCastException.
                BeachInfoRetry beachInfoRetry = (BeachInfoRetry) this.argument;
                BeachInfoViewModel beachInfoViewModel = this.viewModel;
                beachInfoViewModel.showLoading();
                beachInfoViewModel.loadBeachInfo(beachInfoRetry);
                return Unit.INSTANCE;
            default:
                this.viewModel.handleSponsorResult(this.argument);
                return Unit.INSTANCE;
        }
    }
}
