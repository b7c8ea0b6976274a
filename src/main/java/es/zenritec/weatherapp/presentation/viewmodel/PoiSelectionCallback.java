/*
 * Receives a chosen point of interest and stores it in one of the HomePagerViewModel's three point
 * fields, picked by caseId, then reloads the pager with the stored semaphore. Case 0 sets the
 * manual point, 1 the geo point, and any other value the searched point. The pager list is later
 * built from all three fields.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.coretemp.presentation.model.display.common.MinimalPoiDisplayModel;

import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stores a received POI in the HomePagerViewModel and reloads the pager
public final class PoiSelectionCallback implements Function1 {
    public final int caseId;
    public final HomePagerViewModel viewModel;
    public final Semaphore semaphore;

    public PoiSelectionCallback(HomePagerViewModel homePagerViewModel, Semaphore semaphore, int caseId) {
        this.caseId = caseId;
        this.viewModel = homePagerViewModel;
        this.semaphore = semaphore;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object selected) {
        // The cast runs before the switch, so a value of another type fails in every case; null
        // passes the cast and is stored as it is.
        MinimalPoiDisplayModel minimalPoiDisplayModel = (MinimalPoiDisplayModel) selected;
        switch (this.caseId) {
            case 0: {
                HomePagerViewModel homePagerViewModel = this.viewModel;
                homePagerViewModel.manualPoi = minimalPoiDisplayModel;
                // The field is set before the reload, so the reload sees the new point.
                homePagerViewModel.loadHomePager(this.semaphore);
                return Unit.INSTANCE;
            }
            case 1: {
                HomePagerViewModel homePagerViewModel = this.viewModel;
                homePagerViewModel.geoPoi = minimalPoiDisplayModel;
                homePagerViewModel.loadHomePager(this.semaphore);
                return Unit.INSTANCE;
            }
            default: {
                HomePagerViewModel homePagerViewModel = this.viewModel;
                homePagerViewModel.searchedPoi = minimalPoiDisplayModel;
                homePagerViewModel.loadHomePager(this.semaphore);
                return Unit.INSTANCE;
            }
        }
    }
}
