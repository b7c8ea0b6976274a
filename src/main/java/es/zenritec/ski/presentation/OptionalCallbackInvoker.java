/*
 * Adapts a possibly null no-argument callback into a Kotlin Function0 that returns Unit, so it can
 * be passed where a non-null function is required. Invoking it runs the callback when one is
 * present and otherwise does nothing.
 */
package es.zenritec.ski.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalCallbackInvoker implements Function0<Unit> {
    public final int caseId;
    public final Function0 callback;

    public OptionalCallbackInvoker(Function0 callback, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        Unit result;
        // Every caseId, including 0, runs the same null check and returns Unit.INSTANCE.
        switch (caseId) {
            case 0: {
                Function0 function0 = callback;
                if (function0 != null) {
                    function0.invoke();
                }
                result = Unit.INSTANCE;
                break;
            }
            default: {
                Function0 function0 = callback;
                if (function0 != null) {
                    function0.invoke();
                }
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
