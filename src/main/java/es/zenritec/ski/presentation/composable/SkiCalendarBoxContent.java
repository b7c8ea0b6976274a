/*
 * Restart lambda for two composables, where the case is fixed by which constructor is used. The
 * (Modifier, String, int, int) constructor gives case 1, the HomeErrorData call, and the
 * (Modifier, int, String, int) constructor gives case 0, the calendarItem call. On invoke it calls
 * the target again with the stored modifier, string and masks and the given Composer.
 */
package es.zenritec.ski.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.weatherapp.presentation.composable.home.HomeErrorDataKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkiCalendarBoxContent implements Function2 {
    public final int $$skCaseId;
    public final String $handler;
    public final Modifier $modifier;
    public final int $mask0;
    public final int $mask1;

    public SkiCalendarBoxContent(Modifier modifier, String handler, int mask1, int mask0) {
        this.$$skCaseId = 1;
        this.$modifier = modifier;
        this.$handler = handler;
        this.$mask1 = mask1;
        this.$mask0 = mask0;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        Object result;
        switch ($$skCaseId) {
            case 0: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags($mask0 | 1);
                // Here $mask1 is passed as the item's own int, and $mask0 supplies the changed
                // flags.
                SkiCalendarBoxKt.calendarItem($mask1, $changed, (Composer) composer, $modifier, $handler);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                ((Integer) p2).intValue();
                // The default case swaps the roles: $mask1 becomes the changed flags and $mask0 is
                // passed as the second int.
                int $changed = RecomposeScopeImplKt.updateChangedFlags($mask1 | 1);
                HomeErrorDataKt.HomeErrorData($changed, $mask0, (Composer) composer, $modifier, $handler);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }

    public SkiCalendarBoxContent(Modifier modifier, int mask1, String handler, int mask0) {
        this.$$skCaseId = 0;
        this.$modifier = modifier;
        this.$mask1 = mask1;
        this.$handler = handler;
        this.$mask0 = mask0;
    }
}
