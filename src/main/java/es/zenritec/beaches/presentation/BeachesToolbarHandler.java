/*
 * Toolbar, page and map callbacks for BeachesViewModel in one Function1, chosen by variant. The
 * payload is cast in each branch, so variant and payload type must match.
 */
package es.zenritec.beaches.presentation;

import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType;
import es.zenritec.core.presentation.model.customview.ToolbarType;
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel;
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BeachesToolbarHandler implements Function1<Object, Unit> {
    public final int variant;
    public final BeachesViewModel viewModel;

    public BeachesToolbarHandler(BeachesViewModel beachesViewModel, int variant) {
        this.variant = variant;
        this.viewModel = beachesViewModel;
    }

    @Override
    public final Unit invoke(Object payload) {
        switch (this.variant) {
            case 0:
                SponsorDisplayModel sponsorDisplayModel = (SponsorDisplayModel) payload;
                BaseToolbarViewModel toolbarViewModel = this.viewModel;
                // The back icon is shown only when the toolbar is disabled. Its NavBackAction
                // variant 2 falls to the default branch, which casts the target back to
                // BeachesViewModel and pushes NavBack.
                toolbarViewModel.publishToolbarState(ToolbarType.Beach.INSTANCE, !toolbarViewModel.getToolbarEnabled() ? new ToolbarIconType.Back(new NavBackAction(toolbarViewModel, 2)) : null, null, sponsorDisplayModel, "beaches", null);
                return Unit.INSTANCE;
            case 1:
                BeachesViewModel beachesViewModel = this.viewModel;
                beachesViewModel.showBeachesPage((Pair) payload);
                // Once any page arrives, the view model is no longer in its first load.
                beachesViewModel.setFirstLoad(false);
                // The loader is hidden only when showMap is false; while the map is shown, it
                // stays as it is here.
                if (!((PoiWeatherViewModel.UiState) beachesViewModel.getUiState().getValue()).getShowMap()) {
                    beachesViewModel.hideLoader();
                }
                return Unit.INSTANCE;
            default:
                // The map's beaches are the pair's first element (the second, the pagination, is null).
                this.viewModel.showBeachesOnMap((List) ((Pair) payload).getFirst());
                return Unit.INSTANCE;
        }
    }
}
