/*
 * Loading actions for BeachesViewModel that ErrorHandler hands out as retry callbacks. Variant 0
 * reloads the current list page and adds the map when that page is the first; any other variant
 * shows the loader and reloads only the map. Every request made gets the same callback.
 */
package es.zenritec.beaches.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class BeachesLoader implements Function0<Unit> {
    public final int variant;
    public final BeachesViewModel viewModel;
    public final Function0 callback;

    public BeachesLoader(BeachesViewModel beachesViewModel, Function0 callback, int variant) {
        this.variant = variant;
        this.viewModel = beachesViewModel;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                BeachesViewModel beachesViewModel = this.viewModel;
                // With pageIndex 0, both map and list are requested and the loader is shown; with
                // pageIndex 3, only the list is requested and no loader is shown here.
                int pageIndex = beachesViewModel.getCurrentPageIndex();
                Function0 function0 = this.callback;
                // The map is only loaded together with the first page
                if (pageIndex == 0) {
                    beachesViewModel.showLoading();
                    beachesViewModel.getBeachesMap(function0);
                }
                beachesViewModel.getBeachesList(function0);
                return Unit.INSTANCE;
            default:
                BeachesViewModel beachesViewModel2 = this.viewModel;
                beachesViewModel2.showLoading();
                beachesViewModel2.getBeachesMap(this.callback);
                return Unit.INSTANCE;
        }
    }
}
