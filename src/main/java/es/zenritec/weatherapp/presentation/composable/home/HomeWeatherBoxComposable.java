/*
 * Re-runs one of two home weather composables from captured arguments. Type 0 calls
 * HomeTemperatureInfoWeather and any other value calls HomeWeatherSensation, each with the same
 * modifier, WeatherHomeBoxDisplayModel and ScreenWidthType. invoke takes a Composer and an int,
 * drops the int and returns Unit.
 */
package es.zenritec.weatherapp.presentation.composable.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.core.presentation.extensions.ScreenWidthType;
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeWeatherBoxComposable implements Function2 {
    /**
     * Used only to pick the target. The two targets are static methods of different classes,
     * HomeTemperatureInfoWeatherKt and HomeWeatherSensationKt.
     */
    public final int type;
    public final Modifier modifier;
    public final WeatherHomeBoxDisplayModel model;
    public final ScreenWidthType screenWidthType;
    public final int changed;

    public HomeWeatherBoxComposable(Modifier modifier, WeatherHomeBoxDisplayModel weatherHomeBoxDisplayModel, ScreenWidthType screenWidthType, int changed, int type) {
        this.type = type;
        this.modifier = modifier;
        this.model = weatherHomeBoxDisplayModel;
        this.screenWidthType = screenWidthType;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.type) {
            case 0:
                // Bit 0 of changed is set before updateChangedFlags, so 4 becomes 5. No defaults
                // value is passed in either branch.
                HomeTemperatureInfoWeatherKt.HomeTemperatureInfoWeather(this.modifier, this.model, this.screenWidthType, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                HomeWeatherSensationKt.HomeWeatherSensation(this.modifier, this.model, this.screenWidthType, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
