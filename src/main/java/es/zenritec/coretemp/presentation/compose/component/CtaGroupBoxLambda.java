/*
 * Captures every argument of CtaGroupContent so that, when Compose asks the restart scope to
 * redraw, invoke calls CtaGroupContent again with the same values and the composer it is handed.
 * The incoming changed argument is unboxed and dropped, so the flag words passed on come only from
 * what the constructor stored.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recompose callback that re-runs the CTA group content with its captured arguments. */
public final class CtaGroupBoxLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final List items;
    public final boolean enabled;
    public final boolean selected;
    public final RoundedCornerShape shape;
    public final PaddingValues padding;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function1 onThirdChange;
    /**
     * First changed word; invoke sets bit 0 on it before passing it through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second changed word, passed through updateChangedFlags as stored, without bit 0 forced.
     */
    public final int changedFlags1;
    /**
     * Trailing int handed to CtaGroupContent unchanged as its last argument.
     */
    public final int flags;

    public CtaGroupBoxLambda(Modifier modifier, String title, String subtitle, List items, boolean enabled, boolean selected, RoundedCornerShape shape, PaddingValues padding, Function1 onFirstChange, Function1 onSecondChange, Function1 onThirdChange, int changedFlags, int changedFlags1, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.padding = padding;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onThirdChange = onThirdChange;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // Every value is positional, so the order here must match CtaGroupContent's parameter list
        // exactly. The composer argument is cast to Composer and throws if it is anything else.
        CtaGroupBoxKt.CtaGroupContent(this.modifier, this.title, this.subtitle, this.items, this.enabled, this.selected, this.shape, this.padding, this.onFirstChange, this.onSecondChange, this.onThirdChange, (Composer) composer, updateChangedFlags, updateChangedFlags2, this.flags);
        return Unit.INSTANCE;
    }
}
