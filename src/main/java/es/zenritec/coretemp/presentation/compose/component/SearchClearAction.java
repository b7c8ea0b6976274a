/*
 * Clears a search field. It empties the shared text state, reports the new empty text to an
 * optional change callback, then launches a coroutine in the given scope that receives the focus
 * requester and keyboard controller.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SearchClearAction implements Function0 {
    public final SoftwareKeyboardController $keyboardController;
    public final Function1 onValueChange;
    public final FocusRequester focusRequester;
    public final CoroutineScope scope;
    public final MutableState textState;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state is reset first, so the callback reads back the already empty value rather than
        // the old text.
        this.textState.setValue("");
        // onValueChange may be null. In that case only the state changes, and the coroutine still
        // launches.
        if (this.onValueChange != null) {
            this.onValueChange.invoke((String) this.textState.getValue());
        }
        // Launched with an empty extra context and the default start, so it uses the scope's own
        // context, and invoke returns without waiting for it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchEditableViewKt$SearchEditableView$2$1$3$1$1(this.focusRequester, this.$keyboardController, null));
        return Unit.INSTANCE;
    }

    public SearchClearAction(Function1 onValueChange, CoroutineScope scope, MutableState textState, FocusRequester focusRequester, SoftwareKeyboardController keyboardController) {
        this.onValueChange = onValueChange;
        this.scope = scope;
        this.textState = textState;
        this.focusRequester = focusRequester;
        this.$keyboardController = keyboardController;
    }
}
