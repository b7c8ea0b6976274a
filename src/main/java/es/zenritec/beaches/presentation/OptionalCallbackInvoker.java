/*
 * Runs an optional callback: both variants invoke it when it is present, do nothing when it is
 * null, and return Unit either way, so the variant value does not change the behaviour.
 */
package es.zenritec.beaches.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalCallbackInvoker implements Function0<Unit> {
    public final int variant;
    public final Function0 callback;

    public OptionalCallbackInvoker(Function0 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                Function0 function0 = this.callback;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function0 function02 = this.callback;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
