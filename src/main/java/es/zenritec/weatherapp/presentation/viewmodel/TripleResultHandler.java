/*
 * Success callback for weather loads. It forwards the result Triple to onWeatherSuccess along with
 * the captured flag.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TripleResultHandler implements Function1 {
    public final int kind;
    public final BaseWeatherViewModel viewModel;
    public final boolean flag;

    public TripleResultHandler(BaseWeatherViewModel baseWeatherViewModel, boolean flag, int kind) {
        this.kind = kind;
        this.viewModel = baseWeatherViewModel;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        BaseWeatherViewModel baseWeatherViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                Triple triple = (Triple) result;
                // Kind 0 passes true and then clears the location id, so the id is still set while
                // onWeatherSuccess runs.
                baseWeatherViewModel.onWeatherSuccess(triple, true, this.flag);
                baseWeatherViewModel.setLocationId(null);
                break;
            default:
                // Any other kind passes false and leaves the location id as it is.
                baseWeatherViewModel.onWeatherSuccess((Triple) result, false, this.flag);
                break;
        }
        return unit;
    }
}
