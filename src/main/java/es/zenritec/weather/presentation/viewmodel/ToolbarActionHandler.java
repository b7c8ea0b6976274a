/*
 * A zero-argument action that carries one extra value in $poi and acts on a BaseToolbarViewModel,
 * cast to the subclass its kind expects. Kinds 0 and 1 pass a list model's viewModelScope and a
 * new handleErrorResponse block, holding the model and the string, to BuildersKt.c. Kind 2 posts
 * navigation to the details of a WeatherListPoiDisplayModel by its id. Any other kind stores the
 * string as the selected day on a WeatherDetailViewModel and reloads warnings. Pairing a kind with
 * the wrong model or value type throws ClassCastException at the cast.
 */
package es.zenritec.weather.presentation.viewmodel;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel;
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class ToolbarActionHandler implements Function0 {
    public final int kind;
    public final BaseToolbarViewModel viewModel;
    /**
     * Its type depends on kind: a String for kinds 0, 1 and the default branch, and a
     * WeatherListPoiDisplayModel for kind 2.
     */
    public final Object $poi;

    public ToolbarActionHandler(BaseToolbarViewModel baseToolbarViewModel, Object obj, int i) {
        this.kind = i;
        this.viewModel = baseToolbarViewModel;
        this.$poi = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DaysListViewModel daysListViewModel = (DaysListViewModel) this.viewModel;
                String it = (String) this.$poi;
                BuildersKt.c(ViewModelKt.getViewModelScope(daysListViewModel), null, null, new DaysListViewModel$handleErrorResponse$1$1(daysListViewModel, it, null), 3);
                return Unit.INSTANCE;
            case 1:
                HourListViewModel hourListViewModel = (HourListViewModel) this.viewModel;
                String it2 = (String) this.$poi;
                // Same steps as kind 0, but with HourListViewModel and its own handleErrorResponse
                // block.
                BuildersKt.c(ViewModelKt.getViewModelScope(hourListViewModel), null, null, new HourListViewModel$handleErrorResponse$1$1(hourListViewModel, it2, null), 3);
                return Unit.INSTANCE;
            case 2:
                PoiWeatherViewModel poiWeatherViewModel = (PoiWeatherViewModel) this.viewModel;
                WeatherListPoiDisplayModel poi = (WeatherListPoiDisplayModel) this.$poi;
                // The id is read when the action runs. A null poi in $poi throws
                // NullPointerException here.
                String poiId = poi.id;
                poiWeatherViewModel.screenFlow.setValue(new ScreenFlowStatus.OtherFlow.NavigateToPoiDetails(poiId));
                return Unit.INSTANCE;
            default:
                WeatherDetailViewModel weatherDetailViewModel = (WeatherDetailViewModel) this.viewModel;
                String it3 = (String) this.$poi;
                // The day is assigned first, so by the time loadWarnings runs, selectedDay already
                // holds the new value.
                weatherDetailViewModel.selectedDay = it3;
                weatherDetailViewModel.loadWarnings();
                return Unit.INSTANCE;
        }
    }
}
