/*
 * Applies successful results to SkiViewModel, selected by caseId. Case 0 publishes the toolbar for
 * a sponsor. Case 1 hands a loaded list page to onListStationsLoaded and clears the loading flag.
 * Any other caseId passes the map stations to onMapStationsLoaded.
 */
package es.zenritec.ski.presentation;

import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType;
import es.zenritec.core.presentation.model.customview.ToolbarType;
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel;
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkiResultHandler implements Function1<Object, Unit> {
    public final int caseId;
    public final SkiViewModel viewModel;

    public SkiResultHandler(SkiViewModel skiViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = skiViewModel;
    }

    @Override
    public final Unit invoke(Object payload) {
        Unit result;
        switch (this.caseId) {
            case 0: {
                SponsorDisplayModel sponsor = (SponsorDisplayModel) payload;
                ToolbarType.Ski type = ToolbarType.Ski.INSTANCE;
                SkiViewModel viewModel = this.viewModel;
                // The back icon appears only when getToolbarEnabled() is false. The screen tag
                // follows the UiState: "ski_map" while the map is shown and "ski_list" otherwise.
                viewModel.publishToolbarState(type,
                        !viewModel.getToolbarEnabled() ? new ToolbarIconType.Back(new SkiBackAction(viewModel, 6)) : null, null, sponsor,
                        ((PoiWeatherViewModel.UiState) viewModel.getUiState().getValue()).getShowMap() ? "ski_map" : "ski_list", null);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                Pair pair = (Pair) payload;
                SkiViewModel viewModel = this.viewModel;
                viewModel.onListStationsLoaded(pair);
                viewModel.setLoadingStations(false);
                // When the map is visible, a list page leaves the loader as it is.
                if (!((PoiWeatherViewModel.UiState) viewModel.getUiState().getValue()).getShowMap()) {
                    viewModel.hideLoader();
                }
                result = Unit.INSTANCE;
                break;
            }
            default: {
                // The map's stations are the pair's first element (the pagination, second, is null).
                List stations = (List) ((Pair) payload).getFirst();
                // Unlike case 1, this branch neither clears the loading flag nor hides the loader.
                this.viewModel.onMapStationsLoaded(stations);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
