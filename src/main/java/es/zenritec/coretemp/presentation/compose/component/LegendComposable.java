package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart function for a legend row. kind 0 re-invokes the pollen legend and any other value the
 * ski legend, both with the same modifier, level and pair.
 */
public final class LegendComposable implements Function2 {
    public final int $changed;
    public final int $level;
    public final Modifier $modifier;
    public final int kind;
    public final Pair legendPair;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                int i = this.$changed | 1;
                int i2 = this.$level;
                Pair pair = this.legendPair;
                ItemPollenLegendDataKt.ItemPollenLegendData(this.$modifier, i2, pair, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int i3 = this.$changed | 1;
                int i4 = this.$level;
                Pair pair2 = this.legendPair;
                ItemSkiLegendDataKt.ItemSkiLegendData(this.$modifier, i4, pair2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i3));
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments run modifier, level, pair, changed mask, then kind. The last two are plain ints,
     * so swapping them still compiles.
     */
    public LegendComposable(Modifier modifier, int i, Pair pair, int i2, int i3) {
        this.kind = i3;
        this.$modifier = modifier;
        this.$level = i;
        this.legendPair = pair;
        this.$changed = i2;
    }
}
