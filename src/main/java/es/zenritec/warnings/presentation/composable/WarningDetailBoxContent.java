/*
 * Replays one WarningDetailBoxWithModifier call with its stored modifier, warning, two options,
 * click callback and defaults when invoked with a Composer, so the box can be drawn again from the
 * same arguments.
 */
package es.zenritec.warnings.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.WarningDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WarningDetailBoxContent implements Function2 {
    public final Modifier modifier;
    public final WarningDisplayModel warning;
    public final boolean firstOption;
    public final boolean secondOption;
    public final Function0 onClick;
    public final int changed;
    /**
     * Passed unchanged as the last argument; unlike changed, it gets no extra bit.
     */
    public final int defaults;

    public WarningDetailBoxContent(Modifier modifier, WarningDisplayModel warningDisplayModel, boolean z, boolean z2, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.warning = warningDisplayModel;
        this.firstOption = z;
        this.secondOption = z2;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Ignores the Integer argument and ORs bit value 1 into the stored flags, so stored flags
        // 0 become 1 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WarningDetailBoxKt.WarningDetailBoxWithModifier(this.modifier, this.warning, this.firstOption, this.secondOption, this.onClick, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
