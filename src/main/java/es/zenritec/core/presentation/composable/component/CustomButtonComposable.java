/*
 * Holds every argument of one CustomButton call so that Compose can run it again as a two-argument
 * function taking the Composer and an Integer. invoke recomputes the changed-flag words and
 * forwards them, the stored values and the Composer to CustomButtonKt.CustomButton, then returns
 * Unit.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomButtonComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final CornerBasedShape shape;
    public final boolean enabled;
    public final float borderWidth;
    public final boolean hasBorder;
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
     * Arguments map to fields in declaration order. The last three ints are the two changed-flag
     * words and the defaults mask, stored as given.
     */
    public CustomButtonComposable(Modifier modifier, String str, CornerBasedShape cornerBasedShape, boolean z, float f, boolean z2, long j, long j2, long j3, boolean z3, boolean z4, Function0 function0, int i, int i2, int i3) {
        this.modifier = modifier;
        this.text = str;
        this.shape = cornerBasedShape;
        this.enabled = z;
        this.borderWidth = f;
        this.hasBorder = z2;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.borderColor = j3;
        this.loading = z3;
        this.fillMaxWidth = z4;
        this.onClick = function0;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The getClass call above only null-checks the Integer argument. Bit 0 is ORed into the
        // first flag word before updateChangedFlags, and the second word is converted without that
        // bit. Both results and the untouched defaults mask go to CustomButton after the Composer.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function0 function0 = this.onClick;
        int i = this.defaults;
        CustomButtonKt.CustomButton(this.modifier, this.text, this.shape, this.enabled, this.borderWidth, this.hasBorder, this.backgroundColor, this.contentColor, this.borderColor, this.loading, this.fillMaxWidth, function0, composer, iUpdateChangedFlags, iUpdateChangedFlags2, i);
        return Unit.INSTANCE;
    }
}
