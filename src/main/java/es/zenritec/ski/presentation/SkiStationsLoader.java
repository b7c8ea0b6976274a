/*
 * Starts station loads on SkiViewModel and serves as the retry action for SkiErrorHandler, using
 * the same case numbers. Case 0 loads the list page and, on the first page, the map as well. Any
 * other caseId shows the loader and reloads only the map. The callback is passed on to each load.
 */
package es.zenritec.ski.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class SkiStationsLoader implements Function0<Unit> {
    public final int caseId;
    public final Function0 callback;
    public final SkiViewModel viewModel;

    public SkiStationsLoader(SkiViewModel skiViewModel, Function0 callback, int caseId) {
        this.caseId = caseId;
        this.viewModel = skiViewModel;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        Unit result;
        switch (caseId) {
            case 0: {
                SkiViewModel vm = this.viewModel;
                int currentPage = vm.getCurrentPageIndex();
                Function0 cb = this.callback;
                // on the first page the loader is shown and the map stations are requested as well
                if (currentPage == 0) {
                    vm.showLoading();
                    vm.getSkiStationsForMap(cb);
                }
                // For example, when getCurrentPageIndex() returns 2, only the list is requested
                // and no loader is shown.
                vm.getSkiStationsForList(cb);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                SkiViewModel vm = this.viewModel;
                Function0 cb = this.callback;
                vm.showLoading();
                vm.getSkiStationsForMap(cb);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
