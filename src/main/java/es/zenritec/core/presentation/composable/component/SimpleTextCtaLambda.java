/*
 * Re-invokes SimpleTextCta with the six display values captured at construction, the Composer it
 * receives and a recomputed changed mask, returning Unit. It carries a single changed mask, unlike
 * the two-mask SimpleCtaItem lambdas.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import es.zenritec.core.presentation.model.SimpleTextCtaDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleTextCtaLambda implements Function2 {
    public final int changedBits;
    public final int defaultBits;
    /**
     * Colors are stored as plain longs and handed to SimpleTextCta without conversion.
     */
    public final long containerColor;
    public final long contentColor;
    public final boolean enabled;
    /**
     * Passed through as is; this class never reads its contents.
     */
    public final SimpleTextCtaDisplayModel model;
    public final Modifier modifier;
    public final TextStyle textStyle;

    public SimpleTextCtaLambda(Modifier modifier, SimpleTextCtaDisplayModel model, TextStyle textStyle, long containerColor, long contentColor, boolean enabled, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.model = model;
        this.textStyle = textStyle;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The following line throws NullPointerException for a null second argument and
        // ClassCastException for a non-Integer one; the value is not otherwise read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The force bit is added to the single changed mask. The default mask is passed back
        // unchanged, because SimpleTextCta has default parameters.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // The Composer comes from the first invoke argument, not from any stored field.
        SimpleTextCtaKt.SimpleTextCta(this.modifier, this.model, this.textStyle, this.containerColor, this.contentColor, this.enabled, composer, updateChangedFlags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
