/*
 * Two-step action for the POI sea sports view model. Case 0 reloads the view model and passes a
 * case 1 copy of itself as the follow-up. Case 1 hands the stored argument to handleSponsorResult.
 */
package es.zenritec.seasports.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PoiRetryAction implements Function0<Unit> {
    public final int caseId;
    public final Object argument;
    public final PoiSeaSportsViewModel viewModel;

    public PoiRetryAction(PoiSeaSportsViewModel poiSeaSportsViewModel, Object argument, int caseId) {
        this.caseId = caseId;
        this.viewModel = poiSeaSportsViewModel;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                PoiSeaSportsViewModel poiSeaSportsViewModel = this.viewModel;
                // The follow-up shares this argument, so handleSponsorResult receives the same
                // object this action holds.
                poiSeaSportsViewModel.reload(new PoiRetryAction(poiSeaSportsViewModel, this.argument, 1), true);
                return unit;
            default:
                this.viewModel.handleSponsorResult(this.argument);
                return unit;
        }
    }
}
