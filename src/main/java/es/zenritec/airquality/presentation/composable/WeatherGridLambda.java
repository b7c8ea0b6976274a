/*
 * Restart lambda shared by two composables that each take a modifier and a list. Variant 0 replays
 * IcaAdvicesBox and any other variant replays WeatherDetailGrid. Each branch passes the stored
 * modifier and items, the Composer from the first argument and a mask rebuilt from changedFlags,
 * then returns Unit.
 */
package es.zenritec.airquality.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.weather.presentation.composable.WeatherDetailGridKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeatherGridLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final List items;
    public final int changedFlags;

    public WeatherGridLambda(Modifier modifier, List items, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.items = items;
        this.changedFlags = changedFlags;

    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer integer = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                integer.getClass();
                // Bit 0 is set before the mask goes on, so a stored 0 enters updateChangedFlags as
                // 1. The default branch does the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IcaAdvicesBoxKt.IcaAdvicesBox(this.modifier, this.items, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // This branch unboxes with intValue while the other calls getClass, but either
                // throws on a null Integer.
                integer.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WeatherDetailGridKt.WeatherDetailGrid(modifier, items, composer, updateChangedFlags2);
                return Unit.INSTANCE;

        }
    }
}
