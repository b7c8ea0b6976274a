/*
 * Runs one of two navigation actions on an AirQualityMapViewModel when invoked as a no-argument
 * callback. The variant chooses between going back and opening the air-quality legend.
 */
package es.zenritec.airquality.presentation.viewmodel;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AirQualityMapActionLambda implements Function0<Unit> {
    public final int variant;
    public final AirQualityMapViewModel viewModel;

    public AirQualityMapActionLambda(AirQualityMapViewModel airQualityMapViewModel, int variant) {
        this.variant = variant;
        this.viewModel = airQualityMapViewModel;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        AirQualityMapViewModel airQualityMapViewModel = this.viewModel;
        // Variant 0 emits NavBack, and any other value takes the legend path.
        switch (this.variant) {
            case 0:
                airQualityMapViewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                break;
            default:
                // The legend hint is hidden before the legend screen is requested. The
                // European-normative flag is read again on each invocation and passed to
                // NavigateToLegend together with "air_quality" and false.
                airQualityMapViewModel.setLegendHintVisible(false);
                boolean normative = airQualityMapViewModel.getConfigurationUseCase().getBoolean("CONFIG_EUROPEAN_NORMATIVE");
                airQualityMapViewModel.getScreenFlow().setValue(new ScreenFlowStatus.CommonFlow.NavigateToLegend("air_quality", normative, false));
                break;
        }
        return unit;
    }
}
