/*
 * No-argument callback bound to a MapViewModel. The id given at construction selects one action:
 * pushing a navigation target into screenFlow, updating the UI state flow atomically, or hiding
 * the loader. The two state updates copy the current UiState with one field changed and retry
 * until compareAndSet succeeds.
 */
package es.zenritec.maps.presentation.feature.type;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MapViewModelActions implements Function0<Unit> {
    public final int action;
    public final MapViewModel viewModel;

    public MapViewModelActions(MapViewModel mapViewModel, int action) {
        this.action = action;
        this.viewModel = mapViewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.action) {
            case 0:
                // Ids 0, 7 and 8 all emit the same search navigation, with source fromMap and an
                // empty list.
                this.viewModel.getScreenFlow().setValue(new ScreenFlowStatus.SearchFlow.NavigateToSearch("fromMap", CollectionsKt.emptyList()));
                return Unit.INSTANCE;
            case 1: {
                MapViewModel mapViewModel = this.viewModel;
                MutableStateFlow<MapViewModel.UiState> stateFlow = mapViewModel.get_uiState();
                MapViewModel.UiState value;
                // Every field is copied unchanged except reloadUrl, which becomes a Pair of TRUE
                // and the view model's last error. If the state changed after getValue,
                // compareAndSet fails and the loop retries on the fresh value.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), value.copy(value.getPoisDisplayModel(), value.getLoadMap(), value.getSelectedLayer(), value.getOnLayerError(), value.getOnSliderMoved(), value.getOnLoadPlayer(), value.getOnPlayerChanged(), value.getShowLayer(), new Pair<>(Boolean.TRUE, mapViewModel.getLastError()), value.getReloadSlider(), value.getMapLoaded(), value.getOnParticlesChanged(), value.getLayersChanged(), value.getOpenSearch()))) {
                }
                return Unit.INSTANCE;
            }
            case 2: {
                MutableStateFlow<MapViewModel.UiState> stateFlow2 = this.viewModel.get_uiState();
                MapViewModel.UiState value;
                // Same retry loop as above, but the only field changed is showLayer, which is set
                // to true.
                while (!stateFlow2.compareAndSet(value = stateFlow2.getValue(), value.copy(value.getPoisDisplayModel(), value.getLoadMap(), value.getSelectedLayer(), value.getOnLayerError(), value.getOnSliderMoved(), value.getOnLoadPlayer(), value.getOnPlayerChanged(), true, value.getReloadUrl(), value.getReloadSlider(), value.getMapLoaded(), value.getOnParticlesChanged(), value.getLayersChanged(), value.getOpenSearch()))) {
                }
                return Unit.INSTANCE;
            }
            case 3:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.OtherFlow.NavigateToHome.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavigateToSettings.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.getScreenFlow().setValue(new ScreenFlowStatus.OtherFlow.NavigateToWebView("privacy_policy_url"));
                return Unit.INSTANCE;
            case 6:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavigateToPhoneSettings.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.viewModel.getScreenFlow().setValue(new ScreenFlowStatus.SearchFlow.NavigateToSearch("fromMap", CollectionsKt.emptyList()));
                return Unit.INSTANCE;
            case 8:
                this.viewModel.getScreenFlow().setValue(new ScreenFlowStatus.SearchFlow.NavigateToSearch("fromMap", CollectionsKt.emptyList()));
                return Unit.INSTANCE;
            // Any id outside 0 to 8, including negative ones, hides the loader.
            default:
                this.viewModel.hideLoader();
                return Unit.INSTANCE;
        }
    }
}
