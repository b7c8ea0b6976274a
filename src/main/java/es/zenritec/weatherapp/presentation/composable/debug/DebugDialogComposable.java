/*
 * Captures the arguments of a DebugDialog call so that invoke, a two-argument function taking a
 * Composer and an int, can run that composable again. The captured index, title, items, enabled
 * flag and the onSelected and onDismiss callbacks go back unchanged on every run, and Unit is
 * returned.
 */
package es.zenritec.weatherapp.presentation.composable.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DebugDialogComposable implements Function2 {
    public final int index;
    public final String title;
    public final List items;
    public final boolean enabled;
    public final Function1 onSelected;
    public final Function0 onDismiss;
    public final int changed;
    public final int defaults;

    public DebugDialogComposable(int index, String title, List items, boolean enabled, Function1 onSelected, Function0 onDismiss, int changed, int defaults) {
        this.index = index;
        this.title = title;
        this.items = items;
        this.enabled = enabled;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on changed before updateChangedFlags, so 4 becomes 5. The defaults value is
        // forwarded exactly as captured.
        DebugDialogKt.DebugDialog(this.index, this.title, this.items, this.enabled, this.onSelected, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
