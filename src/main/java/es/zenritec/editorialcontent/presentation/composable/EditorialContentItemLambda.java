/*
 * Replays one editorial item composable with its captured arguments when Compose restarts that
 * item's recompose scope. invoke() receives a Composer and a changed-flags Integer and forwards
 * only the Composer. It then calls either the item composable or the card composable, depending on
 * the construction tag. Both targets take the modifier, the display model, the click callback and
 * the action callback in that order, then the Composer and the normalized flags.
 */
package es.zenritec.editorialcontent.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorialContentItemLambda implements Function2 {
    // 0: recomposes editorialContentItem, otherwise editorialCardContent
    public final int classId;
    /**
     * Typed as Modifier.Companion, so only the empty base modifier can be stored here, never a
     * chained modifier.
     */
    public final Modifier.Companion $modifier;
    public final EditorialContentDisplayModel $displayModel;
    public final Function1 $onItemClick;
    public final Function1 $onItemAction;
    /**
     * Bits from the original call. Before each replay, bit 0 is set and the result goes through
     * updateChangedFlags, so for example 4 becomes 5 before normalization.
     */
    public final int $changed;

    public EditorialContentItemLambda(Modifier.Companion companion, EditorialContentDisplayModel editorialContentDisplayModel, Function1 function1, Function1 function12, int i, int i2) {
        this.classId = i2;
        this.$modifier = companion;
        this.$displayModel = editorialContentDisplayModel;
        this.$onItemClick = function1;
        this.$onItemAction = function12;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Function1 function1 = this.$onItemClick;
                Function1 function12 = this.$onItemAction;
                // Both branches rebuild the same argument list, so adding a parameter to one
                // target means updating the constructor and both calls.
                EditorialContentItemKt.editorialContentItem(this.$modifier, this.$displayModel, function1, function12, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Function1 function13 = this.$onItemClick;
                Function1 function14 = this.$onItemAction;
                EditorialContentItemKt.editorialCardContent(this.$modifier, this.$displayModel, function13, function14, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
