/*
 * Single click listener shared by several views, where kind chooses the handler and decides what
 * the three untyped fields are cast to. Kind 0 runs a button model's action and an extra callback,
 * then hides a BottomInfoLayout; kinds 1 to 5 pass the fields and the clicked view to static
 * methods; any other kind sends a tab's identifier or title to a callback.
 */
package es.zenritec.coretemp.presentation.view.customview;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import es.zenritec.core.presentation.model.TabItemDisplayModel;
import es.zenritec.coretemp.databinding.LayoutTabItemBinding;
import es.zenritec.coretemp.presentation.extensions.ViewExtensionKt;
import es.zenritec.coretemp.presentation.model.customview.DefaultButtonDisplayModel;

import io.didomi.sdk.B4;
import io.didomi.sdk.E4;
import io.didomi.sdk.K4;
import io.didomi.sdk.g9;
import io.didomi.sdk.k9;
import io.didomi.sdk.l9;
import io.didomi.sdk.purpose.common.model.PurposeCategory;
import io.didomi.sdk.q4;
import io.didomi.sdk.r4;
import io.didomi.sdk.r9;
import io.didomi.sdk.u4;

import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Each kind expects fixed runtime types for target, argument and owner; a mismatch only shows
     * up as a ClassCastException when the view is clicked.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object owner;

    public ClickDispatcher(Object target, int kind, Object argument, Object owner) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                Function0 modelAction = ((DefaultButtonDisplayModel) target).onClick;
                if (modelAction != null) {
                    modelAction.invoke();
                }
                Function0 function = (Function0) argument;
                if (function != null) {
                    function.invoke();
                }
                // Runs after both actions, so the layout hides even when either action is null.
                ViewExtensionKt.hide((BottomInfoLayout) owner);
                return;
            }
            case 1:
                k9.g((l9) target, (g9.a_2) argument, (k9) owner, view);
                return;
            case 2:
                q4.a((K4) target, (E4) argument, (q4) owner, view);
                return;
            case 3:
                r4.c((AppCompatButton) target, (r4) argument, (B4.a_2) owner, view);
                return;
            case 4:
                r9.d((r9) target, (k9.a_2) argument, (g9.c) owner, view);
                return;
            case 5:
                u4.h((u4) target, (PurposeCategory) argument, (Button) owner, view);
                return;
            default: {
                // The identifier must be non-null, since its length is read; an identifier of
                // "settings" is sent as is, while "" on a tab whose title reads "Home" sends
                // "Home".
                String identifier = ((TabItemDisplayModel) target).identifier;
                // falls back to the tab's visible title when the model has no value
                String value = identifier.length() == 0 ? ((LayoutTabItemBinding) owner).tabTitle.getText().toString() : identifier;
                ((androidx.room.b) argument).invoke(value);
                return;
            }
        }
    }
}
