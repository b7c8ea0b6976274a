package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import es.zenritec.coretemp.presentation.view.feature.legend.RainGraphLegendKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose callback for the section shimmer or the rain graph legend; kind selects which one. */
public final class SectionShimmerLambda implements Function2 {
    public final int position;
    public final int changedFlags;
    public final Object payload;
    public final int kind;

    /**
     * Kind 0: position carries the changed word and changedFlags the trailing int.
     */
    public SectionShimmerLambda(ShimmerType shimmerType, int i, int i2) {
        this.kind = 0;
        this.payload = shimmerType;
        this.position = i;
        this.changedFlags = i2;
    }

    /**
     * Kind 1: position carries the trailing default mask and changedFlags is the changed word.
     */
    public SectionShimmerLambda(int i, String str, int i2) {
        this.kind = 1;
        this.payload = str;
        this.position = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.position | 1);
                // The trailing int is forwarded without going through updateChangedFlags.
                DefaultSectionShimmerKt.DefaultSectionShimmer((ShimmerType) this.payload, composer, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The updated flags are passed before position, matching the order RainGraphLegend
                // takes its parameters in.
                RainGraphLegendKt.RainGraphLegend((String) this.payload, composer, updateChangedFlags2, this.position);
                return Unit.INSTANCE;
        }
    }
}
