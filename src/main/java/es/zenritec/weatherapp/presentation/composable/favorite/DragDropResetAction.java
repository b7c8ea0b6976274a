/*
 * Ends a drag in progress on a shared DragDropListState when invoked. It sets the offset to 0, the
 * index to -1 and the dragged item to null, then cancels any pending coroutine Job. Every type
 * value runs these same steps, and Unit is returned.
 */
package es.zenritec.weatherapp.presentation.composable.favorite;

import es.zenritec.coretemp.presentation.helpers.DragDropListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

public final class DragDropResetAction implements Function0 {
    public final int type;
    public final DragDropListState state;

    public DragDropResetAction(DragDropListState dragDropListState, int type) {
        this.type = type;
        this.state = dragDropListState;
    }

    @Override
    public final Object invoke() {
        DragDropListState dragDropListState = this.state;
        switch (this.type) {
            case 0:
                // Offset, index and item are reset before the pending job is looked at, so they
                // are cleared even when no job exists.
                dragDropListState.getDragOffset().setFloatValue(0.0f);
                dragDropListState.getDraggedIndex().setIntValue(-1);
                dragDropListState.getDraggedItem().setValue(null);
                // The pending value may be null when no job is waiting. Only a non-null Job is
                // cancelled, and it gets a null cause.
                Job job = (Job) dragDropListState.getPendingItem().getValue();
                if (job == null) {
                    break;
                } else {
                    job.cancel(null);
                    break;
                }
            default:
                dragDropListState.getDragOffset().setFloatValue(0.0f);
                dragDropListState.getDraggedIndex().setIntValue(-1);
                dragDropListState.getDraggedItem().setValue(null);
                Job job2 = (Job) dragDropListState.getPendingItem().getValue();
                if (job2 == null) {
                    break;
                } else {
                    job2.cancel(null);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
