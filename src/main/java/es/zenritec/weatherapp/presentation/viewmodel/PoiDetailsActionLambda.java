/*
 * Maps nine PoiDetailsViewModel actions onto one Kotlin no-argument function selected by
 * caseIndex, each returning Unit. Indices 0 and 7 both emit NavBack on the screen flow. Index 1
 * emits a NavigateToUri, and indices 2 through 6 trigger the view model's loaders for hours, days,
 * moon, climatology and ski stations. Any other index opens the historic detail.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PoiDetailsActionLambda implements Function0<Unit> {
    public final int caseIndex;
    public final PoiDetailsViewModel viewModel;

    public PoiDetailsActionLambda(PoiDetailsViewModel poiDetailsViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = poiDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        PoiDetailsViewModel poiDetailsViewModel = this.viewModel;
        switch (this.caseIndex) {
            case 0:
                poiDetailsViewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // The URI value is the literal "ski", with the flag set to true.
                ScreenFlowStatus.OtherFlow.NavigateToUri skiUri = new ScreenFlowStatus.OtherFlow.NavigateToUri("ski", true);
                poiDetailsViewModel.getScreenFlow().setValue(skiUri);
                return Unit.INSTANCE;
            case 2:
                // Hours load with every argument null or false; days, below, load with a single
                // null argument.
                poiDetailsViewModel.loadHours(null, null, false, null);
                return Unit.INSTANCE;
            case 3:
                poiDetailsViewModel.loadDays(null);
                return Unit.INSTANCE;
            case 4:
                poiDetailsViewModel.loadMoonInfo();
                return Unit.INSTANCE;
            case 5:
                poiDetailsViewModel.loadClimatologyMonth();
                return Unit.INSTANCE;
            case 6:
                poiDetailsViewModel.loadSkiStations();
                return Unit.INSTANCE;
            case 7:
                poiDetailsViewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            default:
                poiDetailsViewModel.navigateToHistoricDetail();
                return Unit.INSTANCE;
        }
    }
}
