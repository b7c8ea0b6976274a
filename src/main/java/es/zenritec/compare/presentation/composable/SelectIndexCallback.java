/*
 * Zero-argument callback that passes a fixed index to an optional selection handler, chosen by
 * kind. Kinds 0 and 1 pass 0, 2 and 3 pass 1, and 4 or any other kind passes 2. With a null
 * onSelect nothing is called, and Unit is still returned.
 */
package es.zenritec.compare.presentation.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectIndexCallback implements Function0 {
    public final int kind;
    public final Function1 onSelect;

    public SelectIndexCallback(Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For kinds 0 to 5 the index equals kind divided by two with truncation; for example, kind
        // 3 gives 1. Negative kinds and kinds above 5 reach the default branch and pass 2.
        switch (this.kind) {
            case 0:
                {
                    Function1 onSelect = this.onSelect;
                    if (onSelect != null) {
                        // The int is boxed for Function1.invoke, and the handler's return value is
                        // dropped.
                        onSelect.invoke(0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function1 onSelect = this.onSelect;
                    if (onSelect != null) {
                        onSelect.invoke(0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function1 onSelect = this.onSelect;
                    if (onSelect != null) {
                        onSelect.invoke(1);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Function1 onSelect = this.onSelect;
                    if (onSelect != null) {
                        onSelect.invoke(1);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Function1 onSelect = this.onSelect;
                    if (onSelect != null) {
                        onSelect.invoke(2);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 onSelect = this.onSelect;
                    if (onSelect != null) {
                        onSelect.invoke(2);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
