/*
 * Retry action that restarts one of three base weather view model jobs in that model's
 * viewModelScope. The kind fixed at construction picks the job. BaseWeatherResultHandler builds
 * these as the retry of an error wrap, so the kind must match the data stream whose error created
 * it.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class BaseWeatherLaunchAction implements Function0 {
    public final int kind;
    public final BaseWeatherViewModel viewModel;

    public BaseWeatherLaunchAction(BaseWeatherViewModel baseWeatherViewModel, int i) {
        this.kind = i;
        this.viewModel = baseWeatherViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        BaseWeatherViewModel baseWeatherViewModel = this.viewModel;
        // Kind 0 rebuilds the getClimatologyMonth job, kind 1 the getMoonInfo job, and any other
        // value the getSkiStations job; each one is handed to BuildersKt.c with the view model's
        // scope.
        switch (i) {
            case 0:
                BuildersKt.c(ViewModelKt.getViewModelScope(baseWeatherViewModel), null, null, new BaseWeatherViewModel$getClimatologyMonth$1$2$1$1(baseWeatherViewModel, null), 3);
                break;
            case 1:
                BuildersKt.c(ViewModelKt.getViewModelScope(baseWeatherViewModel), null, null, new BaseWeatherViewModel$getMoonInfo$1$2$1$1(baseWeatherViewModel, null), 3);
                break;
            default:
                BuildersKt.c(ViewModelKt.getViewModelScope(baseWeatherViewModel), null, null, new BaseWeatherViewModel$getSkiStations$1$2$1$1(baseWeatherViewModel, null), 3);
                break;
        }
        return unit;
    }
}
