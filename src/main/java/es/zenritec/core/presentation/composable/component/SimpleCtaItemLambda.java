/*
 * Replays a SimpleCtaItemWithLabelRes call when invoked with a Composer and an Integer: the
 * fourteen values and three masks given to the constructor are kept in final fields and passed
 * back in the same order, and Unit is returned. It mirrors SimpleCtaItemAltLambda except that the
 * label is an int resource id rather than a String.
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

public final class SimpleCtaItemLambda implements Function2 {
    public final Color borderColor;
    public final Integer badgeCount;
    /**
     * Passed as plain longs, while borderColor and iconTint are boxed Color references that may be
     * null.
     */
    public final long containerColor;
    public final long contentColor;
    public final int defaultBits;
    public final boolean enabled;
    public final Color iconTint;
    /**
     * Primitive resource id in the third argument slot, where the String-label variant passes its
     * label.
     */
    public final int labelResId;
    public final IconTypeDisplayModel.IconDrawable leadingIcon;
    public final Function0 onClick;
    public final boolean selected;
    public final RoundedCornerShape shape;
    public final int changedBits;
    public final int changedBits2;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final IconTypeDisplayModel.IconDrawable trailingIcon;

    public SimpleCtaItemLambda(Modifier modifier, RoundedCornerShape shape, int labelResId, TextStyle textStyle, boolean enabled, long containerColor, long contentColor, IconTypeDisplayModel.IconDrawable leadingIcon, IconTypeDisplayModel.IconDrawable trailingIcon, Color borderColor, Color iconTint, Integer badgeCount, boolean selected, Function0 onClick, int changedBits, int changedBits2, int defaultBits) {
        this.modifier = modifier;
        this.shape = shape;
        this.labelResId = labelResId;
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
        // The next line validates the second argument only: null or a non-Integer throws, and the
        // value is otherwise dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first mask is OR-ed with 1 before updateChangedFlags; changedBits2 goes through
        // updateChangedFlags without it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
        Function0 clickAction = this.onClick;
        // defaultBits is forwarded exactly as captured.
        int defaultBits = this.defaultBits;
        // Argument order follows the constructor field for field, with the Composer inserted
        // before the three masks.
        SimpleCtaItemKt.SimpleCtaItemWithLabelRes(this.modifier, this.shape, this.labelResId, this.textStyle, this.enabled, this.containerColor, this.contentColor, this.leadingIcon, this.trailingIcon, this.borderColor, this.iconTint, this.badgeCount, this.selected, clickAction, composer, updateChangedFlags, updateChangedFlags2, defaultBits);
        return Unit.INSTANCE;
    }
}
