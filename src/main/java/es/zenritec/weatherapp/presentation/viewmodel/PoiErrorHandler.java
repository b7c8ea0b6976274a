/*
 * Error callback for location loads. It reports the BaseError through postError, passing the type,
 * whether that type is exactly "poi", and a LocationDataLoader that repeats the same load.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiErrorHandler implements Function1 {
    public final BaseWeatherViewModel viewModel;
    public final String type;
    public final boolean flag;
    public final String id;

    public PoiErrorHandler(BaseWeatherViewModel baseWeatherViewModel, String type, String id, boolean flag) {
        this.viewModel = baseWeatherViewModel;
        this.type = type;
        this.flag = flag;
        this.id = id;
    }

    @Override
    public final Object invoke(Object error) {
        Unit unit = Unit.INSTANCE;
        String type = this.type;
        BaseWeatherViewModel baseWeatherViewModel = this.viewModel;
        // type must be non-null, since equals is called on it. The comparison is case-sensitive,
        // so "POI" yields false.
        baseWeatherViewModel.postError(type, (BaseError) error, type.equals("poi"), new LocationDataLoader(baseWeatherViewModel, this.id, type, this.flag));
        return unit;
    }
}
