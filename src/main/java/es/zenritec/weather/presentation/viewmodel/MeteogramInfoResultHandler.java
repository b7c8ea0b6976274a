/*
 * Feeds the results of meteogram loads into MeteogramInfoViewModel. Hour-height data rebuilds the
 * UI state. An error is posted under the "home_chart" tag with true and a retry action. A loaded
 * Poi sets the toolbar title to its name with region and then calls updateToolbar(false). The
 * kinds come in pairs that do the same work, so the kind mainly fixes which argument type the cast
 * expects.
 */
package es.zenritec.weather.presentation.viewmodel;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.core.domain.model.HourHeightDomain;
import es.zenritec.core.domain.model.Poi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback. Kinds 0 and 2 take an HourHeightDomain, kinds 1 and 3 a BaseError, and
 * kind 4 or above a Poi. A mismatched result throws at the cast.
 */
public final class MeteogramInfoResultHandler implements Function1<Object, Unit> {
    public final int kind;
    public final MeteogramInfoViewModel viewModel;

    public MeteogramInfoResultHandler(MeteogramInfoViewModel meteogramInfoViewModel, int kind) {
        this.kind = kind;
        this.viewModel = meteogramInfoViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object result) {
        switch (this.kind) {
            case 0:
                this.viewModel.buildUiState((HourHeightDomain) result);
                return Unit.INSTANCE;
            case 1:
                // The retry action is MeteogramInfoActionHandler kind 0 on this same model.
                // Invoking it calls getHours again.
                this.viewModel.postError("home_chart", (BaseError) result, true, new MeteogramInfoActionHandler(this.viewModel, 0));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.buildUiState((HourHeightDomain) result);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.postError("home_chart", (BaseError) result, true, new MeteogramInfoActionHandler(this.viewModel, 0));
                return Unit.INSTANCE;
            case 4:
                String nameWithRegion = ((Poi) result).getNameWithRegion();
                // The title is set before updateToolbar runs, so updateToolbar is called after the
                // model already holds the new title.
                this.viewModel.setToolbarTitle(nameWithRegion);
                this.viewModel.updateToolbar(false);
                return Unit.INSTANCE;
            // Negative kinds also land here, so any kind outside 0 to 3 expects a Poi, and a null
            // Poi throws at getNameWithRegion.
            default:
                String nameWithRegion2 = ((Poi) result).getNameWithRegion();
                this.viewModel.setToolbarTitle(nameWithRegion2);
                this.viewModel.updateToolbar(false);
                return Unit.INSTANCE;
        }
    }
}
