/*
 * Keeps a modifier, a DayOrHourDisplayModel and a changed mask so Compose can redraw one compare
 * item with a new Composer: kind 0 calls PrecipitationItem and every other kind calls WindItem,
 * both with the same arguments.
 */
package es.zenritec.compare.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.compare.presentation.model.DayOrHourDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DayOrHourItemLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final DayOrHourDisplayModel model;
    public final int changed;

    public DayOrHourItemLambda(Modifier modifier, DayOrHourDisplayModel model, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.model = model;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int kind = this.kind;
        Composer composer = (Composer)param1;
        ((Number)param2).intValue();
        int changedFlags;
        switch (kind) {
            case 0:
                // Bit 0 is set on the stored mask before updateChangedFlags; the int passed as
                // param2 is unboxed and discarded.
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PrecipitationItemKt.PrecipitationItem(this.modifier, this.model, composer, changedFlags);
                break;
            // Any kind other than 0, not just 1, selects WindItem.
            default:
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WindItemKt.WindItem(this.modifier, this.model, composer, changedFlags);
        }

        return Unit.INSTANCE;
    }
}
