/*
 * Function2 that calls TextSpan again with all its stored arguments each time it is invoked with a
 * Composer. It carries two changed masks and a defaults mask and passes all three after the
 * Composer.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextSpanLambda implements Function2 {
    public final Modifier modifier;
    public final int number;
    public final String text;
    public final float size;
    public final List spans;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * Held as a boxed Color object, unlike secondColor, which is a raw long.
     */
    public final Color color;
    public final long secondColor;
    public final Function1 onSpanClick;
    public final int changedFlags;
    /**
     * Second changed mask, run through updateChangedFlags but never given the forced bit.
     */
    public final int changedFlags1;
    /**
     * Passed on as the last argument without adjustment.
     */
    public final int defaultFlags;

    public TextSpanLambda(Modifier modifier, int i, String str, float f, List list, boolean z, boolean z2, boolean z3, Color color, long j,
            Function1 function1, int i2, int i3, int i4) {
        this.modifier = modifier;
        this.number = i;
        this.text = str;
        this.size = f;
        this.spans = list;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.color = color;
        this.secondColor = j;
        this.onSpanClick = function1;
        this.changedFlags = i2;
        this.changedFlags1 = i3;
        this.defaultFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first mask gets bit 0 set, so stored masks of 0 and 0 reach updateChangedFlags
        // as 1 and 0.
        int c = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int c2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        Function1 function1 = this.onSpanClick;
        int i = this.defaultFlags;
        // The arguments are positional: the three booleans and two colors must stay in TextSpan's
        // parameter order, because no names or types separate the booleans.
        TextSpanKt.TextSpan(this.modifier, this.number, this.text, this.size, this.spans, this.firstFlag, this.secondFlag, this.thirdFlag, this.color, this.secondColor, function1, composer, c, c2, i);
        return Unit.INSTANCE;
    }
}
