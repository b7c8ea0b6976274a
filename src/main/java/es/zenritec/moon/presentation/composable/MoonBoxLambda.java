/*
 * Function2 that recomposes either the moon box or its content with the expanded state, display
 * model and track action it captured. When invoked with a Composer, it forwards those three values
 * and the adjusted change flags to the composable that the variant picks. Both branches return
 * Unit and handle the flags the same way.
 */
package es.zenritec.moon.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoonBoxLambda implements Function2 {
    public final int variant;
    /**
     * Given to both composables, so the box and its content share one track action.
     */
    public final Function0<Unit> boxTrackAction;
    /**
     * Original change flags, kept as captured and adjusted anew on each invoke.
     */
    public final int changed;
    public final boolean expanded;
    public final WrapDisplayModel wrapDisplayModel;

    public MoonBoxLambda(boolean expanded, WrapDisplayModel wrapDisplayModel, Function0<Unit> boxTrackAction, int changed, int variant) {
        this.variant = variant;
        this.expanded = expanded;
        this.wrapDisplayModel = wrapDisplayModel;
        this.boxTrackAction = boxTrackAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // 0 recomposes the moon box, any other value its content
        switch (variant) {
            case 0:
                // The lowest bit is set before updateChangedFlags. For example, 0 becomes 1 and 8
                // becomes 9.
                MoonBoxKt.MoonBox(this.expanded, this.wrapDisplayModel, this.boxTrackAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            default:
                MoonBoxKt.MoonBoxContent(this.expanded, this.wrapDisplayModel, this.boxTrackAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }
}
