package es.zenritec.weather.presentation.viewmodel;

import es.zenritec.core.domain.helper.BaseError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An error callback bound to the timestamp of the load that created it. Every kind calls
 * showLoadError the same way, and the argument must be a BaseError.
 */
public final class WeatherDetailErrorHandler implements Function1<Object, Unit> {
    public final int kind;
    public final WeatherDetailViewModel viewModel;
    public final String $timeStampLoad;

    public WeatherDetailErrorHandler(WeatherDetailViewModel weatherDetailViewModel, String timeStampLoad, int kind) {
        this.kind = kind;
        this.viewModel = weatherDetailViewModel;
        this.$timeStampLoad = timeStampLoad;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object baseError) {
        switch (this.kind) {
            case 0:
                WeatherDetailViewModel weatherDetailViewModel = this.viewModel;
                String timeStampLoad = this.$timeStampLoad;
                BaseError error = (BaseError) baseError;
                // The timestamp captured at construction is passed along, not a current one, so a
                // late error still names the load it belongs to.
                WeatherDetailViewModel.Companion.showLoadError(weatherDetailViewModel, error, timeStampLoad);
                return Unit.INSTANCE;
            case 1:
                WeatherDetailViewModel weatherDetailViewModel2 = this.viewModel;
                String timeStampLoad2 = this.$timeStampLoad;
                BaseError error2 = (BaseError) baseError;
                WeatherDetailViewModel.Companion.showLoadError(weatherDetailViewModel2, error2, timeStampLoad2);
                return Unit.INSTANCE;
            case 2:
                WeatherDetailViewModel weatherDetailViewModel3 = this.viewModel;
                String timeStampLoad3 = this.$timeStampLoad;
                BaseError error3 = (BaseError) baseError;
                WeatherDetailViewModel.Companion.showLoadError(weatherDetailViewModel3, error3, timeStampLoad3);
                return Unit.INSTANCE;
            default:
                WeatherDetailViewModel weatherDetailViewModel4 = this.viewModel;
                String timeStampLoad4 = this.$timeStampLoad;
                BaseError error4 = (BaseError) baseError;
                WeatherDetailViewModel.Companion.showLoadError(weatherDetailViewModel4, error4, timeStampLoad4);
                return Unit.INSTANCE;
        }
    }
}
