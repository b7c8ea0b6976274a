/*
 * Records one call to WidgetConfigRadioButtonCtaIconItem and repeats it unchanged whenever it is
 * invoked with a Composer and an Integer. The call takes an optional icon resource, a title, a
 * subtitle, a color, selected and enabled flags, and a click callback.
 */
package es.zenritec.weatherapp.presentation.composable.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WidgetRadioButtonCtaItemIconContent implements Function2 {
    public final int $$changed;
    public final Modifier modifier;
    /**
     * Boxed Integer, so a null icon can be captured and handed to the composable as is.
     */
    public final Integer iconRes;
    public final String title;
    public final String subtitle;
    /**
     * Kept as a boxed Color object and passed on as that same object.
     */
    public final Color color;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;

    public WidgetRadioButtonCtaItemIconContent(Modifier modifier, Integer iconRes, String title, String subtitle, Color color, boolean selected, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // The Integer argument matters only because unboxing it throws on null. The flags passed
        // on are $$changed with its lowest bit set, then run through updateChangedFlags.
        WidgetConfigRadioButtonCtaItemKt.WidgetConfigRadioButtonCtaIconItem(this.modifier, this.iconRes, this.title, this.subtitle, this.color, this.selected, this.enabled, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
