/*
 * Defers applying a ToolbarDisplayModel to a BaseToolbar: each call to invoke passes the stored
 * model to the toolbar's applyTheme and returns Unit.
 */
package es.zenritec.coretemp.presentation.adapter.holder;

import es.zenritec.coretemp.presentation.model.customview.ToolbarDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolbarModelAction implements Function0<Unit> {
    public final int kind;
    public final ToolbarDisplayModel model;
    public final BaseToolbar toolbar;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        // Every value of kind calls applyTheme with the same model, so kind only picks between
        // identical branches. The theme is applied only when invoke runs, and again on each later
        // call.
        switch (this.kind) {
            case 0:
                this.toolbar.applyTheme(this.model);
                return unit;
            default:
                this.toolbar.applyTheme(this.model);
                return unit;
        }
    }

    public ToolbarModelAction(BaseToolbar toolbar, ToolbarDisplayModel model, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
        this.model = model;
    }
}
