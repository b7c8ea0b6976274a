/*
 * Captures a modifier, an animated switch, two flag words and a variant number, and on invoke
 * picks one of three shimmer composables by that number. It calls the chosen one with the same
 * arguments. Every branch passes identical arguments, so only the variant decides what is drawn.
 */
package es.zenritec.coretemp.presentation.compose.component.shimmer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.weather.presentation.shimmer.WeatherDetailShimmerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShimmerVariantContent implements Function2 {
    /**
     * Chooses the shimmer drawn. 0 and 1 select specific items, and any other value, negative ones
     * included, falls to the detail grid.
     */
    public final /* synthetic */ int variant;
    public final /* synthetic */ Modifier.Companion modifier;
    public final /* synthetic */ boolean animated;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int defaultFlags;

    /**
     * The variant comes last in this parameter list but is stored first, so callers must pass it
     * in this final position.
     */
    public /* synthetic */ ShimmerVariantContent(Modifier.Companion modifier, boolean animated, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.animated = animated;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int variant = this.variant;
        int defaultFlags = this.defaultFlags;
        int changedFlags = this.changedFlags;
        Modifier.Companion modifier = this.modifier;
        boolean animated = this.animated;
        // Example: variant 1 calls HourWeatherVerticalItemShimmer, while variant 2 or -1 both
        // reach the default branch and call WeatherDetailShimmerGrid.
        switch (variant) {
            case 0:
                // In every branch changedFlags has bit 0 set before updateChangedFlags, and
                // defaultFlags passes unchanged.
                DayWeatherItemShimmerKt.DayWeatherItemShimmer(modifier, animated, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
            case 1:
                HourWeatherVerticalItemShimmerKt.HourWeatherVerticalItemShimmer(modifier, animated, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
            default:
                WeatherDetailShimmerKt.WeatherDetailShimmerGrid(modifier, animated, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
