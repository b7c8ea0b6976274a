/*
 * Re-runs either HomeSearchBar for type 0 or HomeToolbar for any other type, with the same
 * captured modifier, WeatherHomeBoxDisplayModel and onEvent callback, and returns Unit. The
 * Composer comes from the call, and the int passed with it is read and ignored.
 */
package es.zenritec.weatherapp.presentation.composable.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeToolbarComposable implements Function2 {
    public final int type;
    public final Modifier modifier;
    public final WeatherHomeBoxDisplayModel model;
    /**
     * Forwarded as is to whichever composable runs. It is never invoked in this class.
     */
    public final Function1 onEvent;
    public final int changed;

    public HomeToolbarComposable(Modifier modifier, WeatherHomeBoxDisplayModel weatherHomeBoxDisplayModel, Function1 onEvent, int changed, int type) {
        this.type = type;
        this.modifier = modifier;
        this.model = weatherHomeBoxDisplayModel;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.type) {
            case 0:
                // Bit 0 of changed is set before updateChangedFlags, so 2 becomes 3. This is the
                // same in both branches, and no defaults value follows.
                HomeToolbarKt.HomeSearchBar(this.modifier, this.model, this.onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                HomeToolbarKt.HomeToolbar(this.modifier, this.model, this.onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
