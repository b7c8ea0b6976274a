/*
 * Wraps a one-argument callback as a no-argument one: invoke passes CollectionsKt.D of the pair's
 * c field, read as a List, to the callback.
 */
package es.zenritec.warnings.presentation.composable;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WarningsPairCallback implements Function0 {
    public final Function1 callback;
    public final Pair pair;

    public WarningsPairCallback(Function1 function1, Pair pair) {
        this.callback = function1;
        this.pair = pair;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.callback;
        // A null callback makes invoke do nothing but return Unit.
        if (function1 != null) {
            function1.invoke(CollectionsKt.D((List) this.pair.c));
        }
        return Unit.INSTANCE;
    }
}
