/*
 * Adapts a result for a HomeViewModelCallbacks that takes a String: with caseId 0 the result is
 * cast to String and passed on, otherwise an empty string is passed.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards a text result to the callback, or an empty text on error
public final class TextResultCallback implements Function1 {
    public final int caseId;
    public final HomeViewModelCallbacks callback;

    public TextResultCallback(HomeViewModelCallbacks homeViewModelCallbacks, int i) {
        this.caseId = i;
        this.callback = homeViewModelCallbacks;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        HomeViewModelCallbacks homeViewModelCallbacks = this.callback;
        switch (i) {
            case 0:
                // A result that is not a String makes this cast throw ClassCastException; null
                // passes the cast.
                homeViewModelCallbacks.invoke((String) obj);
                return Unit.INSTANCE;
            default:
                homeViewModelCallbacks.invoke("");
                return Unit.INSTANCE;
        }
    }
}
