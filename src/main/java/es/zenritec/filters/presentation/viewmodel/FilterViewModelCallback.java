/*
 * Result callbacks for FilterViewModel chosen by kind. Kinds 0, 2 and 4 read the argument as a
 * total count and publish it into mutableUiState together with CollectionsKt.H0 applied to
 * filterItems. Every other kind calls showError and ignores the argument. State writes use a
 * compareAndSet retry loop, so concurrent writers to the same flow do not drop each other's
 * changes.
 */
package es.zenritec.filters.presentation.viewmodel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FilterViewModelCallback implements Function1 {
    public final int kind;
    public final FilterViewModel viewModel;

    public FilterViewModelCallback(FilterViewModel filterViewModel, int i) {
        this.kind = i;
        this.viewModel = filterViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        // Even kinds receive a total count, odd kinds receive an error
        switch (this.kind) {
            case 0:
                // intValue narrows the Number, so a Long outside int range wraps; a non-Number
                // argument throws ClassCastException.
                int intValue = ((Number) obj).intValue();
                FilterViewModel filterViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = filterViewModel.mutableUiState;
                // Reads the latest value and retries until compareAndSet succeeds, so a change
                // made between read and write is not lost.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    FilterViewModel.UiState uiState = (FilterViewModel.UiState) value;
                    // Mask 6 (binary 110) marks the second and third arguments as defaults, so the
                    // null and false passed are ignored and those fields keep their values; only
                    // the list and count change, e.g. a count of 42 replaces the old count while
                    // the middle fields stay.
                    if (mutableStateFlow.compareAndSet(value, FilterViewModel.UiState.copy$default(uiState, CollectionsKt.H0(filterViewModel.filterItems), null, false, intValue, 6))) {
                        unit = Unit.INSTANCE;
                        break;
                    }
                }
                return unit;
            case 1:
                // The argument is not read on error kinds.
                FilterViewModel.showError(this.viewModel);
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                int intValue2 = ((Number) obj).intValue();
                FilterViewModel filterViewModel2 = this.viewModel;
                MutableStateFlow mutableStateFlow2 = filterViewModel2.mutableUiState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    FilterViewModel.UiState uiState2 = (FilterViewModel.UiState) value2;
                    if (mutableStateFlow2.compareAndSet(value2, FilterViewModel.UiState.copy$default(uiState2, CollectionsKt.H0(filterViewModel2.filterItems), null, false, intValue2, 6))) {
                        unit = Unit.INSTANCE;
                        break;
                    }
                }
                return unit;
            case 3:
                FilterViewModel.showError(this.viewModel);
                unit = Unit.INSTANCE;
                return unit;
            case 4:
                int intValue3 = ((Number) obj).intValue();
                FilterViewModel filterViewModel3 = this.viewModel;
                MutableStateFlow mutableStateFlow3 = filterViewModel3.mutableUiState;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    FilterViewModel.UiState uiState3 = (FilterViewModel.UiState) value3;
                    if (mutableStateFlow3.compareAndSet(value3, FilterViewModel.UiState.copy$default(uiState3, CollectionsKt.H0(filterViewModel3.filterItems), null, false, intValue3, 6))) {
                        unit = Unit.INSTANCE;
                        break;
                    }
                }
                return unit;
            default:
                FilterViewModel.showError(this.viewModel);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
