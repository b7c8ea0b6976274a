/*
 * Holds the arguments of one WeatherDetailBox call, along with its changed and default bitmasks,
 * and replays that call when invoked with a Composer. The second argument to invoke is unboxed and
 * discarded. Only the captured masks reach the composable.
 */
package es.zenritec.weather.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.weather.presentation.model.WeatherDetailDisplayModel;
import es.zenritec.weather.presentation.model.WeatherHeightDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WeatherDetailBoxLambda implements Function2 {
    public final Modifier modifier;
    public final float $chartHeight;
    public final WeatherDetailDisplayModel detail;
    public final WeatherHeightDisplayModel heightModel;
    public final Function1 onDetailAction;
    public final Function1 onHeightAction;
    public final Function1 onInfoAction;
    public final int $$changed;
    /**
     * Default bitmask from the original call, marking which optional parameters were left to their
     * defaults. It is passed on unchanged, so a replayed call applies the same defaults.
     */
    public final int $$default;

    public WeatherDetailBoxLambda(Modifier modifier, float chartHeight, WeatherDetailDisplayModel weatherDetailDisplayModel, WeatherHeightDisplayModel weatherHeightDisplayModel, Function1 onDetailAction, Function1 onHeightAction, Function1 onInfoAction, int changed, int defaults) {
        this.modifier = modifier;
        this.$chartHeight = chartHeight;
        this.detail = weatherDetailDisplayModel;
        this.heightModel = weatherHeightDisplayModel;
        this.onDetailAction = onDetailAction;
        this.onHeightAction = onHeightAction;
        this.onInfoAction = onInfoAction;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only $$changed receives the forced lowest bit and the updateChangedFlags adjustment.
        // $$default goes through as captured.
        WeatherDetailBoxKt.WeatherDetailBox(this.modifier, this.$chartHeight, this.detail, this.heightModel, this.onDetailAction, this.onHeightAction, this.onInfoAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
