/*
 * Binds a view model, a feedback flag and an optional callback, with a kind fixed at construction.
 * Kinds 0 and 2 unbox the argument as a Boolean and pass it to showBookmarkFeedback, with false as
 * its second argument for kind 0 and true for kind 2. Kind 1 and the default show warning feedback
 * and forward the argument as it came. In every kind, feedback runs before the callback.
 */
package es.zenritec.favorite.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Result callbacks of adding (kinds 0 and 1) and removing (kinds 2 and default) a favorite:
// when the flag is set the view model shows the outcome, then the callback is invoked.
public final class FavoriteResultCallbackLambda implements Function1 {
    public final int kind;
    /**
     * False suppresses all feedback, but the callback still runs.
     */
    public final boolean flag;
    public final FavoriteViewModel viewModel;
    /**
     * May be null, in which case only the feedback runs.
     */
    public final Function1 callback;

    public FavoriteResultCallbackLambda(final boolean flag, final FavoriteViewModel viewModel, final Function1 callback, final int kind) {
        super();
        this.kind = kind;
        this.flag = flag;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (kind) {
            case 0: {
                final java.lang.Boolean result = (java.lang.Boolean) p0;
                // p0 must be non-null here: unboxing a null Boolean throws NullPointerException
                // before any feedback or callback.
                final boolean value = result;
                if (flag) {
                    viewModel.showBookmarkFeedback(value, false);
                }
                if (callback != null) {
                    callback.invoke(result);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (flag) {
                    viewModel.showWarningFeedback();
                }
                if (callback != null) {
                    callback.invoke(p0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final java.lang.Boolean result = (java.lang.Boolean) p0;
                final boolean value = result;
                if (flag) {
                    viewModel.showBookmarkFeedback(value, true);
                }
                if (callback != null) {
                    callback.invoke(result);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (flag) {
                    viewModel.showWarningFeedback();
                }
                if (callback != null) {
                    callback.invoke(p0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
