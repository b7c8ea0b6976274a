/*
 * Routes load results into WeatherDetailViewModel by kind. Kind 0 selects a tab by its Integer
 * index. Kinds 5 and 6 unpack a Pair of CurrentConditions and Poi to set the city name and tab
 * indexes, then hand a non-null Poi to onPoiLoaded. Kinds 1 to 4, and every kind above 6 or below
 * 0, treat the argument as a BaseError and show the forecast error.
 */
package es.zenritec.weather.presentation.viewmodel;

import es.zenritec.core.domain.extensions.LogicExtensionKt;
import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.core.domain.model.CurrentConditions;
import es.zenritec.core.domain.model.Poi;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeatherDetailResultHandler implements Function1<Object, Unit> {
    public final int kind;
    public final WeatherDetailViewModel viewModel;

    public WeatherDetailResultHandler(WeatherDetailViewModel weatherDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = weatherDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object result) {
        switch (this.kind) {
            case 0:
                // result must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int intValue = ((Integer) result).intValue();
                this.viewModel.selectTab(intValue);
                return Unit.INSTANCE;
            case 1:
                // The cast only checks the type. The error is then dropped, because
                // showForecastError receives just the model. A null argument passes the cast.
                BaseError it = (BaseError) result;
                WeatherDetailViewModel.Companion.showForecastError(this.viewModel);
                return Unit.INSTANCE;
            case 2:
                BaseError it2 = (BaseError) result;
                WeatherDetailViewModel.Companion.showForecastError(this.viewModel);
                return Unit.INSTANCE;
            case 3:
                BaseError it3 = (BaseError) result;
                WeatherDetailViewModel.Companion.showForecastError(this.viewModel);
                return Unit.INSTANCE;
            case 4:
                BaseError it4 = (BaseError) result;
                WeatherDetailViewModel.Companion.showForecastError(this.viewModel);
                return Unit.INSTANCE;
            case 5:
                // The Pair holds CurrentConditions first and Poi second, and either side may be
                // null. A null Pair throws NullPointerException at getSecond.
                Pair it5 = (Pair) result;
                Poi poi = (Poi) it5.getSecond();
                List list;
                // The city name is null when the Poi or its region list is null; otherwise it is
                // findRegionName of the list. Example: a Poi with a null region list gives a null
                // name, not an exception.
                this.viewModel.setCityName((poi == null || (list = poi.getRegionList()) == null) ? null : LogicExtensionKt.findRegionName(list));
                CurrentConditions conditions = (CurrentConditions) it5.getFirst();
                // setTabIndexes receives the conditions' ad-targeting value cast to Map, or null
                // when conditions are null. A value that is not a Map throws ClassCastException
                // here.
                this.viewModel.setTabIndexes((java.util.Map) (conditions != null ? conditions.getAdTargeting() : null));
                Poi poi2 = (Poi) it5.getSecond();
                // onPoiLoaded runs only for a non-null Poi, and only after the city name and tab
                // indexes are set. With a null Poi, both setters still run, and each receives null
                // for the value that depends on the Poi.
                if (poi2 != null) {
                    WeatherDetailViewModel.Companion.onPoiLoaded(this.viewModel, poi2);
                }
                return Unit.INSTANCE;
            case 6:
                // Same steps, in the same order, as kind 5.
                Pair it6 = (Pair) result;
                Poi poi3 = (Poi) it6.getSecond();
                List list2;
                this.viewModel.setCityName((poi3 == null || (list2 = poi3.getRegionList()) == null) ? null : LogicExtensionKt.findRegionName(list2));
                CurrentConditions conditions2 = (CurrentConditions) it6.getFirst();
                this.viewModel.setTabIndexes((java.util.Map) (conditions2 != null ? conditions2.getAdTargeting() : null));
                Poi poi4 = (Poi) it6.getSecond();
                if (poi4 != null) {
                    WeatherDetailViewModel.Companion.onPoiLoaded(this.viewModel, poi4);
                }
                return Unit.INSTANCE;
            default:
                // Negative kinds and kinds above 6 land here and expect a BaseError, like kinds 1
                // to 4.
                BaseError it7 = (BaseError) result;
                WeatherDetailViewModel.Companion.showForecastError(this.viewModel);
                return Unit.INSTANCE;
        }
    }
}
