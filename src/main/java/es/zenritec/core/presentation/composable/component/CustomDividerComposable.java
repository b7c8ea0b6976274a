/*
 * Stores the arguments of one CustomDividerKt.HorizontalDivider call and replays them when Compose
 * invokes it with a Composer and an Integer, returning Unit.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomDividerComposable implements Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final long color;
    public final int changed;
    public final int defaults;

    public CustomDividerComposable(Modifier modifier, boolean z, long j, int i, int i2) {
        this.modifier = modifier;
        this.visible = z;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer is only null-checked. The first flag word gets bit 0 set and passes through
        // updateChangedFlags, while the defaults mask is forwarded as stored.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long j = this.color;
        int i = this.defaults;
        CustomDividerKt.HorizontalDivider(this.modifier, this.visible, j, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
