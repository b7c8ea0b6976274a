/*
 * Zero-argument action that passes a stored boolean to a Function1 callback. Variant 0 passes the
 * negation, so an action built with value true reports false. Variant 1 and every other variant
 * pass value as stored. A null callback skips the call, and Unit is returned either way.
 */
package es.zenritec.airquality.presentation.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    public final int variant;
    public final Function1 onChange;
    public final boolean value;

    public ToggleAction(int variant, boolean value, Function1 onChange) {
        this.variant = variant;
        this.onChange = onChange;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                Function1 toggleCallback = this.onChange;
                if (toggleCallback != null) {
                    toggleCallback.invoke(!this.value);
                }
                return Unit.INSTANCE;
            case 1:
                Function1 valueCallback = this.onChange;
                if (valueCallback != null) {
                    valueCallback.invoke(this.value);

                }
                return Unit.INSTANCE;

            default:

                Function1 defaultCallback = this.onChange;
                if (defaultCallback != null) {
                    defaultCallback.invoke(this.value);
                }
                return Unit.INSTANCE;

        }
    }
}
