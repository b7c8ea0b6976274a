/*
 * Stores the arguments of an ArcIconText call so that invoke can run it again with the Composer it
 * receives, and returns Unit. The String and Integer fields can hold null and are forwarded as
 * held. The two long font sizes and the defaults value are also forwarded, unchanged. The int
 * passed with the Composer is ignored.
 */
package es.zenritec.weatherapp.presentation.composable.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.core.presentation.extensions.ScreenWidthType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoButtonsSizedComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final ScreenWidthType screenWidthType;
    public final boolean enabled;
    public final String secondaryText;
    /**
     * A boxed Integer rather than an int, so a null value can be stored and forwarded to
     * ArcIconText.
     */
    public final Integer iconRes;
    public final long fontSize;
    public final long secondaryFontSize;
    /**
     * changed and defaults are kept separately because only changed is altered before the call.
     */
    public final int changed;
    public final int defaults;

    public InfoButtonsSizedComposable(Modifier modifier, String str, ScreenWidthType screenWidthType, boolean z, String str2, Integer num, long j, long j2, int i, int i2) {
        this.modifier = modifier;
        this.text = str;
        this.screenWidthType = screenWidthType;
        this.enabled = z;
        this.secondaryText = str2;
        this.iconRes = num;
        this.fontSize = j;
        this.secondaryFontSize = j2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on changed before updateChangedFlags, so 0 becomes 1. defaults is forwarded
        // exactly as captured.
        InfoButtonsKt.ArcIconText(this.modifier, this.text, this.screenWidthType, this.enabled, this.secondaryText, this.iconRes, this.fontSize, this.secondaryFontSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
