/*
 * Replays one HourListShimmer call with the captured modifier, count, enabled switch and flags
 * each time it is invoked with a Composer, then returns Unit.
 */
package es.zenritec.coretemp.presentation.compose.component.shimmer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HourListShimmerContent implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int count;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int flags;

    public /* synthetic */ HourListShimmerContent(Modifier modifier, int count, boolean enabled, int changedFlags, int flags) {
        this.modifier = modifier;
        this.count = count;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The Composer sits between enabled and the flags. changedFlags gains bit 0 before
        // updateChangedFlags, so a captured 4 becomes 5, while flags is passed as captured.
        HourListShimmerKt.HourListShimmer(this.modifier, this.count, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
