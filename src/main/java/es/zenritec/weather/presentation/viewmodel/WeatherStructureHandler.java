/*
 * Stores the structure from a loaded WeatherStructure in the model's tab data lists, then runs the
 * callback given at construction. Kinds 0 and 1 write under key 1. Kind 2 and all other kinds
 * write under key 0. The put always comes before the callback, so the callback runs once the new
 * entry is already stored.
 */
package es.zenritec.weather.presentation.viewmodel;

import kotlin.jvm.functions.Function0;
import es.zenritec.weather.domain.model.WeatherStructure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeatherStructureHandler implements Function1<Object, Unit> {
    public final int kind;
    public final WeatherDetailViewModel viewModel;
    /**
     * Invoked on every call without a null check, so it must be non-null, or NullPointerException
     * follows the put.
     */
    public final Function0<Unit> callback;

    public WeatherStructureHandler(WeatherDetailViewModel weatherDetailViewModel, Function0<Unit> toolbarAction, int kind) {
        this.kind = kind;
        this.viewModel = weatherDetailViewModel;
        this.callback = toolbarAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object structure) {
        switch (this.kind) {
            case 0:
                WeatherStructure it = (WeatherStructure) structure;
                // A null structure argument throws NullPointerException at getStructure, before
                // anything is stored or the callback runs.
                this.viewModel.getTabDataLists().put(1, it.getStructure());
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                WeatherStructure it2 = (WeatherStructure) structure;
                this.viewModel.getTabDataLists().put(1, it2.getStructure());
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                WeatherStructure it3 = (WeatherStructure) structure;
                this.viewModel.getTabDataLists().put(0, it3.getStructure());
                this.callback.invoke();
                return Unit.INSTANCE;
            // Any kind other than 0 to 2, including negative ones, writes key 0 just as kind 2
            // does.
            default:
                WeatherStructure it4 = (WeatherStructure) structure;
                this.viewModel.getTabDataLists().put(0, it4.getStructure());
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
