/*
 * Function2 that calls TripleIconView again with the captured modifier, display model, four flags
 * and click callback each time it is invoked with a Composer, and returns Unit.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.core.presentation.model.TripleIconDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TripleIconViewLambda implements Function2 {
    public final Modifier modifier;
    public final TripleIconDisplayModel model;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Forwarded unchanged as the last argument, after the rebuilt changed mask.
     */
    public final int defaultFlags;

    public TripleIconViewLambda(Modifier modifier, TripleIconDisplayModel model, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.model = model;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second invoke argument is ignored. The stored mask gets bit 0 set, so 6 becomes 7,
        // and then goes through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The four booleans are passed in the same order as the constructor received them, so
        // swapping two flags at a call site swaps them in TripleIconView.
        TripleIconViewKt.TripleIconView(this.modifier, this.model, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.onClick, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
