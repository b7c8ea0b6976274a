/*
 * Applies results and errors from base weather use cases to the view model's LiveData through a
 * single callback type. The kind fixed at construction selects the branch in invoke, and the
 * argument type depends on it: a list, a DayHeightDomain, a String or a BaseError. Error branches
 * publish an error wrap whose retry is a BaseWeatherLaunchAction for the same stream, so a retry
 * re-runs the request that failed. Hour selection and its error branch share the view model's
 * selectedHour field.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import androidx.lifecycle.MutableLiveData;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.core.domain.model.DayHeightDomain;
import es.zenritec.coretemp.presentation.helpers.WrapHelper;
import es.zenritec.coretemp.presentation.model.customview.DialogInfoType;
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel;
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;
import es.zenritec.historic.domain.model.ClimatologyData;
import es.zenritec.historic.presentation.mapper.ClimatologyDataDisplayMapper;
import es.zenritec.historic.presentation.model.ClimatologyMonthDisplayModel;
import es.zenritec.weather.presentation.model.HourComponentDisplayModel;

import java.time.LocalDate;
import java.time.Month;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/**
 * Every branch returns Unit, and an argument of the wrong type for the kind fails at the cast.
 */
public final class BaseWeatherResultHandler implements Function1 {
    public final int kind;
    public final BaseWeatherViewModel viewModel;

    public BaseWeatherResultHandler(BaseWeatherViewModel baseWeatherViewModel, int i) {
        this.kind = i;
        this.viewModel = baseWeatherViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List heights;
        List hoursDayDisplayModel;
        ClimatologyData climatologyData;
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        WrapHelper wrapHelper = WrapHelper.INSTANCE;
        BaseWeatherViewModel baseWeatherViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Kind 0 takes the climatology list. The scan stops at the first entry whose month
                // equals the current month from LocalDate.now(), which uses the system clock and
                // default zone. For example, in March only the first MARCH entry is mapped.
                List<ClimatologyData> customProp = (List) obj;
                Month month = LocalDate.now().getMonth();
                Iterator<ClimatologyData> it3 = customProp.iterator();
                // Find the climatology entry for the current month
                while (true) {
                    if (!it3.hasNext()) {
                        climatologyData = null;
                        break;
                    } else {
                        climatologyData = it3.next();
                        if (climatologyData.month == month) {
                            break;
                        }
                    }
                }
                ClimatologyData climatologyData2 = climatologyData;
                // With no entry for the month, skiData is left untouched, so observers keep any
                // earlier value.
                if (climatologyData2 != null) {
                    MutableLiveData d = baseWeatherViewModel.skiData;
                    ClimatologyMonthDisplayModel mapToDisplayModels = ClimatologyDataDisplayMapper.toDisplayModel(climatologyData2);
                    d.setValue(WrapHelper.success(mapToDisplayModels));
                }
                break;
            case 1:
                BaseError customProp2 = (BaseError) obj;
                // The retry with kind 0 relaunches the climatology month job.
                baseWeatherViewModel.skiData.setValue(WrapHelper.error(wrapHelper, new BaseWeatherLaunchAction(baseWeatherViewModel, 0)));
                break;
            case 2:
                DayHeightDomain customProp3 = (DayHeightDomain) obj;
                // Kinds 2 and 3 both pass the day heights unchanged to updateDays.
                BaseWeatherViewModel.updateDays(baseWeatherViewModel, customProp3);
                break;
            case 3:
                DayHeightDomain customProp4 = (DayHeightDomain) obj;
                BaseWeatherViewModel.updateDays(baseWeatherViewModel, customProp4);
                break;
            case 4:
                List customProp5 = (List) obj;
                MutableLiveData d2 = baseWeatherViewModel.alertsData;
                // Kind 4 maps the list with moonInfoDisplayMapper and publishes it as a success in
                // alertsData. Kind 5 is the matching error path, retried with
                // BaseWeatherLaunchAction kind 1.
                ArrayList mapToDisplayModels2 = baseWeatherViewModel.moonInfoDisplayMapper.toDisplayModels(customProp5);
                d2.setValue(WrapHelper.success(mapToDisplayModels2));
                break;
            case 5:
                BaseError customProp6 = (BaseError) obj;
                baseWeatherViewModel.alertsData.setValue(WrapHelper.error(wrapHelper, new BaseWeatherLaunchAction(baseWeatherViewModel, 1)));
                break;
            case 6:
                BaseError customProp7 = (BaseError) obj;
                // Kind 6 is the error path of warningsData. Its retry kind 2 falls to the default
                // branch there, which relaunches the ski stations job.
                baseWeatherViewModel.warningsData.setValue(WrapHelper.error(wrapHelper, new BaseWeatherLaunchAction(baseWeatherViewModel, 2)));
                break;
            case 7:
                String customProp8 = (String) obj;
                // The selection is stored before the rebuild, so it is kept even when no hour
                // component value exists yet.
                baseWeatherViewModel.selectedHour = customProp8;
                // Reads the current value from hourComponentLiveData but publishes into
                // hourComponentData; with no value yet, nothing is published.
                WrapDisplayModel wrapDisplayModel = (WrapDisplayModel) baseWeatherViewModel.hourComponentLiveData.getValue();
                if (wrapDisplayModel != null) {
                    MutableLiveData d3 = baseWeatherViewModel.hourComponentData;
                    HourComponentDisplayModel hourComponentDisplayModel = (HourComponentDisplayModel) wrapDisplayModel.displayModel;
                    // A missing display model or null lists fall back to empty lists, so the
                    // rebuilt model always has non-null heights and hours.
                    if (hourComponentDisplayModel == null || (heights = hourComponentDisplayModel.heights) == null) {
                        heights = EmptyList.INSTANCE;
                    }
                    if (hourComponentDisplayModel != null) {
                        hoursDayDisplayModel = hourComponentDisplayModel.hoursDayDisplayModel;
                    } else {
                        hoursDayDisplayModel = null;
                    }
                    if (hoursDayDisplayModel == null) {
                        hoursDayDisplayModel = EmptyList.INSTANCE;
                    }
                    String selectedHour = baseWeatherViewModel.selectedHour;
                    // An empty or null selection becomes null in the model. For example, selecting
                    // "10" stores "10", while selecting "" stores null.
                    d3.setValue(WrapHelper.success(new HourComponentDisplayModel(heights, hoursDayDisplayModel, (selectedHour == null || selectedHour.length() == 0) ? null : selectedHour)));
                }
                break;
            case 8:
                BaseError customProp9 = (BaseError) obj;
                // Kind 8 resets the selection to an empty string, which a later rebuild turns into
                // null.
                baseWeatherViewModel.selectedHour = "";
                break;
            default:
                BaseError customProp10 = (BaseError) obj;
                // Any other kind shows a share error dialog through screenFlow.
                baseWeatherViewModel.screenFlow.setValue(new ScreenFlowStatus.ErrorFlow.DialogErrorInfo(DialogInfoType.ShareError.INSTANCE));
                break;
        }
        return unit;
    }
}
