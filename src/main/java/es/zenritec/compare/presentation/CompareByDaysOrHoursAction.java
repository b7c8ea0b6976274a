/*
 * Zero-argument callback bound to one CompareByDaysOrHoursViewModel, whose fixed kind selects the
 * action. Kind 0 hands an onFailureAction coroutine block and the view model scope to
 * BuildersKt.c, 1 sets the fourth UiState field to true, and any other kind posts NavBack to
 * screenFlowStatus. Each branch returns Unit.
 */
package es.zenritec.compare.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CompareByDaysOrHoursAction implements Function0 {
    public final int kind;
    public final CompareByDaysOrHoursViewModel viewModel;

    public CompareByDaysOrHoursAction(CompareByDaysOrHoursViewModel compareByDaysOrHoursViewModel, int i) {
        this.kind = i;
        this.viewModel = compareByDaysOrHoursViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds other than 0 and 1, negatives included, all land in the back-navigation branch.
        switch (this.kind) {
            case 0:
                {
                    CompareByDaysOrHoursViewModel viewModel = this.viewModel;
                    BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new CompareByDaysOrHoursViewModel$onFailureAction$1$1(viewModel, null), 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Mask 23 is binary 10111, so copy$default keeps fields one, two, three and
                    // five and takes true for the fourth. If another update lands between getValue
                    // and compareAndSet, the swap fails and the copy is redone on the newer value.
                    MutableStateFlow uiState = this.viewModel.uiState;
                    Object value;
                    // Copy the current state with only the flag set, retrying until the swap succeeds
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            CompareByDaysOrHoursViewModel.UiState.copy$default((CompareByDaysOrHoursViewModel.UiState) value, null,
                            null, null, true, null, 23))) {}
                    return Unit.INSTANCE;
                }
            default:
                this.viewModel.screenFlowStatus.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
