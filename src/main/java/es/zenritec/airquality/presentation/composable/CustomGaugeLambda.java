/*
 * Replays a CustomGauge composable call from stored arguments. It passes the modifier, the two
 * long values, the int value, the animated and enabled flags, and steps to
 * CustomGaugeKt.CustomGauge, together with the Composer from invoke's first argument, and returns
 * Unit.
 */
package es.zenritec.airquality.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomGaugeLambda implements Function2 {
    public final Modifier modifier;
    public final long firstColor, secondColor;
    public final boolean animated, enabled;
    public final int value, steps, changedFlags, otherFlags;

    public CustomGaugeLambda(Modifier modifier, long firstColor, long secondColor, int value, boolean animated, boolean enabled, int steps, int changedFlags, int otherFlags) {
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.value = value;
        this.animated = animated;
        this.enabled = enabled;
        this.steps = steps;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // changedFlags gets bit 0 set before updateChangedFlags, so 16 becomes 17. otherFlags is
        // forwarded as stored, without going through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int other = otherFlags;
        int stepCount = steps;
        CustomGaugeKt.CustomGauge(this.modifier, this.firstColor, this.secondColor, this.value, this.animated, this.enabled, stepCount, composer, flags, other);
        return Unit.INSTANCE;
    }
}
