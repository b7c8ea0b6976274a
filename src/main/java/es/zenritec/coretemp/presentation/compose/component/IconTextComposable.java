/*
 * Captures every argument of IconTextItem and calls it again when invoked with a Composer,
 * returning Unit. There is no kind switch, so the same composable is targeted on every call.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import es.zenritec.coretemp.presentation.model.customview.IconTextDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTextComposable implements Function2 {
    public final int $changed;
    public final Modifier.Companion $modifier;
    /**
     * Colours are held as packed long values, the form Compose uses for Color, and are passed on
     * unchanged.
     */
    public final long $primaryColor;
    public final long $secondaryColor;
    public final float $spacing;
    public final TextStyle $textStyle;
    public final IconTextDisplayModel iconText;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // ORing 1 into the captured flags sets the lowest bit, which the Compose runtime reads as
        // a forced change. updateChangedFlags then adjusts the word for the new call. The Integer
        // second argument is only cast-checked and otherwise ignored.
        int i = this.$changed | 1;
        IconTextDisplayModel iconTextDisplayModel = this.iconText;
        float f2 = this.$spacing;
        TextStyle textStyle = this.$textStyle;
        IconTextItemKt.IconTextItem(this.$modifier, iconTextDisplayModel, this.$primaryColor, this.$secondaryColor, f2, textStyle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }

    public IconTextComposable(Modifier.Companion companion, IconTextDisplayModel iconTextDisplayModel, long j, long j2, float f2, TextStyle textStyle, int i) {
        this.$modifier = companion;
        this.iconText = iconTextDisplayModel;
        this.$primaryColor = j;
        this.$secondaryColor = j2;
        this.$spacing = f2;
        this.$textStyle = textStyle;
        this.$changed = i;
    }
}
