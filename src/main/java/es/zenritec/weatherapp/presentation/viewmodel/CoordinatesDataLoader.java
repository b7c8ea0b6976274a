/*
 * Deferred action that captures coordinates, a place name and a flag. On invoke it passes them
 * with the view model into a new getDataByCoordinates job object, which is handed to BuildersKt.c
 * on the view model's scope. Latitude and longitude are boxed Double values, so they may be null
 * and are passed through as they are.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class CoordinatesDataLoader implements Function0 {
    public final BaseWeatherViewModel viewModel;
    public final boolean flag;
    public final Double latitude;
    public final Double longitude;
    public final String name;

    public CoordinatesDataLoader(BaseWeatherViewModel baseWeatherViewModel, boolean z, Double d, Double d2, String str) {
        this.viewModel = baseWeatherViewModel;
        this.flag = z;
        this.latitude = d;
        this.longitude = d2;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BuildersKt.c(ViewModelKt.getViewModelScope(this.viewModel), null, null, new BaseWeatherViewModel$getDataByCoordinates$1$2$1$1(this.viewModel, this.latitude, this.longitude, this.name, null, this.flag), 3);
        return unit;
    }
}
