/*
 * Handles the two outcomes of a coastal point info request, chosen by caseId. Case 0 takes a
 * successful result pair (a sea spot location and configuration settings) and publishes a new UI
 * state. Any other case takes a BaseError and reports it with a retry. Both paths hide the view
 * model's loader, so it is cleared whether the load succeeds or fails.
 */
package es.zenritec.seasports.presentation;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.core.domain.model.ConfigurationSettings;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;
import es.zenritec.seasports.domain.model.SeaSpotLocation;
import es.zenritec.seasports.presentation.mapper.SeaSpotLocationDisplayMapper;
import es.zenritec.seasports.presentation.model.CoastDisplayModel;
import es.zenritec.seasports.presentation.model.SeaSpotLocationDisplayModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CoastInfoHandler implements Function1 {
    public final int caseId;
    public final String spotId;
    public final CoastalPointInfoViewModel viewModel;

    public CoastInfoHandler(CoastalPointInfoViewModel coastalPointInfoViewModel, String str, int i) {
        this.caseId = i;
        this.viewModel = coastalPointInfoViewModel;
        this.spotId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // caseId is fixed at construction, so each instance always handles the same outcome, and
        // obj must have that case's expected type or the cast throws ClassCastException.
        switch (this.caseId) {
            case 0:
                Pair pair = (Pair) obj;
                CoastalPointInfoViewModel coastalPointInfoViewModel = this.viewModel;
                SeaSpotLocationDisplayMapper seaSpotLocationDisplayMapper = coastalPointInfoViewModel.seaSpotMapper;
                SeaSpotLocation data = (SeaSpotLocation) pair.getFirst();
                seaSpotLocationDisplayMapper.getClass();
                SeaSpotLocationDisplayModel displayModel = SeaSpotLocationDisplayMapper.toDisplayModel(data);
                MutableStateFlow mutableStateFlow = coastalPointInfoViewModel.mutableUiState;
                // The state combines this handler's spotId, the wind unit from the settings in the
                // pair's second element, and the marine part of the display model mapped from the
                // pair's first element.
                mutableStateFlow.setValue(new CoastalPointInfoViewModel.UiState(new CoastDisplayModel(this.spotId, ((ConfigurationSettings) pair.getSecond()).windUnit, displayModel.marine)));
                // The loader is hidden only after the new state is in place.
                coastalPointInfoViewModel.hideLoader();
                return unit;
            default:
                BaseError it = (BaseError) obj;
                BaseViewModel coastalPointInfoViewModel2 = this.viewModel;
                coastalPointInfoViewModel2.hideLoader();
                // The retry is LoadSeaSpotAction case 0 for the same spotId, which shows the
                // loader and restarts the location request, so a retry repeats this whole cycle.
                BaseViewModel.postError$default(coastalPointInfoViewModel2, "waterSports", it, false, new LoadSeaSpotAction(coastalPointInfoViewModel2, this.spotId, 0), 12);
                return unit;
        }
    }
}
