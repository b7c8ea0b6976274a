/*
 * Turns a click on an editorial item into a no-argument callback. The callback hands the captured
 * display model to an optional selection handler and always yields Unit, whether or not a handler
 * was given.
 */
package es.zenritec.editorialcontent.presentation.composable;

import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditorialContentClickLambda implements Function0 {
    // Both variants forward the display model to the selection callback
    public final int classId;
    /**
     * May be null when the caller does not listen for selection.
     */
    public final Function1 onSelectContent;
    public final EditorialContentDisplayModel displayModel;

    public EditorialContentClickLambda(Function1 onSelectContent, EditorialContentDisplayModel displayModel, int classId) {
        this.classId = classId;
        this.onSelectContent = onSelectContent;
        this.displayModel = displayModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                Function1 function1 = this.onSelectContent;
                // With a null handler the click does nothing but still returns Unit, so callers
                // need not check before invoking.
                if (function1 != null) {
                    // Passes the model reference captured at construction, not one looked up at
                    // click time.
                    function1.invoke(this.displayModel);
                }
                return Unit.INSTANCE;
            default:
                Function1 function12 = this.onSelectContent;
                if (function12 != null) {
                    function12.invoke(this.displayModel);
                }
                return Unit.INSTANCE;
        }
    }
}
