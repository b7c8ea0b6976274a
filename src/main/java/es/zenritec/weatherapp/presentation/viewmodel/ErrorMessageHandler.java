/*
 * Error callback for day component requests. It replaces the view model's day component data with
 * an error wrap whose retry is a WeatherFlagAction for the same key. Kind 0 uses retry kind 3 and
 * any other kind uses kind 2. Both call onDaysHoursError(key, false), unlike the hour error
 * handler, which passes true.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.coretemp.presentation.helpers.WrapHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorMessageHandler implements Function1 {
    public final int kind;
    public final BaseWeatherViewModel viewModel;
    public final String key;

    public ErrorMessageHandler(BaseWeatherViewModel baseWeatherViewModel, String key, int kind) {
        this.kind = kind;
        this.viewModel = baseWeatherViewModel;
        this.key = key;
    }

    @Override
    public final Object invoke(Object error) {
        BaseWeatherViewModel baseWeatherViewModel = this.viewModel;
        BaseError baseError = (BaseError) error;
        switch (this.kind) {
            case 0:
                baseWeatherViewModel.getDayComponentData().setValue(WrapHelper.error(WrapHelper.INSTANCE, new WeatherFlagAction(baseWeatherViewModel, this.key, 3)));
                break;
            default:
                baseWeatherViewModel.getDayComponentData().setValue(WrapHelper.error(WrapHelper.INSTANCE, new WeatherFlagAction(baseWeatherViewModel, this.key, 2)));
                break;
        }
        return Unit.INSTANCE;
    }
}
