/*
 * Adapts a SearchCompletionCallback that may be null to a one-argument function used as a
 * list-result or error handler. The argument is cast to List or BaseError and then dropped. If a
 * callback is present, it runs with no arguments, and the function always answers with Unit.
 */
package es.zenritec.search.presentation;

import es.zenritec.core.domain.helper.BaseError;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptionalCallbackForwarder implements Function1 {
    // 0: forwards a list result, otherwise forwards an error
    public final int variant;
    public final SearchCompletionCallback onResult;

    public OptionalCallbackForwarder(SearchCompletionCallback callback, int variant) {
        this.variant = variant;
        this.onResult = callback;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.variant) {
            case 0: {
                // A null obj passes this cast. Any other non-List value throws before the callback
                // check.
                List list = (List) obj;
                SearchCompletionCallback callback = this.onResult;
                // A null callback is tolerated here, unlike in CallbackForwarder, and turns the
                // call into a no-op that still returns Unit.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Non-BaseError values throw here, so a wrongly typed error never reaches the
                // callback.
                BaseError error = (BaseError) obj;
                SearchCompletionCallback callback = this.onResult;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
