/*
 * Captures the arguments of one IconTextItem call and, when invoked with a Composer, calls
 * IconTextItem again with exactly those values. The constructor stores every argument unchanged,
 * and invoke reads them back in the same order and returns Unit.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTextItemContent implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    /**
     * Boxed, so it can hold null, which is handed to IconTextItem as is.
     */
    public final /* synthetic */ Integer iconRes;
    public final /* synthetic */ long titleColor;
    public final /* synthetic */ long subtitleColor;
    public final /* synthetic */ float iconSize;
    public final /* synthetic */ TextStyle textStyle;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int extraFlags;

    public /* synthetic */ IconTextItemContent(Modifier modifier, String title, String subtitle, Integer iconRes, long titleColor, long subtitleColor, float iconSize, TextStyle textStyle, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.iconSize = iconSize;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The captured changedFlags get their lowest bit (Compose's force flag) set before going
        // through updateChangedFlags, so captured 0b0110 becomes 0b0111; extraFlags pass through
        // untouched.
        IconTextItemKt.IconTextItem(this.modifier, this.title, this.subtitle, this.iconRes, this.titleColor, this.subtitleColor, this.iconSize, this.textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
