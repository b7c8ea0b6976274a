/*
 * Re-invokes a legend row composable with a stored modifier, level and Pair. Kind 0 draws
 * ItemPollenLegendData and any other kind draws ItemSkiLegendData. Both take identical arguments,
 * so only kind separates them.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LegendComposable implements Function2 {
    public final int $changed;
    public final int $level;
    public final Modifier $modifier;
    public final int kind;
    /**
     * Untyped Pair passed on as is; the receiving composable decides the element types.
     */
    public final Pair legendPair;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ((Integer) changed).getClass();
                int changedForced = this.$changed | 1;
                ItemPollenLegendDataKt.ItemPollenLegendData(this.$modifier, this.$level, this.legendPair, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedForced));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).getClass();
                int changedForced2 = this.$changed | 1;
                ItemSkiLegendDataKt.ItemSkiLegendData(this.$modifier, this.$level, this.legendPair, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedForced2));
                return Unit.INSTANCE;
        }
    }

    public LegendComposable(Modifier modifier, int level, Pair legendPair, int changed, int kind) {
        this.kind = kind;
        this.$modifier = modifier;
        this.$level = level;
        this.legendPair = legendPair;
        this.$changed = changed;
    }
}
