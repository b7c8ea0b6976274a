/*
 * Retry action that calls onDaysHoursError with the captured key and a boolean chosen by kind.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WeatherFlagAction implements Function0 {
    public final int kind;
    public final BaseWeatherViewModel viewModel;
    public final String key;

    public WeatherFlagAction(BaseWeatherViewModel baseWeatherViewModel, String key, int kind) {
        this.kind = kind;
        this.viewModel = baseWeatherViewModel;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        String key = this.key;
        BaseWeatherViewModel baseWeatherViewModel = this.viewModel;
        // Kinds 0 and 4, and any value not listed, pass true; kinds 1, 2 and 3 pass false.
        // ErrorMessageHandler uses 2 and 3 for day errors and ErrorCallbackHandler uses 4 and 5
        // for hour errors, so day retries get false and hour retries get true.
        switch (kind) {
            case 0:
                baseWeatherViewModel.onDaysHoursError(key, true);
                break;
            case 1:
                baseWeatherViewModel.onDaysHoursError(key, false);
                break;
            case 2:
                baseWeatherViewModel.onDaysHoursError(key, false);
                break;
            case 3:
                baseWeatherViewModel.onDaysHoursError(key, false);
                break;
            case 4:
                baseWeatherViewModel.onDaysHoursError(key, true);
                break;
            default:
                baseWeatherViewModel.onDaysHoursError(key, true);
                break;
        }
        return unit;
    }
}
