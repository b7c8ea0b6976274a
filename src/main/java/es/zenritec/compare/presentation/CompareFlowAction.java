/*
 * Zero-argument callback whose kind decides how the untyped target is read. Kind 0 treats it as a
 * CompareByDaysOrHoursFragment and clears the fourth UiState field of its view model, 1 returns
 * the first visible item index of a LazyListState, and any other kind posts NavBack through a
 * CompareSelectorViewModel. Pairing a kind with a target of another type makes the cast throw
 * ClassCastException.
 */
package es.zenritec.compare.presentation;

import androidx.compose.foundation.lazy.LazyListState;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CompareFlowAction implements Function0 {
    public final int kind;
    public final Object target;

    public CompareFlowAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    MutableStateFlow uiState = ((CompareByDaysOrHoursViewModel) ((CompareByDaysOrHoursFragment) this.target).getViewModel()).uiState;
                    Object value;
                    // Copy the current state with only the flag cleared, retrying until the swap succeeds
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            CompareByDaysOrHoursViewModel.UiState.copy$default((CompareByDaysOrHoursViewModel.UiState) value, null,
                            null, null, false, null, 23))) {}
                    return Unit.INSTANCE;
                }
            case 1:
                // Unlike the other branches, this one returns a boxed int index rather than Unit.
                return ((LazyListState) this.target).getFirstVisibleItemIndex();
            default:
                ((CompareSelectorViewModel) this.target).screenFlowStatus.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
