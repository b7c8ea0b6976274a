/*
 * Ignores its one argument and forwards the call to the wrapped function, chosen by kind. Kinds 0
 * and 1 cast it to ToolbarActionHandler and call it with no arguments. Any other kind casts it to
 * PoiWeatherCallback and passes null. Every call returns Unit.
 */
package es.zenritec.weather.presentation.viewmodel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedCallbackHandler implements Function1 {
    public final int kind;
    public final Function function;

    public ChainedCallbackHandler(Function function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((ToolbarActionHandler) this.function).invoke();
                return Unit.INSTANCE;
            case 1:
                ((ToolbarActionHandler) this.function).invoke();
                return Unit.INSTANCE;
            default:
                ((PoiWeatherCallback) this.function).invoke(null);
                return Unit.INSTANCE;
        }
    }
}
