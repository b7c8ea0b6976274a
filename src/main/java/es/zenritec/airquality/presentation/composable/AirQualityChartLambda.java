/*
 * Captures the arguments of an airQualityChart call and replays it as a Compose restart lambda.
 * Invoked with a Composer and an Integer, it calls AirQualityChartKt.airQualityChart with the
 * stored modifier, point, list, two booleans and selection callback, then returns Unit.
 */
package es.zenritec.airquality.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AirQualityChartLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final PoiDisplayModel poi;
    public final List pois;
    public final boolean enabled, selected;
    public final Function1 onSelect;
    public final int changedFlags;

    public AirQualityChartLambda(Modifier.Companion modifier, PoiDisplayModel poi, List pois, boolean enabled, boolean selected, Function1 onSelect, int changedFlags) {
        this.modifier = modifier;
        this.poi = poi;
        this.pois = pois;
        this.enabled = enabled;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The mask comes from the stored changedFlags with bit 0 set, so a stored 2 enters
        // updateChangedFlags as 3. The passed Integer is only cast and null-checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AirQualityChartKt.airQualityChart(modifier, poi, pois, enabled, selected, onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
