/*
 * Applies one kind of edit to the UiState that the debug view model holds in its MutableStateFlow,
 * using the function argument as the new value. Action 0 takes a Pair and stores its List and
 * String. Action 1 resets the list to empty. Actions 2, 3 and any other value each store a String
 * argument into a separate field. Every branch builds a copy of the current state and publishes it
 * with compareAndSet, so a concurrent update is not overwritten.
 */
package es.zenritec.weatherapp.presentation.debug;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DebugUiStateUpdater implements Function1 {
    /**
     * Only its mutableState field is used, and it is read afresh on every invoke.
     */
    public final DebugViewModel viewModel;
    public final int action;

    public DebugUiStateUpdater(DebugViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        // Each branch retries until the state flow accepts the updated copy
        switch (this.action) {
            case 0: {
                // The argument must be a Pair whose first element is a String and whose second is
                // a List. The list becomes the copy's first field and the string its second.
                Pair pair = (Pair) argument;
                MutableStateFlow stateFlow = this.viewModel.mutableState;
                Object current;
                DebugViewModel.UiState uiState;
                // If another writer changes the state between getValue and compareAndSet, the set
                // fails and the loop rereads the state. The edit is then reapplied to the newer
                // state instead of discarding that change.
                do {
                    Object value = stateFlow.getValue();
                    current = value;
                    // The final mask, 65532, is 0xFFFC, which leaves only bits 0 and 1 clear. In
                    // copy$default a set bit keeps the current value of that field, so only the
                    // first two fields change and the nulls, falses and zeros given for the rest
                    // are ignored.
                    uiState = (DebugViewModel.UiState) value;
                } while (!stateFlow.compareAndSet(current, DebugViewModel.UiState.copy$default(uiState, (List) pair.getSecond(), (String) pair.getFirst(), null, null, null, null, false, false, false, false, false, false, null, 0, 0, null, 65532)));
                break;
            }
            case 1: {
                // The argument is ignored in this branch; only the list field is reset, to
                // EmptyList.INSTANCE.
                MutableStateFlow stateFlow = this.viewModel.mutableState;
                Object current;
                DebugViewModel.UiState uiState;
                do {
                    current = stateFlow.getValue();
                    // Mask 65534 is 0xFFFE and clears only bit 0, so only the list is replaced and
                    // the string stored by action 0 stays.
                    uiState = (DebugViewModel.UiState) current;
                } while (!stateFlow.compareAndSet(current, DebugViewModel.UiState.copy$default(uiState, EmptyList.INSTANCE, null, null, null, null, null, false, false, false, false, false, false, null, 0, 0, null, 65534)));
                break;
            }
            case 2: {
                MutableStateFlow stateFlow = this.viewModel.mutableState;
                Object current;
                DebugViewModel.UiState uiState;
                do {
                    // Mask 65527 is 0xFFF7 and clears only bit 3, so the String argument lands in
                    // the fourth field.
                    current = stateFlow.getValue();
                    uiState = (DebugViewModel.UiState) current;
                } while (!stateFlow.compareAndSet(current, DebugViewModel.UiState.copy$default(uiState, null, null, null, (String) argument, null, null, false, false, false, false, false, false, null, 0, 0, null, 65527)));
                break;
            }
            case 3: {
                MutableStateFlow stateFlow = this.viewModel.mutableState;
                Object current;
                DebugViewModel.UiState uiState;
                do {
                    // Mask 65519 is 0xFFEF and leaves only bit 4 clear, so the argument fills the
                    // fifth field.
                    current = stateFlow.getValue();
                    uiState = (DebugViewModel.UiState) current;
                } while (!stateFlow.compareAndSet(current, DebugViewModel.UiState.copy$default(uiState, null, null, null, null, (String) argument, null, false, false, false, false, false, false, null, 0, 0, null, 65519)));
                break;
            }
            default: {
                MutableStateFlow stateFlow = this.viewModel.mutableState;
                Object current;
                DebugViewModel.UiState uiState;
                do {
                    // Mask 65503 is 0xFFDF and leaves only bit 5 clear, the sixth field. Every
                    // action number other than 0 to 3 ends up here.
                    current = stateFlow.getValue();
                    uiState = (DebugViewModel.UiState) current;
                } while (!stateFlow.compareAndSet(current, DebugViewModel.UiState.copy$default(uiState, null, null, null, null, null, (String) argument, false, false, false, false, false, false, null, 0, 0, null, 65503)));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
