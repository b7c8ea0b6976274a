/*
 * Stores the arguments of one WidgetConfigRadioButtonCtaItem call and reissues that call with a
 * supplied Composer each time it is invoked as a two-argument function.
 */
package es.zenritec.weatherapp.presentation.composable.widget;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WidgetRadioButtonCtaItemContent implements Function2 {
    public final int $$changed;
    /**
     * Forwarded as the composable's last argument, separate from the changed flags and never
     * modified here.
     */
    public final int defaults;
    public final Modifier modifier;
    public final String text;
    public final RoundedCornerShape shape;
    public final boolean selected;
    public final Function0 onClick;

    public WidgetRadioButtonCtaItemContent(Modifier modifier, String text, RoundedCornerShape shape, boolean selected, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.shape = shape;
        this.selected = selected;
        this.onClick = onClick;
        this.$$changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // Only $$changed is adjusted, by setting bit 0 and passing the result through
        // updateChangedFlags; defaults goes through exactly as captured.
        WidgetConfigRadioButtonCtaItemKt.WidgetConfigRadioButtonCtaItem(this.modifier, this.text, this.shape, this.selected, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
