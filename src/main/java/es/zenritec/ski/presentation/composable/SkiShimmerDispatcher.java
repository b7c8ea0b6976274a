/*
 * Restart lambda for three shimmer placeholders that share one signature: a Modifier.Companion,
 * the mounted flag, the Composer and the changed mask. A caseId of 0 redraws SkiInfoShimmer, 1
 * redraws HomeShimmer, and any other value redraws PoiDetailShimmer. Each call uses the stored
 * values and the caller's mask with its lowest bit set.
 */
package es.zenritec.ski.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.weatherapp.presentation.view.shimmer.HomeShimmerKt;
import es.zenritec.weatherapp.presentation.view.shimmer.PoiDetailShimmerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkiShimmerDispatcher implements Function2 {
    public final int $$skCaseId;
    public final int $mask0;
    public final Modifier.Companion $modifier;
    /**
     * Forwarded unchanged to whichever shimmer the caseId picks.
     */
    public final boolean $mounted;

    public SkiShimmerDispatcher(Modifier.Companion modifier, boolean mounted, int mask0, int caseId) {
        this.$$skCaseId = caseId;
        this.$modifier = modifier;
        this.$mounted = mounted;
        this.$mask0 = mask0;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        Object result;
        switch ($$skCaseId) {
            case 0: {
                ((Integer) p2).intValue();
                // As in the other restart lambdas, the Integer argument is unboxed and ignored.
                // Only the stored mask feeds updateChangedFlags, so a mask of 0 becomes 1 before
                // the update.
                int $changed = RecomposeScopeImplKt.updateChangedFlags($mask0 | 1);
                SkiInfoShimmerKt.SkiInfoShimmer($modifier, $mounted, (Composer) composer, $changed);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags($mask0 | 1);
                HomeShimmerKt.HomeShimmer($modifier, $mounted, (Composer) composer, $changed);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                ((Integer) p2).intValue();
                PoiDetailShimmerKt.PoiDetailShimmer($modifier, $mounted, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($mask0 | 1));
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
