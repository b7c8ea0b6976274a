/*
 * Function2 that calls SimpleTextItemRes again with the stored modifier, Integer, two colors and
 * text style, using the Composer from its first argument, and returns Unit.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleTextItemLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Boxed Integer, passed to SimpleTextItemRes as is, including when it is null.
     */
    public final Integer number;
    public final long firstColor;
    public final long secondColor;
    public final TextStyle textStyle;
    public final int changedFlags;

    public SimpleTextItemLambda(Modifier modifier, Integer num, long j, long j2, TextStyle textStyle, int i) {
        this.modifier = modifier;
        this.number = num;
        this.firstColor = j;
        this.secondColor = j2;
        this.textStyle = textStyle;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // No defaults mask is stored or passed. The changed mask is the stored one with bit 0 set,
        // so 2 becomes 3 before updateChangedFlags.
        int c = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        long j2 = this.secondColor;
        TextStyle textStyle = this.textStyle;
        SimpleTextItemKt.SimpleTextItemRes(this.modifier, this.number, this.firstColor, j2, textStyle, composer, c);
        return Unit.INSTANCE;
    }
}
