/*
 * Runnable that clears FilterViewModel's delayed-callback state: it removes any pending runnable
 * from the handler, nulls both fields, then sets one flag in mutableUiState to false.
 */
package es.zenritec.filters.presentation.viewmodel;

import android.os.Handler;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PendingCallbackClearer implements Runnable {
    public final FilterViewModel viewModel;

    public PendingCallbackClearer(FilterViewModel filterViewModel) {
        this.viewModel = filterViewModel;
    }

    @Override
    public final void run() {
        FilterViewModel filterViewModel = this.viewModel;
        // Cancel any pending callback before releasing the handler
        PendingCallbackClearer runnable = filterViewModel.pendingRunnable;
        if (runnable != null) {
            Handler handler = filterViewModel.handler;
            if (handler != null) {
                // Removal needs both the runnable and the handler; if either is null nothing is
                // removed, but both fields are still cleared.
                handler.removeCallbacks(runnable);
            }
        }
        filterViewModel.pendingRunnable = null;
        filterViewModel.handler = null;
        MutableStateFlow mutableStateFlow = filterViewModel.mutableUiState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            FilterViewModel.UiState uiState = (FilterViewModel.UiState) value;
            // Mask 11 (binary 1011) keeps the first, second and fourth fields from uiState, so
            // only the third becomes false and the 0 passed is ignored.
            if (mutableStateFlow.compareAndSet(value, FilterViewModel.UiState.copy$default(uiState, null, null, false, 0, 11))) {
                return;
            }
        }
    }
}
