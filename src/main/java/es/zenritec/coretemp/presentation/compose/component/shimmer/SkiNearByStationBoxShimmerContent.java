/*
 * Stores the arguments of one SkiNearByStationBoxShimmer call so that the same call can be issued
 * again once a Composer is supplied.
 */
package es.zenritec.coretemp.presentation.compose.component.shimmer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one SkiNearByStationBoxShimmer call with the modifier, width and flags it captured.
 */
public final class SkiNearByStationBoxShimmerContent implements Function2 {
    public final /* synthetic */ Modifier.Companion modifier;
    /**
     * Passed to SkiNearByStationBoxShimmer unchanged and unchecked, so zero or negative values
     * reach it as given.
     */
    public final /* synthetic */ float width;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int flags;

    public /* synthetic */ SkiNearByStationBoxShimmerContent(Modifier.Companion modifier, float width, int changedFlags, int flags) {
        this.modifier = modifier;
        this.width = width;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedFlags gets bit 0 set and is normalized by updateChangedFlags; flags is passed as
        // captured.
        SkiNearByStationBoxShimmerKt.SkiNearByStationBoxShimmer(this.modifier, this.width, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
