/*
 * Updates SettingsHomePageViewModel's UI state through a Kotlin single-argument function chosen by
 * caseIndex. Index 0 takes a Poi, converts it with the view model's poi display mapper and stores
 * it as the selected POI, with 2 as the radio selection. Any other index ignores the argument and
 * derives the radio selection from location status: 0 if permission is granted, otherwise 1 if
 * location is enabled, otherwise the current value.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.core.domain.model.Poi;
import es.zenritec.coretemp.domain.helper.LocationProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsHomePageLocationLambda implements Function1 {
    public final int caseIndex;
    public final SettingsHomePageViewModel viewModel;

    public SettingsHomePageLocationLambda(SettingsHomePageViewModel settingsHomePageViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = settingsHomePageViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        switch (this.caseIndex) {
            case 0: {
                Poi poi = (Poi) result;
                SettingsHomePageViewModel settingsHomePageViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = settingsHomePageViewModel.getMutableUiState();
                Object value;
                // The mapper runs inside the loop condition, so each retry of the compare-and-set
                // converts the Poi again before writing.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                        ((SettingsHomePageViewModel.UiState) value).copy(2, ((SettingsHomePageViewModel.UiState) value).getUpdateHome(),
                        settingsHomePageViewModel.getPoiDisplayMapper().toDisplayModel(poi), ((SettingsHomePageViewModel.UiState) value).getSelectionNotice()))) {}
                return Unit.INSTANCE;
            }
            default: {
                SettingsHomePageViewModel settingsHomePageViewModel2 = this.viewModel;
                MutableStateFlow mutableStateFlow2 = settingsHomePageViewModel2.getMutableUiState();
                Object value2;
                SettingsHomePageViewModel.UiState uiState2;
                LocationProvider locationProvider;
                // The provider is read on every attempt, so a retry sees current status; for
                // example, permission denied with location enabled yields selection 1, and both
                // off keep the old selection.
                do {
                    value2 = mutableStateFlow2.getValue();
                    uiState2 = (SettingsHomePageViewModel.UiState) value2;
                    locationProvider = settingsHomePageViewModel2.getLocationProvider();
                } while (!mutableStateFlow2.compareAndSet(value2,
                        uiState2.copy(
                        locationProvider.isPermissionGranted() ? Integer.valueOf(0) : locationProvider.isLocationEnabled() ? Integer.valueOf(1) : uiState2.getSelectedRadioButton(), uiState2.getUpdateHome(), uiState2.getSelectedPoi(), uiState2.getSelectionNotice())));
                return Unit.INSTANCE;
            }
        }
    }
}
