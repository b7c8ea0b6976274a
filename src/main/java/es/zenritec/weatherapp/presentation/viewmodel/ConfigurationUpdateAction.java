/*
 * Wraps a call to publishBoxes as a no-argument Kotlin function, so a BaseWeatherViewModel can
 * later be asked to publish its boxes for one stored configuration and free-zone flag.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Callback that publishes the boxes of a BaseWeatherViewModel for a given configuration
public final class ConfigurationUpdateAction implements Function0 {
    public final int caseId;
    public final BaseWeatherViewModel viewModel;
    public final BoxConfiguration boxConfiguration;
    public final boolean freeZone;

    public ConfigurationUpdateAction(BaseWeatherViewModel baseWeatherViewModel, BoxConfiguration boxConfiguration, boolean freeZone, int caseId) {
        this.caseId = caseId;
        this.viewModel = baseWeatherViewModel;
        this.boxConfiguration = boxConfiguration;
        this.freeZone = freeZone;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call with the stored configuration and flag, so caseId does
        // not change what happens; Unit.INSTANCE is returned because a Kotlin Function0 with no
        // result must return it.
        switch (this.caseId) {
            case 0:
                this.viewModel.publishBoxes(this.boxConfiguration, this.freeZone);
                return Unit.INSTANCE;
            default:
                this.viewModel.publishBoxes(this.boxConfiguration, this.freeZone);
                return Unit.INSTANCE;
        }
    }
}
