/*
 * Holds a modifier, a count and two flag words, and on invoke replays one DayListShimmer call with
 * them against the given Composer.
 */
package es.zenritec.coretemp.presentation.compose.component.shimmer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DayListShimmerContent implements Function2 {
    public final /* synthetic */ Modifier modifier;
    /**
     * Passed to DayListShimmer unchanged, with no range check here.
     */
    public final /* synthetic */ int count;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int flags;

    public /* synthetic */ DayListShimmerContent(Modifier modifier, int count, int changedFlags, int flags) {
        this.modifier = modifier;
        this.count = count;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Keep the argument order matching the compiled DayListShimmer signature.
        DayListShimmerKt.DayListShimmer(this.modifier, this.count, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
        // Only changedFlags are altered above, by setting bit 0 and normalizing through
        // updateChangedFlags; flags passes through as captured.
        return Unit.INSTANCE;
    }
}
