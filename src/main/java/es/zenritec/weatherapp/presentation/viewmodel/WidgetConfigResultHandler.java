/*
 * Result callback for the widget configuration view model. Kind 0 maps forecast days into up to
 * four day models, kind 1 maps warnings, and any other kind treats the argument as an error and
 * maps an empty warning list. Each branch ends by invoking the captured callback, so the callback
 * must be non-null and runs only after the models are updated.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.core.domain.model.DayHeightDomain;
import es.zenritec.core.domain.model.DayInfo;
import es.zenritec.weatherapp.presentation.mapper.DaysWidgetDisplayMapper;
import es.zenritec.weatherapp.presentation.mapper.WarningWidgetWeatherDisplayMapper;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WidgetConfigResultHandler implements Function1 {
    public final int kind;
    public final Function0 callback;
    public final WidgetConfigViewModel viewModel;

    public WidgetConfigResultHandler(WidgetConfigViewModel widgetConfigViewModel, Function0 function0, int i) {
        this.kind = i;
        this.viewModel = widgetConfigViewModel;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Function0 function0 = this.callback;
        WidgetConfigViewModel widgetConfigViewModel = this.viewModel;
        switch (i) {
            case 0:
                DayHeightDomain customProp1 = (DayHeightDomain) obj;
                // The first day is read without a size check, so an empty day list throws
                // IndexOutOfBoundsException here and the callback never runs.
                widgetConfigViewModel.day1Model = DaysWidgetDisplayMapper.mapDayInfo((DayInfo) customProp1.day.get(0));
                // At most four days are mapped. When fewer arrive, the later day models are
                // cleared.
                if (customProp1.day.size() > 1) {
                    // Example: with three days, indexes 0 to 2 fill day1Model to day3Model and
                    // day4Model becomes null; a fifth or sixth day is never read.
                    widgetConfigViewModel.day2Model = DaysWidgetDisplayMapper.mapDayInfo((DayInfo) customProp1.day.get(1));
                } else {
                    widgetConfigViewModel.day2Model = null;
                }
                if (customProp1.day.size() > 2) {
                    widgetConfigViewModel.day3Model = DaysWidgetDisplayMapper.mapDayInfo((DayInfo) customProp1.day.get(2));
                } else {
                    widgetConfigViewModel.day3Model = null;
                }
                if (customProp1.day.size() > 3) {
                    widgetConfigViewModel.day4Model = DaysWidgetDisplayMapper.mapDayInfo((DayInfo) customProp1.day.get(3));
                } else {
                    widgetConfigViewModel.day4Model = null;
                }
                // The callback runs after all four fields are assigned, so it never sees a mix of
                // old and new days.
                function0.invoke();
                break;
            case 1:
                List customProp2 = (List) obj;
                widgetConfigViewModel.warningModel = WarningWidgetWeatherDisplayMapper.mapWarnings(customProp2);
                function0.invoke();
                break;
            default:
                BaseError customProp3 = (BaseError) obj;
                // On error the warning model is rebuilt from an empty list, which replaces any
                // earlier warnings instead of keeping them.
                widgetConfigViewModel.warningModel = WarningWidgetWeatherDisplayMapper.mapWarnings(EmptyList.INSTANCE);
                function0.invoke();
                break;
        }
        return unit;
    }
}
