/*
 * Holds the fourteen arguments of one SimpleCtaItemContent call plus three bit masks, and replays
 * that call each time it is invoked with a Composer and an Integer, returning Unit. The label is a
 * String here, while SimpleCtaItemLambda carries an int resource id and calls
 * SimpleCtaItemWithLabelRes instead.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import es.zenritec.core.presentation.model.IconTypeDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SimpleCtaItemContent, the SimpleCtaItem variant with a String label. The field
 * order differs from the constructor order, which is harmless because everything is assigned and
 * read by name.
 */
public final class SimpleCtaItemAltLambda implements Function2 {
    public final int changedBits;
    public final Color borderColor;
    /**
     * containerColor and contentColor are raw longs rather than Color objects, whereas borderColor
     * and iconTint are boxed Color references that may be null.
     */
    public final long containerColor;
    public final long contentColor;
    public final IconTypeDisplayModel.IconDrawable leadingIcon;
    public final Function0 onClick;
    public final int defaultBits;
    public final boolean enabled;
    public final String label;
    public final boolean selected;
    public final Integer badgeCount;
    public final RoundedCornerShape shape;
    public final Color iconTint;
    public final TextStyle textStyle;
    /**
     * A second changed mask, passed through updateChangedFlags without the low bit that
     * changedBits receives.
     */
    public final int changedBits2;
    public final Modifier modifier;
    public final IconTypeDisplayModel.IconDrawable trailingIcon;

    /**
     * Constructor order equals the SimpleCtaItemContent argument order, ending with changedBits,
     * changedBits2 and defaultBits, so a new parameter needs a field, a constructor slot and a
     * place in the invoke call.
     */
    public SimpleCtaItemAltLambda(Modifier modifier, RoundedCornerShape shape, String label, TextStyle textStyle, boolean enabled, long containerColor, long contentColor, IconTypeDisplayModel.IconDrawable leadingIcon, IconTypeDisplayModel.IconDrawable trailingIcon, Color borderColor, Color iconTint, Integer badgeCount, boolean selected, Function0 onClick, int changedBits, int changedBits2, int defaultBits) {
        this.modifier = modifier;
        this.shape = shape;
        this.label = label;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.borderColor = borderColor;
        this.iconTint = iconTint;
        this.badgeCount = badgeCount;
        this.selected = selected;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The next line throws if the second argument is null or not an Integer; otherwise its
        // value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask is OR-ed with 1; the second goes through updateChangedFlags alone,
        // and defaultBits is not touched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
        // Copied to locals only for the call below; the fields never change, so this has no effect
        // on the values passed.
        Function0 clickAction = this.onClick;
        int defaultBits = this.defaultBits;
        // The argument order must match SimpleCtaItemContent. `containerColor` and `contentColor` are
        // adjacent longs, so swapping them would still compile.
        SimpleCtaItemKt.SimpleCtaItemContent(this.modifier, this.shape, this.label, this.textStyle, this.enabled, this.containerColor, this.contentColor, this.leadingIcon, this.trailingIcon, this.borderColor, this.iconTint, this.badgeCount, this.selected, clickAction, composer, updateChangedFlags, updateChangedFlags2, defaultBits);
        return Unit.INSTANCE;
    }
}
