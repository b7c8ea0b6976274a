/*
 * Captures the arguments of one CustomButtonWithStringRes call, with the label given as a resource
 * id, so Compose can replay it through invoke(Composer, Integer). invoke rebuilds the changed
 * flags, forwards the stored values and the Composer, then returns Unit.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomButtonVariantComposable implements Function2 {
    public final Modifier modifier;
    /**
     * Resource id for the label, passed to CustomButtonWithStringRes in place of a text string.
     */
    public final int textRes;
    public final float borderWidth;
    public final boolean enabled;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final boolean loading;
    public final boolean fillMaxWidth;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The int after modifier becomes textRes. The final three ints are the two changed-flag words
     * and the defaults mask.
     */
    public CustomButtonVariantComposable(Modifier modifier, int i, float f, boolean z, long j, long j2, long j3, boolean z2, boolean z3, Function0 function0, int i2, int i3, int i4) {
        this.modifier = modifier;
        this.textRes = i;
        this.borderWidth = f;
        this.enabled = z;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.borderColor = j3;
        this.loading = z2;
        this.fillMaxWidth = z3;
        this.onClick = function0;
        this.changed = i2;
        this.changed1 = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set in the first flag word before updateChangedFlags. That word and the
        // defaults mask are what CustomButtonWithStringRes receives after the Composer.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function0 function0 = this.onClick;
        int i = this.defaults;
        CustomButtonKt.CustomButtonWithStringRes(this.modifier, this.textRes, this.borderWidth, this.enabled, this.backgroundColor, this.contentColor, this.borderColor, this.loading, this.fillMaxWidth, function0, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
