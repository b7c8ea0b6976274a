/*
 * Bundles several FilterViewModel actions into one no-argument callback chosen by kind. Kind 0
 * passes a new FilterViewModel$onDeleteToolbar$1 with the view model's scope to BuildersKt.c, then
 * calls loadTotalCount; kind 1 sets screenFlow to NavBack; every other kind calls
 * updateLoadingState. Each branch returns Unit.
 */
package es.zenritec.filters.presentation.viewmodel;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class FilterViewModelAction implements Function0 {
    public final int kind;
    public final FilterViewModel viewModel;

    public FilterViewModelAction(FilterViewModel filterViewModel, int i) {
        this.kind = i;
        this.viewModel = filterViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        Unit unit2;
        Unit unit3;
        Unit unit4;
        Unit unit5;
        // Kinds 2 and 3 and any other value, including negatives, end in updateLoadingState.
        switch (this.kind) {
            case 0:
                FilterViewModel filterViewModel = this.viewModel;
                // Throws NullPointerException if viewModel is null, before any work is started.
                filterViewModel.getClass();
                BuildersKt.c(ViewModelKt.getViewModelScope(filterViewModel), null, null, new FilterViewModel$onDeleteToolbar$1(filterViewModel, null), 3);
                filterViewModel.loadTotalCount();
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                this.viewModel.screenFlow.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                FilterViewModel.updateLoadingState(this.viewModel);
                unit3 = Unit.INSTANCE;
                return unit3;
            case 3:
                FilterViewModel.updateLoadingState(this.viewModel);
                unit4 = Unit.INSTANCE;
                return unit4;
            default:
                FilterViewModel.updateLoadingState(this.viewModel);
                unit5 = Unit.INSTANCE;
                return unit5;
        }
    }
}
