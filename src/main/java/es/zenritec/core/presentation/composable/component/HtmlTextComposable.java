/*
 * Keeps the arguments of one HtmlTextKt.HtmlText call and replays them when Compose calls invoke
 * with a Composer and an Integer. The arguments run from the text and styling to the link click
 * handler and link span style. Two changed-flag words are rebuilt on each call and sent with the
 * stored defaults mask, and Unit is returned.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HtmlTextComposable implements Function2 {
    public final String text;
    public final Modifier.Companion modifier;
    public final long color;
    public final FontFamily fontFamily;
    public final TextStyle style;
    public final boolean softWrap;
    /**
     * maxLines, overflow and textAlign are plain ints here. They are forwarded unchanged, and this
     * class sets no range on them.
     */
    public final int maxLines;
    public final int overflow;
    /**
     * One-argument callback, handed to HtmlText unchanged.
     */
    public final Function1 onLinkClicked;
    public final int textAlign;
    public final SpanStyle linkStyle;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public HtmlTextComposable(String str, Modifier.Companion companion, long j, FontFamily fontFamily, TextStyle textStyle, boolean z, int i, int i2, Function1 function1, int i3, SpanStyle spanStyle, int i4, int i5, int i6) {
        this.text = str;
        this.modifier = companion;
        this.color = j;
        this.fontFamily = fontFamily;
        this.style = textStyle;
        this.softWrap = z;
        this.maxLines = i;
        this.overflow = i2;
        this.onLinkClicked = function1;
        this.textAlign = i3;
        this.linkStyle = spanStyle;
        this.changed = i4;
        this.changed1 = i5;
        this.defaults = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the first word only. The second word and the defaults mask follow it
        // after the Composer.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        SpanStyle spanStyle = this.linkStyle;
        int i2 = this.defaults;
        HtmlTextKt.HtmlText(this.text, this.modifier, this.color, this.fontFamily, this.style, this.softWrap, this.maxLines, this.overflow, this.onLinkClicked, this.textAlign, spanStyle, composer, iUpdateChangedFlags, iUpdateChangedFlags2, i2);
        return Unit.INSTANCE;
    }
}
