/*
 * Function2 that re-runs one of two legend composables for Compose, using the modifier, the legend
 * model and the change flags it captured. The caller passes a Composer as the first argument, and
 * the captured values are forwarded with it. Both branches adjust the flags the same way and
 * differ only in which composable they call.
 */
package es.zenritec.maps.presentation.feature.type.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.filter.LegendDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LegendLambda implements Function2 {
    public final int variant;
    /**
     * Change flags from the original composition, reused unchanged on every invoke.
     */
    public final int changed;
    public final LegendDisplayModel legendDisplayModel;
    /**
     * Forwarded as the first argument to whichever legend composable the variant selects.
     */
    public final Modifier modifier;

    public LegendLambda(Modifier modifier, LegendDisplayModel legendDisplayModel, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.legendDisplayModel = legendDisplayModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // 0 recomposes the gradient legend, any other value the multi legend view
        switch (variant) {
            case 0:
                // Sets the lowest bit of the captured flags before passing them through
                // updateChangedFlags. For example, captured flags of 6 become 7, and flags that
                // are already odd keep their value.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LegendDisplayModel legendDisplayModel = this.legendDisplayModel;
                GradientLegendKt.GradientLegend(this.modifier, legendDisplayModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // Same flag handling as the gradient branch, so both legends get identical flags
                // for the same captured value.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LegendDisplayModel legendDisplayModel2 = this.legendDisplayModel;
                MultiLegendViewKt.MultiLegendView(this.modifier, legendDisplayModel2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
