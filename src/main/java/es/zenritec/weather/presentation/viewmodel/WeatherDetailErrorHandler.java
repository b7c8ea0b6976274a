/*
 * Passes each load failure to WeatherDetailViewModel.Companion.showLoadError, together with the
 * viewModel and the timestamp string given at construction. The four branches are the same, so
 * kind changes nothing about the outcome.
 */
package es.zenritec.weather.presentation.viewmodel;

import es.zenritec.core.domain.helper.BaseError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An error callback bound to the timestamp of the load that created it. Every kind calls
 * showLoadError the same way, and the argument must be a BaseError.
 */
public final class WeatherDetailErrorHandler implements Function1<Object, Unit> {
    /**
     * This only picks a switch branch. Because every branch makes the same call, any int value
     * gives the same behavior.
     */
    public final int kind;
    public final WeatherDetailViewModel viewModel;
    /**
     * The field is final, so an error that arrives after a newer load has started still reports
     * the timestamp of the load that built this handler.
     */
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
                // A null argument passes the cast and reaches showLoadError as null. An argument
                // of any other type throws ClassCastException here.
                BaseError error = (BaseError) baseError;
                WeatherDetailViewModel.Companion.showLoadError(this.viewModel, error, this.$timeStampLoad);
                return Unit.INSTANCE;
            case 1:
                BaseError error2 = (BaseError) baseError;
                WeatherDetailViewModel.Companion.showLoadError(this.viewModel, error2, this.$timeStampLoad);
                return Unit.INSTANCE;
            case 2:
                BaseError error3 = (BaseError) baseError;
                WeatherDetailViewModel.Companion.showLoadError(this.viewModel, error3, this.$timeStampLoad);
                return Unit.INSTANCE;
            default:
                BaseError error4 = (BaseError) baseError;
                WeatherDetailViewModel.Companion.showLoadError(this.viewModel, error4, this.$timeStampLoad);
                return Unit.INSTANCE;
        }
    }
}
