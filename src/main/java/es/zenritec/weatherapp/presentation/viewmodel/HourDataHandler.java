/*
 * Success callback for hour heights. It forwards each HourHeightDomain, together with the captured
 * box configuration and callback, to BaseWeatherViewModel.updateHours. Both kinds do the same
 * work, so the kind value does not change the result.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.core.domain.model.HourHeightDomain;
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HourDataHandler implements Function1 {
    public final int kind;
    public final BoxConfiguration boxConfiguration;
    public final Function0 callback;
    public final BaseWeatherViewModel viewModel;

    public HourDataHandler(BaseWeatherViewModel baseWeatherViewModel, BoxConfiguration boxConfiguration, Function0 function0, int i) {
        this.kind = i;
        this.boxConfiguration = boxConfiguration;
        this.callback = function0;
        this.viewModel = baseWeatherViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        BaseWeatherViewModel baseWeatherViewModel = this.viewModel;
        Function0 function0 = this.callback;
        BoxConfiguration boxConfiguration = this.boxConfiguration;
        switch (i) {
            case 0:
                // The cast requires a HourHeightDomain argument; any other type fails with
                // ClassCastException before updateHours runs.
                BaseWeatherViewModel.updateHours(baseWeatherViewModel, (HourHeightDomain) obj, boxConfiguration, function0);
                break;
            default:
                BaseWeatherViewModel.updateHours(baseWeatherViewModel, (HourHeightDomain) obj, boxConfiguration, function0);
                break;
        }
        return unit;
    }
}
