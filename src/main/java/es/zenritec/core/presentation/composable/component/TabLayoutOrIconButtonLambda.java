/*
 * Function2 that calls one of two composables again, depending on the constructor used. The
 * ComposableLambda constructor sets type 0 and leads to TabLayoutKt.CustomTabRow; the String
 * constructor sets type 1 and leads to DefaultIconButton. Both share the modifier, two colors and
 * changed mask, and content holds the lambda or the String.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.compose.component.DefaultIconButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabLayoutOrIconButtonLambda implements Function2 {
    /**
     * Only 0 or 1 is ever set, and the switch treats anything but 0 as the icon-button branch.
     */
    public final int type;
    public final int changedFlags;
    /**
     * Typed as Object because it holds a ComposableLambda for type 0 and a String for type 1.
     */
    public final Object content;
    public final long firstColor;
    public final Modifier modifier;
    public final long secondColor;

    public TabLayoutOrIconButtonLambda(Modifier modifier, long j, long j2, ComposableLambda composableLambda, int i) {
        this.type = 0;
        this.modifier = modifier;
        this.firstColor = j;
        this.secondColor = j2;
        this.content = composableLambda;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                // Both branches set bit 0 of the stored mask before updateChangedFlags; for
                // example, 2 becomes 3. The second argument is ignored.
                int c = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                long j2 = this.secondColor;
                // The cast matches what the type 0 constructor stored, so a String here would
                // throw ClassCastException.
                ComposableLambda composableLambda = (ComposableLambda) this.content;
                TabLayoutKt.CustomTabRow(this.modifier, this.firstColor, j2, composableLambda, composer, c);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int c2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                long j3 = this.firstColor;
                long j4 = this.secondColor;
                // Here content goes second, between the modifier and the colors, whereas
                // CustomTabRow takes it after both colors.
                DefaultIconButtonKt.DefaultIconButton(this.modifier, (String) this.content, j3, j4, composer2, c2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The String goes in the shared content field, and type 1 steers invoke to DefaultIconButton.
     */
    public TabLayoutOrIconButtonLambda(Modifier modifier, String str, long j, long j2, int i) {
        this.type = 1;
        this.modifier = modifier;
        this.content = str;
        this.firstColor = j;
        this.secondColor = j2;
        this.changedFlags = i;
    }
}
