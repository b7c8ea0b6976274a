/*
 * Wraps SettingsViewModel's layout lookup as a Kotlin single-argument function. Index 0 passes the
 * Integer argument into a new SettingsViewModel$getConfigLayout$1. Any other index ignores the
 * argument and passes null in its place.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class SettingsConfigLayoutLambda implements Function1 {
    public final int caseIndex;
    public final SettingsViewModel viewModel;

    public SettingsConfigLayoutLambda(SettingsViewModel settingsViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The cast throws ClassCastException for a non-Integer argument, while a null
                // argument passes through as null.
                Integer config = (Integer) obj;
                SettingsViewModel settingsViewModel = this.viewModel;
                // The view model's scope and the task object built with the config both go to
                // BuildersKt.c.
                BuildersKt.c(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new SettingsViewModel$getConfigLayout$1(settingsViewModel, config, null), 3);
                return Unit.INSTANCE;
            default:
                SettingsViewModel settingsViewModel2 = this.viewModel;
                BuildersKt.c(ViewModelKt.getViewModelScope(settingsViewModel2), null, null, new SettingsViewModel$getConfigLayout$1(settingsViewModel2, null, null), 3);
                return Unit.INSTANCE;
        }
    }
}
