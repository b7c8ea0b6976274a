/*
 * Stores every argument of one PrecipitationView call so Compose can call it again with a new
 * Composer through the Function2 invoke. It has a single target, so there is no kind field. The
 * three PoiAndDayOrHourDisplayModel values, spacing, position and onClick are passed on in the
 * order they were given.
 */
package es.zenritec.compare.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import es.zenritec.compare.presentation.model.PoiAndDayOrHourDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PrecipitationViewLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final boolean flag;
    public final PoiAndDayOrHourDisplayModel firstModel;
    public final PoiAndDayOrHourDisplayModel secondModel;
    public final PoiAndDayOrHourDisplayModel thirdModel;
    public final Dp spacing;
    public final int position;
    public final Function1 onClick;
    /**
     * Mask from the original call; invoke ORs in bit 0 and runs it through updateChangedFlags.
     */
    public final int changed;

    public PrecipitationViewLambda(Modifier.Companion modifier, boolean flag, PoiAndDayOrHourDisplayModel firstModel, PoiAndDayOrHourDisplayModel secondModel, PoiAndDayOrHourDisplayModel thirdModel, Dp spacing, int position, Function1 onClick, int changed) {
        this.modifier = modifier;
        this.flag = flag;
        this.firstModel = firstModel;
        this.secondModel = secondModel;
        this.thirdModel = thirdModel;
        this.spacing = spacing;
        this.position = position;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer)param1;
        ((Number)param2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PrecipitationViewKt.PrecipitationView(this.modifier, this.flag, this.firstModel, this.secondModel, this.thirdModel, this.spacing, this.position, this.onClick, composer, changedFlags);
        // Returns Unit.INSTANCE because the composable call itself produces no value.
        return Unit.INSTANCE;
    }
}
