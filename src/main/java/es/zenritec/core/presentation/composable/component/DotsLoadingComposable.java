/*
 * Replays one DotsLoadingViewKt.LoadingView call with its stored modifier, text and two colours
 * when Compose invokes it with a Composer and an Integer.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DotsLoadingComposable implements Function2 {
    /**
     * Typed as Modifier.Companion, so only the companion modifier object can be stored here.
     */
    public final Modifier.Companion modifier;
    public final String text;
    public final long dotColor;
    public final long textColor;
    public final int changed;
    public final int defaults;

    public DotsLoadingComposable(Modifier.Companion companion, String str, long j, long j2, int i, int i2) {
        this.modifier = companion;
        this.text = str;
        this.dotColor = j;
        this.textColor = j2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first flag word gets bit 0 before updateChangedFlags, and the defaults mask is
        // passed unchanged.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long j = this.textColor;
        int i = this.defaults;
        DotsLoadingViewKt.LoadingView(this.modifier, this.text, this.dotColor, j, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
