/*
 * Restart lambda for two composables, chosen by kind. Kind 0 comes from the constructor taking
 * Modifier.Companion and re-calls CompareListKt.CompareList with the stored list, slots and
 * callbacks. Kind 1 comes from the WebViewState constructor and re-calls WebViewKt.WebView. Fields
 * hold whichever arguments the chosen constructor got, so their types depend on kind and invoke
 * casts them back. invoke takes the Composer from its first argument and unboxes but ignores the
 * second.
 */
package es.zenritec.compare.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Modifier;

import es.zenritec.core.presentation.composable.component.WebViewKt;
import es.zenritec.core.presentation.composable.component.WebViewNavigator;
import es.zenritec.core.presentation.composable.component.WebViewState;
import es.zenritec.core.presentation.composable.component.WrapperWebChromeClient;
import es.zenritec.core.presentation.composable.component.WrapperWebViewClient;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompareContentComposable implements Function2 {
    public final int kind;
    public final Object modifierOrState;
    public final boolean flag;
    public final Object itemsOrModifier;
    public final Object contentOrNavigator;
    public final Object contentOrClient;
    public final Function1 callback;
    public final Object actionOrChromeClient;
    /**
     * These are the caller's change flags. invoke ORs in 1 before
     * RecomposeScopeImplKt.updateChangedFlags, so a stored 6 goes in as 7.
     */
    public final int changed;

    /**
     * Kind 1 constructor: the modifier is stored in itemsOrModifier and the web view client in
     * contentOrClient, the slots the default branch reads.
     */
    public CompareContentComposable(WebViewState webViewState, Modifier modifier, boolean z, WebViewNavigator webViewNavigator, Function1 function1, WrapperWebViewClient wrapperWebViewClient, WrapperWebChromeClient wrapperWebChromeClient, int i) {
        this.kind = 1;
        this.modifierOrState = webViewState;
        this.itemsOrModifier = modifier;
        this.flag = z;
        this.contentOrNavigator = webViewNavigator;
        this.callback = function1;
        this.contentOrClient = wrapperWebViewClient;
        this.actionOrChromeClient = wrapperWebChromeClient;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Arguments are passed back in each callee's order, so flag is CompareList's
                // second argument but WebView's third.
                CompareListKt.CompareList((Modifier.Companion) this.modifierOrState, this.flag, (List) this.itemsOrModifier, (Function2) this.contentOrNavigator, (Function2) this.contentOrClient, this.callback, (Function1) this.actionOrChromeClient, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Saver saver = WebViewKt.WebViewSaver;
                WebViewKt.WebView((WebViewState) this.modifierOrState, (Modifier) this.itemsOrModifier, this.flag, (WebViewNavigator) this.contentOrNavigator, this.callback, (WrapperWebViewClient) this.contentOrClient, (WrapperWebChromeClient) this.actionOrChromeClient, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 constructor: both Function2 slots go into contentOrNavigator and contentOrClient, and
     * the two Function1 callbacks go into callback and actionOrChromeClient.
     */
    public CompareContentComposable(Modifier.Companion companion, boolean z, List list, Function2 function2, Function2 function22, Function1 function1, Function1 function12, int i) {
        this.kind = 0;
        this.modifierOrState = companion;
        this.flag = z;
        this.itemsOrModifier = list;
        this.contentOrNavigator = function2;
        this.contentOrClient = function22;
        this.callback = function1;
        this.actionOrChromeClient = function12;
        this.changed = i;
    }
}
