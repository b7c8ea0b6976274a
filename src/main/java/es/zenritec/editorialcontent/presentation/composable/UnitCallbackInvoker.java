/*
 * Adapts a DispatchAction into a Kotlin Function0 that runs it and then yields Unit, so it fits
 * wherever a no-argument lambda is expected.
 */
package es.zenritec.editorialcontent.presentation.composable;

import es.zenritec.weatherapp.presentation.adapter.DispatchAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackInvoker implements Function0 {
    // Both variants run the same callback
    public final int classId;
    public final DispatchAction callback;

    public UnitCallbackInvoker(DispatchAction dispatchAction, int classId) {
        this.classId = classId;
        this.callback = dispatchAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // A null callback makes this throw NullPointerException, so one must be supplied
                // at construction.
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
