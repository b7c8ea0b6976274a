/*
 * Replays one of two composables for Compose through invoke: a Lottie animation via
 * LottieInternalKt.LottieInternal, or a warning text via WarningDetailBoxKt.WarningInfoText. The
 * constructor used fixes the variant. Both branches hand over the same stored resource id, flags,
 * defaults mask, modifier and text in the same argument order.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.warnings.presentation.composable.WarningDetailBoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LottieOrWarningComposable implements Function2 {
    // 0: Lottie animation, otherwise warning info text
    public final int variant;
    public final Modifier modifier;
    public final int resId;
    public final String text;
    public final int changed;
    public final int defaults;

    /**
     * Taking the String before the int selects variant 0, the Lottie branch.
     */
    public LottieOrWarningComposable(Modifier modifier, String str, int i, int i2, int i3) {
        this.variant = 0;
        this.modifier = modifier;
        this.text = str;
        this.resId = i;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on the flag word before updateChangedFlags, and the Integer
                // argument is only null-checked.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LottieInternalKt.LottieInternal(this.resId, iUpdateChangedFlags, this.defaults, composer, this.modifier, this.text);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = this.text;
                int i = this.defaults;
                Modifier modifier = this.modifier;
                WarningDetailBoxKt.WarningInfoText(this.resId, iUpdateChangedFlags2, i, composer2, modifier, str);
                return Unit.INSTANCE;
        }
    }

    /**
     * Taking the int before the String selects variant 1, the warning text branch.
     */
    public LottieOrWarningComposable(Modifier modifier, int i, String str, int i2, int i3) {
        this.variant = 1;
        this.modifier = modifier;
        this.resId = i;
        this.text = str;
        this.changed = i2;
        this.defaults = i3;
    }
}
