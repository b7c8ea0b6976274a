/*
 * Result callbacks for the POI sea sports view model, chosen by caseId. Case 0 receives a sponsor,
 * publishes the toolbar, then signals the sea sports live data. Case 1 receives a page result pair
 * and updates the page. Any other case takes the POI list from a pair's first element.
 */
package es.zenritec.seasports.presentation;

import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType;
import es.zenritec.core.presentation.model.customview.ToolbarType;
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel;
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiSeaSportsCallback implements Function1 {
    public final int caseId;
    public final PoiSeaSportsViewModel viewModel;

    public PoiSeaSportsCallback(PoiSeaSportsViewModel poiSeaSportsViewModel, int i) {
        this.caseId = i;
        this.viewModel = poiSeaSportsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                SponsorDisplayModel sponsorDisplayModel = (SponsorDisplayModel) obj;
                PoiSeaSportsViewModel poiSeaSportsViewModel = this.viewModel;
                // A back icon is added only when getToolbarEnabled returns false, and it runs
                // NavigationAction case 2, which posts NavBack for this view model.
                BaseToolbarViewModel.publishToolbarState$default(poiSeaSportsViewModel, new ToolbarType.Custom(""), !poiSeaSportsViewModel.getToolbarEnabled() ? new ToolbarIconType.Back(new NavigationAction(poiSeaSportsViewModel, 2)) : null, null, sponsorDisplayModel, "waterSports", null, 76);
                // Unit carries no data; setting it only notifies the live data's observers, after
                // the toolbar has been published.
                poiSeaSportsViewModel.getSeaSportsLiveData().setValue(unit);
                return unit;
            case 1:
                Pair pair = (Pair) obj;
                PoiSeaSportsViewModel poiSeaSportsViewModel2 = this.viewModel;
                poiSeaSportsViewModel2.handlePoiPage(pair);
                // firstLoad is cleared after the page is handled, just as PoiErrorHandler clears
                // it on failure.
                poiSeaSportsViewModel2.setFirstLoad(false);
                // When the UI state shows the map, the loader is left visible here rather than
                // hidden.
                if (!((PoiWeatherViewModel.UiState) poiSeaSportsViewModel2.getUiState().getValue()).getShowMap()) {
                    poiSeaSportsViewModel2.hideLoader();
                }
                return unit;
            default:
                // Only the pair's first element is used, and the second is ignored.
                List list = (List) ((Pair) obj).getFirst();
                this.viewModel.setPois(list);
                return unit;
        }
    }
}
