package es.zenritec.airquality.presentation.viewmodel;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 navigates back. Any other variant opens the legend for the map view model.
 */
public final class AirQualityMapActionLambda implements Function0 {
    public final int variant;
    public final AirQualityMapViewModel viewModel;

    public AirQualityMapActionLambda(AirQualityMapViewModel airQualityMapViewModel, int i) {
        this.variant = i;
        this.viewModel = airQualityMapViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        AirQualityMapViewModel airQualityMapViewModel = this.viewModel;
        switch (i) {
            case 0:
                airQualityMapViewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                break;
            default:
                // The hint flag is cleared before the legend event is emitted, so state already
                // shows it hidden.
                airQualityMapViewModel.legendHintVisible = false;
                // The normative setting is read on each invoke, so the legend gets the current
                // configuration value.
                String normative = airQualityMapViewModel.configurationRepository.getConfiguration("CONFIG_EUROPEAN_NORMATIVE");
                airQualityMapViewModel.screenFlow.setValue(new ScreenFlowStatus.CommonFlow.NavigateToLegend("air_quality", 4, normative, false));
                break;
        }
        return unit;
    }
}
