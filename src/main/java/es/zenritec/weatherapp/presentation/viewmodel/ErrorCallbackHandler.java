/*
 * Error callback for hour component requests. On failure it puts an error wrap into the view
 * model's hour component data, with a WeatherFlagAction retry for the same key, and then runs the
 * optional callback. Kind 0 builds the retry with kind 5 and any other kind with kind 4;
 * WeatherFlagAction maps both to onDaysHoursError(key, true), so the branches behave alike.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.coretemp.presentation.helpers.WrapHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorCallbackHandler implements Function1 {
    public final int kind;
    public final BaseWeatherViewModel viewModel;
    public final String key;
    public final Function0 callback;

    public ErrorCallbackHandler(BaseWeatherViewModel baseWeatherViewModel, Function0 callback, String key, int kind) {
        this.kind = kind;
        this.viewModel = baseWeatherViewModel;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final Object invoke(Object error) {
        Unit unit = Unit.INSTANCE;
        BaseWeatherViewModel baseWeatherViewModel = this.viewModel;
        BaseError baseError = (BaseError) error;
        switch (this.kind) {
            case 0:
                // The error wrap is set before the callback runs, so the callback sees the error
                // state already published.
                baseWeatherViewModel.getHourComponentData().setValue(WrapHelper.error(WrapHelper.INSTANCE, new WeatherFlagAction(baseWeatherViewModel, this.key, 5)));
                Function0 function0 = this.callback;
                // A null callback is allowed and is simply skipped.
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                baseWeatherViewModel.getHourComponentData().setValue(WrapHelper.error(WrapHelper.INSTANCE, new WeatherFlagAction(baseWeatherViewModel, this.key, 4)));
                Function0 function02 = this.callback;
                if (function02 != null) {
                    function02.invoke();
                    break;
                }
                break;
        }
        return unit;
    }
}
