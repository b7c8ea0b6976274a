/*
 * Error callback for FilterRegionViewModel: for any kind and any argument it sets the second
 * UiState field to ImageInfoType.ErrorData, leaves the other fields as they were, and returns
 * Unit.
 */
package es.zenritec.filters.presentation.viewmodel;

import es.zenritec.coretemp.presentation.model.customview.ImageInfoType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RegionErrorHandler implements Function1 {
    public final int kind;
    public final FilterRegionViewModel viewModel;

    public RegionErrorHandler(FilterRegionViewModel filterRegionViewModel, int i) {
        this.kind = i;
        this.viewModel = filterRegionViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // On error, atomically switch the UI state to the error image
        switch (this.kind) {
            case 0:
                MutableStateFlow mutableStateFlow = this.viewModel.mutableUiState;
                // Retries against the latest value until compareAndSet succeeds, so concurrent
                // changes to the other fields are kept.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    FilterRegionViewModel.UiState uiState = (FilterRegionViewModel.UiState) value;
                    // Mask 5 (binary 101) keeps the first and third fields from uiState, so the
                    // nulls passed are ignored and only the second field becomes ErrorData.
                    if (mutableStateFlow.compareAndSet(value, FilterRegionViewModel.UiState.copy$default(uiState, null, ImageInfoType.ErrorData.INSTANCE, null, 5))) {
                        return unit;
                    }
                }
            default:
                MutableStateFlow mutableStateFlow2 = this.viewModel.mutableUiState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    FilterRegionViewModel.UiState uiState2 = (FilterRegionViewModel.UiState) value2;
                    if (mutableStateFlow2.compareAndSet(value2, FilterRegionViewModel.UiState.copy$default(uiState2, null, ImageInfoType.ErrorData.INSTANCE, null, 5))) {
                        return unit;
                    }
                }
        }
    }
}
