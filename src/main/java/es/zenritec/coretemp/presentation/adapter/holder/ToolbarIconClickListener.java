/*
 * Handles a click on a toolbar icon by first reporting the icon type's analytics action to the
 * held ToolbarUpdater, then running the icon type's own action if it has one.
 */
package es.zenritec.coretemp.presentation.adapter.holder;

import android.view.View;

import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType;
import es.zenritec.coretemp.presentation.view.ToolbarUpdater;

import kotlin.jvm.functions.Function0;

public final class ToolbarIconClickListener implements View.OnClickListener {
    /**
     * Selects a branch in onClick, but every value leads to the same two steps, so it does not
     * change what a click does.
     */
    public final int kind;
    public final ToolbarUpdater clickHandler;
    public final ToolbarIconType iconType;

    public ToolbarIconClickListener(ToolbarUpdater clickHandler, ToolbarIconType iconType, int kind) {
        this.kind = kind;
        this.clickHandler = clickHandler;
        this.iconType = iconType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The analytics report is sent before the action is looked up, so it still goes out when
        // getAction returns null and nothing else happens.
        switch (this.kind) {
            case 0:
                this.clickHandler.invoke(this.iconType.getAnalyticsAction());
                Function0 action = this.iconType.getAction();
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            default:
                this.clickHandler.invoke(this.iconType.getAnalyticsAction());
                Function0 action2 = this.iconType.getAction();
                if (action2 != null) {
                    action2.invoke();
                    return;
                }
                return;
        }
    }
}
