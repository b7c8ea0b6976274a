/*
 * Replays one of four composables, chosen by a variant set at construction: DotsLoadingView,
 * DotsRoundedLoadingView, TitleSectionDaysOrHours or WeatherDetailShimmer. All four take the same
 * modifier, boolean and flag word. invoke null-checks the Integer, sets bit 0 in the stored flag
 * word and runs it through updateChangedFlags, then returns Unit after the call.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.weather.presentation.composable.TitleSectionDaysOrHoursKt;
import es.zenritec.weather.presentation.shimmer.WeatherDetailShimmerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderComposable implements Function2 {
    // selects which composable is recomposed
    public final int variant;
    public final Modifier modifier;
    /**
     * Passed as the second argument to whichever composable is chosen.
     */
    public final boolean enabled;
    public final int changed;

    /**
     * The last int is the variant and the one before it is the changed flags. For example, (m,
     * true, 0, 2) renders TitleSectionDaysOrHours.
     */
    public PlaceholderComposable(Modifier modifier, boolean z, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DotsLoadingViewKt.DotsLoadingView(this.modifier, this.enabled, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DotsLoadingViewKt.DotsRoundedLoadingView(this.modifier, this.enabled, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TitleSectionDaysOrHoursKt.TitleSectionDaysOrHours(this.modifier, this.enabled, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            // Every variant other than 0, 1 and 2, including negative ones, falls back to
            // WeatherDetailShimmer.
            default:
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WeatherDetailShimmerKt.WeatherDetailShimmer(this.modifier, this.enabled, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
