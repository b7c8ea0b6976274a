/*
 * Re-runs one of six loading-placeholder or title composables with a stored Modifier and change
 * flags, chosen by kind: 0 LoadingPoiView, 1 MoonItemShimmer, 2 OldTitleSectionItemShimmer, 3
 * PssShimmer, 4 WeatherDetailShimmerGraph, and any other value SettingsHomeTitleItem. invoke takes
 * the Composer as its first argument and always returns Unit.
 */
package es.zenritec.coretemp.presentation.adapter.poiweather;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.compose.component.shimmer.MoonItemShimmerKt;
import es.zenritec.coretemp.presentation.compose.component.shimmer.OldTitleSectionItemShimmerKt;
import es.zenritec.pss.presentation.composable.PssShimmerKt;
import es.zenritec.weather.presentation.shimmer.WeatherDetailShimmerKt;
import es.zenritec.weatherapp.presentation.composable.settings.SettingsHomeTitleItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PoiShimmerContent implements Function2 {
    /**
     * Change flags captured from the caller. Each branch ORs in 1, which sets the lowest bit that
     * the Compose runtime reads as a forced change, then passes the result through
     * updateChangedFlags.
     */
    public final int $changed;
    public final Modifier.Companion $modifier;
    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                int i = this.$changed | 1;
                LoadingPoiViewKt.LoadingPoiView(this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            case 1:
                int i2 = this.$changed | 1;
                MoonItemShimmerKt.MoonItemShimmer(this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
            case 2:
                int i3 = this.$changed | 1;
                OldTitleSectionItemShimmerKt.OldTitleSectionItemShimmer(this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i3));
                return Unit.INSTANCE;
            case 3:
                int i4 = this.$changed | 1;
                PssShimmerKt.PssShimmer(this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i4));
                return Unit.INSTANCE;
            case 4:
                int i5 = this.$changed | 1;
                WeatherDetailShimmerKt.WeatherDetailShimmerGraph(this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i5));
                return Unit.INSTANCE;
            // Only this branch checks the second argument. It casts it to Integer, which throws if
            // it is null or of another type. Its value is never used; the captured flags are
            // passed instead.
            default:
                ((Integer) obj2).getClass();
                int i6 = this.$changed | 1;
                SettingsHomeTitleItemKt.SettingsHomeTitleItem(this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i6));
                return Unit.INSTANCE;
        }
    }

    public PoiShimmerContent(Modifier.Companion companion, int i, int i2) {
        this.kind = i2;
        this.$modifier = companion;
        this.$changed = i;
    }
}
