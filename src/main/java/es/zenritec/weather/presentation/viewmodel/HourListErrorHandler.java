package es.zenritec.weather.presentation.viewmodel;

import es.zenritec.core.domain.helper.BaseError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An error callback bound to the height of the load that created it. That value is fixed at
 * construction, so a late error still retries its own load's height.
 */
public final class HourListErrorHandler implements Function1 {
    public final int kind;
    public final HourListViewModel viewModel;
    public final String $timeStampLoad;

    public HourListErrorHandler(HourListViewModel hourListViewModel, String str, int i) {
        this.kind = i;
        this.viewModel = hourListViewModel;
        this.$timeStampLoad = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                HourListViewModel hourListViewModel = this.viewModel;
                String timeStampLoad = this.$timeStampLoad;
                BaseError error = (BaseError) obj;
                hourListViewModel.handleErrorResponse(error, timeStampLoad);
                return Unit.INSTANCE;
            // Every kind behaves the same. obj must be a BaseError.
            default:
                HourListViewModel hourListViewModel2 = this.viewModel;
                String timeStampLoad2 = this.$timeStampLoad;
                BaseError error2 = (BaseError) obj;
                hourListViewModel2.handleErrorResponse(error2, timeStampLoad2);
                return Unit.INSTANCE;
        }
    }
}
