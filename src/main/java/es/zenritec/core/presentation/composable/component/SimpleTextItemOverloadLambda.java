/*
 * Function2 that calls the String-taking SimpleTextItem again with its captured arguments each
 * time it gets a Composer. Unlike SimpleTextItemLambda, it also carries a defaults mask and passes
 * it last.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleTextItemOverloadLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long firstColor;
    public final long secondColor;
    public final TextStyle textStyle;
    public final int changedFlags;
    /**
     * Passed on unmodified; only changedFlags goes through updateChangedFlags.
     */
    public final int defaultFlags;

    public SimpleTextItemOverloadLambda(Modifier modifier, String str, long j, long j2, TextStyle textStyle, int i, int i2) {
        this.modifier = modifier;
        this.text = str;
        this.firstColor = j;
        this.secondColor = j2;
        this.textStyle = textStyle;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The invoke's second argument is ignored. The mask is the stored changedFlags with its
        // lowest bit set; for example, 4 becomes 5.
        int c = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TextStyle textStyle = this.textStyle;
        int i = this.defaultFlags;
        SimpleTextItemKt.SimpleTextItem(this.modifier, this.text, this.firstColor, this.secondColor, textStyle, composer, c, i);
        return Unit.INSTANCE;
    }
}
