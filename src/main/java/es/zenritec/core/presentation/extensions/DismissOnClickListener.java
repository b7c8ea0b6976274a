/*
 * Adapts an optional Kotlin no-argument callback into an Android dialog button listener, so a
 * click runs the callback and then closes the dialog; both values are fixed at construction.
 */
package es.zenritec.core.presentation.extensions;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Dialog button listener that runs an optional callback and then always dismisses the dialog;
 * kind selects the branch in onClick.
 */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function0 callback;

    public DismissOnClickListener(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both branches run the same steps, so the value of kind does not change the outcome, and
        // the which argument is never read.
        switch (this.kind) {
            case 0:
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing; with a null callback the click only dismisses.
                dialogInterface.dismiss();
                return;
            default:
                Function0 defaultCallback = this.callback;
                if (defaultCallback != null) {
                    defaultCallback.invoke();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
