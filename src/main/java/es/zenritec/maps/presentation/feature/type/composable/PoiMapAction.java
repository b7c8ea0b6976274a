/*
 * Zero-argument action with two behaviours chosen by variant. Variant 0 clears the view model's
 * shouldAttachWebViewClient flag, reads the map id from the MutableState payload, and installs a
 * new PoiMapWebViewClient on that map's web view. Any other variant clears shouldNotifySelection,
 * passes the view model's current selection to the callback, and then runs the payload as an
 * optional Function0. Each branch returns Unit.
 */
package es.zenritec.maps.presentation.feature.type.composable;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import es.zenritec.coretemp.presentation.view.feature.maps.CustomPoiMap;
import es.zenritec.maps.presentation.feature.type.PoiMapViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PoiMapAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    // a MutableState holding the map id for variant 0, an optional Function0 otherwise
    public final Object payload;
    public final PoiMapViewModel viewModel;

    public PoiMapAction(PoiMapViewModel viewModel, Function1 callback, Object payload, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.callback = callback;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Object payload = this.payload;
        switch (variant) {
            case 0:
                PoiMapViewModel viewModel = this.viewModel;
                // The flag is cleared before the lookup, so it stays false even when no web view
                // is found.
                viewModel.shouldAttachWebViewClient = false;
                // The state is read here and again for the client key, so both reads must give the
                // same id for the client to match this view.
                WebView webView = CustomPoiMap.mapComponentView.getWebView((String) ((MutableState) payload).getValue());
                if (webView != null) {
                    webView.setWebViewClient(new PoiMapWebViewClient(viewModel, (String) ((MutableState) payload).getValue(), this.callback));
                }
                return unit;
            default:
                PoiMapViewModel viewModel2 = this.viewModel;
                // Cleared before the callback runs, so the callback already sees the flag as
                // false.
                viewModel2.shouldNotifySelection = false;
                Function1 callback = this.callback;
                // Both the callback and the payload action are optional and are null-checked
                // separately; the selection is delivered before the payload runs.
                if (callback != null) {
                    callback.invoke(viewModel2.getSelection());
                }
                Function0 function0 = (Function0) payload;
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
        }
    }
}
