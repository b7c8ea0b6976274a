/*
 * Wraps either a nullable callback or a MainActivity as a no-argument Kotlin function, with a
 * boolean fixed at construction deciding whether anything runs. The variant chosen by the caller
 * decides how target is cast.
 */
package es.zenritec.core.presentation.composable.component;

import es.zenritec.weatherapp.presentation.view.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback implements Function0 {
    // 0: invokes the callback unless the condition is set; otherwise notifies the activity when it is set
    public final int variant;
    public final Object target;
    public final boolean condition;

    public ConditionalCallback(int variant, Object target, boolean condition) {
        this.variant = variant;
        this.condition = condition;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 runs the callback only while condition is false, and a null target
                // makes the call a no-op.
                if (!this.condition) {
                    Function0 callback = (Function0) this.target;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any other variant needs target to be a MainActivity, because the cast below
                // fails for any other type.
                if (this.condition) {
                    ((MainActivity) this.target).onFirstAction();
                }
                return Unit.INSTANCE;
        }
    }
}
