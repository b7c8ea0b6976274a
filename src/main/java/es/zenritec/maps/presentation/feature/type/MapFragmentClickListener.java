/*
 * Click handler shared by several map screen controls, with the id given at construction choosing
 * the behaviour. Id 0 toggles the player: it logs an analytics event, flips the view model's
 * sliderEnabled flag and rewrites the UI state flow with compare-and-set loops. Id 1 opens the
 * layers filter and id 2 navigates back. Any other id clears the map loaded flags, calls
 * onMapMoved, navigates to search and logs a search event.
 */
package es.zenritec.maps.presentation.feature.type;

import android.view.View;

import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel;
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MapFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final MapFragment fragment;

    public MapFragmentClickListener(MapFragment mapFragment, int i) {
        this.action = i;
        this.fragment = mapFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The label reflects the state before the toggle. onPlayerChanged true gives
                // player_pause, and false gives player_play.
                String playerAction = ((MapViewModel.UiState) ((MapViewModel) fragment.getViewModel()).uiState.getValue()).onPlayerChanged ? "player_pause" : "player_play";
                fragment.trackEvent(new EventTrackDisplayModel("click", "player", playerAction, "maps_map", null, null, null, null, "forecast", null, "maps", null, "map", null, null, null, null, null, null, null, null, 8383216));
                MapViewModel model = (MapViewModel) fragment.getViewModel();
                // XOR with true flips the flag, so false becomes true and true becomes false. The
                // new value is written into the UI state below.
                model.sliderEnabled ^= true;
                MutableStateFlow stateFlow = model.mutableUiState;
                // Only when the map is ready does the state get a copy carrying the Pair of 0 and
                // TRUE.
                if (model.mapReady) {
                    // Retry until the state is swapped atomically
                    Object current;
                    do {
                        current = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(current, MapViewModel.UiState.copy$default((MapViewModel.UiState) current, null, null, null, false, new Pair<>(0, Boolean.TRUE), null, false, false, null, false, false, 2031)));
                }
                Object value;
                // If another writer changes the state between getValue and compareAndSet, the loop
                // reads again and retries, so neither update is lost.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), MapViewModel.UiState.copy$default((MapViewModel.UiState) value, null, null, null, false, null, null, model.sliderEnabled, false, null, false, false, 1983))) {
                }
                return;
            }
            case 1:
                fragment.openLayersFilter();
                return;
            case 2: {
                MapViewModel model = (MapViewModel) fragment.getViewModel();
                model.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return;
            }
            default: {
                // The fragment's and the view model's load flags are both cleared before
                // navigating to search.
                fragment.mapLoaded = false;
                MapViewModel model = (MapViewModel) fragment.getViewModel();
                model.mapLoadRequested = false;
                model.onMapMoved();
                model.screenFlow.setValue(new ScreenFlowStatus.SearchFlow.NavigateToSearch("fromMap"));
                fragment.trackEvent(new EventTrackDisplayModel("click", "access_search", "access_search_bar", "maps_map", null, null, null, null, "forecast", null, "maps", null, null, "access_search_bar_click", null, null, null, null, null, null, null, 8379120));
                return;
            }
        }
    }
}
