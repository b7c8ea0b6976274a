/*
 * Adapts a SearchCompletionCallback to a one-argument function that can serve as a result or error
 * handler. In both variants the argument is only cast and then dropped, and the callback runs with
 * no arguments.
 */
package es.zenritec.search.presentation;

import es.zenritec.core.domain.helper.BaseError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackForwarder implements Function1 {
    // 0: forwards a boolean result, otherwise forwards an error
    public final int variant;
    public final SearchCompletionCallback onResult;

    public CallbackForwarder(SearchCompletionCallback callback, int variant) {
        this.variant = variant;
        this.onResult = callback;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.variant) {
            case 0: {
                ((Boolean) obj).booleanValue();
                this.onResult.invoke();
                return Unit.INSTANCE;
            }
            default: {
                // Any value that is not a BaseError throws ClassCastException here, before the
                // callback is reached.
                BaseError error = (BaseError) obj;
                this.onResult.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
