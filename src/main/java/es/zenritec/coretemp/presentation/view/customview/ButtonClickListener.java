/*
 * Click listener that runs a stored callback, with kind choosing between a direct call and handing
 * both the callback and the clicked view to o9.c.
 */
package es.zenritec.coretemp.presentation.view.customview;

import android.view.View;

import io.didomi.sdk.o9;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final Function0<Unit> callback;

    public ButtonClickListener(Function0<Unit> function0, int kind) {
        this.kind = kind;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> function0 = callback;
        // Kinds 0 to 3 all invoke the callback when it is non-null and otherwise do nothing; every
        // other kind, negative ones included, goes to the default branch.
        switch (kind) {
            case 0:
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            case 1:
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            case 2:
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            case 3:
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            default:
                o9.c(function0, view);
        }
    }
}
