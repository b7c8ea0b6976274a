/*
 * Function2 that calls SwitchButton again with the stored checked state, three colors and click
 * callback whenever it is invoked with a Composer, and returns Unit.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchCtaItemLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    /**
     * Handed to SwitchButton as is; this class never calls it itself.
     */
    public final Function0 onClick;
    public final int changedFlags;

    public SwitchCtaItemLambda(Modifier modifier, boolean z, long j, long j2, long j3, Function0 function0, int i) {
        this.modifier = modifier;
        this.checked = z;
        this.firstColor = j;
        this.secondColor = j2;
        this.thirdColor = j3;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only a changed mask is built, from the stored value with bit 0 set, so 0 becomes 1; no
        // defaults mask is passed to SwitchButton.
        int c = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        long j3 = this.thirdColor;
        Function0 function0 = this.onClick;
        SwitchCtaItemKt.SwitchButton(this.modifier, this.checked, this.firstColor, this.secondColor, j3, function0, composer, c);
        return Unit.INSTANCE;
    }
}
