/*
 * Zero-argument click action built around a Function1 and an index, whose behavior depends on the
 * constructor used. The (onSelected, index) constructor sets variant 1, which reports index on
 * each invoke. The (index, onSelected) constructor sets variant 0, which reports 0 only when index
 * is non-zero.
 */
package es.zenritec.airquality.presentation.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectIndexAction implements Function0 {
    public final int variant;
    public final Function1 onSelected;
    public final int index;

    public SelectIndexAction(Function1 onSelected, int index) {
        this.variant = 1;
        this.onSelected = onSelected;
        this.index = index;
    }

    public SelectIndexAction(int index, Function1 onSelected ) {
        // Both constructors take the same types in swapped order, so swapping the arguments at a
        // call site changes the behavior. With index 2, this one calls onSelected(0), while the
        // other calls onSelected(2).
        this.variant = 0;
        this.index = index;
        this.onSelected = onSelected;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                // any index other than the first resets the selection to the first one
                if (this.index != 0) {
                    Function1 resetCallback = this.onSelected;
                    if (resetCallback != null) {
                        resetCallback.invoke(0);
                    }
                }

                return Unit.INSTANCE;
            default:
                // A null callback makes invoke a no-op that still returns Unit.
                Function1 selectCallback = this.onSelected;
                if (selectCallback != null) {
                    selectCallback.invoke(this.index);
                }

                return Unit.INSTANCE;

        }
    }
}
