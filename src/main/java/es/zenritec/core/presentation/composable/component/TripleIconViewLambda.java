package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.core.presentation.model.TripleIconDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda replaying TripleIconView with its display model, four flags and click callback.
 */
public final class TripleIconViewLambda implements Function2 {
    public final Modifier modifier;
    public final TripleIconDisplayModel model;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public TripleIconViewLambda(Modifier modifier, TripleIconDisplayModel tripleIconDisplayModel, boolean z, boolean z2, boolean z3, boolean z4, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.model = tripleIconDisplayModel;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.fourthFlag = z4;
        this.onClick = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 forces recomposition. defaultFlags is passed untouched because it marks which
        // arguments take their defaults.
        int c = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 function0 = this.onClick;
        int i = this.defaultFlags;
        TripleIconViewKt.TripleIconView(this.modifier, this.model, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, function0, composer, c, i);
        return Unit.INSTANCE;
    }
}
