/*
 * Retry action that reloads data for a location by calling loadDataByLocation with the captured
 * id, type and flag. PoiErrorHandler attaches it to posted errors so the same load can be
 * repeated.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationDataLoader implements Function0 {
    public final BaseWeatherViewModel viewModel;
    public final boolean flag;
    public final String id;
    public final String type;

    public LocationDataLoader(BaseWeatherViewModel baseWeatherViewModel, String id, String type, boolean flag) {
        this.viewModel = baseWeatherViewModel;
        this.flag = flag;
        this.id = id;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.viewModel.loadDataByLocation(this.id, this.type, this.flag);
        return unit;
    }
}
