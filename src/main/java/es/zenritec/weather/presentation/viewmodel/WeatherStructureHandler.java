package es.zenritec.weather.presentation.viewmodel;

import es.zenritec.maps.presentation.feature.type.composable.ToolbarAction;
import es.zenritec.weather.domain.model.WeatherStructure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores a fetched structure under a tab key in tabDataLists, then runs callback. Kinds 0 and 1
 * use key 1 and every other kind uses key 0.
 */
public final class WeatherStructureHandler implements Function1 {
    public final int kind;
    public final WeatherDetailViewModel viewModel;
    public final ToolbarAction callback;

    public WeatherStructureHandler(WeatherDetailViewModel weatherDetailViewModel, ToolbarAction toolbarAction, int i) {
        this.kind = i;
        this.viewModel = weatherDetailViewModel;
        this.callback = toolbarAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                WeatherDetailViewModel weatherDetailViewModel = this.viewModel;
                ToolbarAction callback = this.callback;
                WeatherStructure it = (WeatherStructure) obj;
                // The structure is stored before callback runs, so the callback already sees key 1
                // filled.
                weatherDetailViewModel.tabDataLists.put(1, it.structure);
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                WeatherDetailViewModel weatherDetailViewModel2 = this.viewModel;
                ToolbarAction callback2 = this.callback;
                WeatherStructure it2 = (WeatherStructure) obj;
                weatherDetailViewModel2.tabDataLists.put(1, it2.structure);
                callback2.invoke();
                return Unit.INSTANCE;
            case 2:
                WeatherDetailViewModel weatherDetailViewModel3 = this.viewModel;
                ToolbarAction callback3 = this.callback;
                WeatherStructure it3 = (WeatherStructure) obj;
                // The structure is stored before callback runs, so the callback already sees key 0
                // filled.
                weatherDetailViewModel3.tabDataLists.put(0, it3.structure);
                callback3.invoke();
                return Unit.INSTANCE;
            default:
                WeatherDetailViewModel weatherDetailViewModel4 = this.viewModel;
                ToolbarAction callback4 = this.callback;
                WeatherStructure it4 = (WeatherStructure) obj;
                weatherDetailViewModel4.tabDataLists.put(0, it4.structure);
                callback4.invoke();
                return Unit.INSTANCE;
        }
    }
}
