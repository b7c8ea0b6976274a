/*
 * Runs a wrapped action only when it is not null and returns Unit either way.
 */
package es.zenritec.seasports.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalAction implements Function0 {
    public final int caseId;
    public final Function0 action;

    public OptionalAction(Function0 action, int caseId) {
        this.caseId = caseId;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both cases do the same thing, so caseId does not change behavior, and a null action is a
        // no-op rather than an error.
        switch (this.caseId) {
            case 0:
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            default:
                Function0 function02 = this.action;
                if (function02 != null) {
                    function02.invoke();
                }
                return unit;
        }
    }
}
