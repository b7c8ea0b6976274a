/*
 * Re-runs one of two home temperature composables with a captured modifier,
 * WeatherHomeTempDisplayModel and ScreenWidthType, and returns Unit. Type 0 calls
 * HomeTemperatureMinAndMax, and any other value calls HomeWeatherTemperature. Both receive the
 * same arguments and the same adjusted flags.
 */
package es.zenritec.weatherapp.presentation.composable.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.core.presentation.extensions.ScreenWidthType;
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeTempDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeTemperatureInfoComposable implements Function2 {
    /**
     * Last constructor argument. Unlike the other fields it is never passed to a composable and is
     * used only to choose one.
     */
    public final int type;
    public final Modifier modifier;
    public final WeatherHomeTempDisplayModel model;
    public final ScreenWidthType screenWidthType;
    public final int changed;

    public HomeTemperatureInfoComposable(Modifier modifier, WeatherHomeTempDisplayModel weatherHomeTempDisplayModel, ScreenWidthType screenWidthType, int changed, int type) {
        this.type = type;
        this.modifier = modifier;
        this.model = weatherHomeTempDisplayModel;
        this.screenWidthType = screenWidthType;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.type) {
            case 0:
                // Bit 0 of changed is set before updateChangedFlags, so 0 becomes 1 and 6 becomes
                // 7. No defaults value is passed in either branch.
                HomeTemperatureInfoWeatherKt.HomeTemperatureMinAndMax(this.modifier, this.model, this.screenWidthType, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                HomeTemperatureInfoWeatherKt.HomeWeatherTemperature(this.modifier, this.model, this.screenWidthType, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
