/*
 * A zero-argument action that casts its BaseToolbarViewModel by kind. Kind 0 posts NavBack on a
 * DaysHourViewModel's screenFlow. Any other kind resets a PoiWeatherViewModel's POI state and then
 * reloads it.
 */
package es.zenritec.weather.presentation.viewmodel;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelThunk implements Function0 {
    public final int kind;
    public final BaseToolbarViewModel viewModel;

    public ViewModelThunk(BaseToolbarViewModel baseToolbarViewModel, int i) {
        this.kind = i;
        this.viewModel = baseToolbarViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((DaysHourViewModel) this.viewModel).screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            default:
                PoiWeatherViewModel poiWeatherViewModel = (PoiWeatherViewModel) this.viewModel;
                // The reset with false finishes before reload$default is called, so the reload
                // starts only after the state has been reset.
                poiWeatherViewModel.resetPoiState(false);
                PoiWeatherViewModel.reload$default(poiWeatherViewModel, null, 2);
                return Unit.INSTANCE;
        }
    }
}
