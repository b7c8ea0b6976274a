/*
 * One wrapper class serves two unrelated composables, selected by kind. With kind 0 it replays
 * WidgetSimpleCta from a Modifier, a RoundedCornerShape and a no-argument callback. With any other
 * kind it replays SettingsUnitsItem from a SettingsDisplayModel and two one-argument callbacks.
 * The value fields are untyped, so whoever creates an instance must supply values that match its
 * kind; invoke casts them and throws ClassCastException on a mismatch.
 */
package es.zenritec.weatherapp.presentation.composable.widget;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.SettingsDisplayModel;
import es.zenritec.weatherapp.presentation.composable.settings.SettingsUnitsItemKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WidgetSimpleCtaOrUnitsContent implements Function2 {
    /**
     * Holds a Modifier for kind 0 and a SettingsDisplayModel otherwise. In the same way, second is
     * the shape or the first Function1, and callback is the Function0 or the second Function1.
     */
    public final Object first;
    public final Object second;
    public final Function callback;
    public final int changed;
    public final int kind;

    public WidgetSimpleCtaOrUnitsContent(Object first, Object second, Function callback, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object force) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) force;
        // Kind 0 renders the simple CTA, any other kind the units item
        switch (kind) {
            case 0:
                num.intValue();
                RoundedCornerShape roundedCornerShape = (RoundedCornerShape) this.second;
                // Example: kind 0 with changed 4 passes updateChangedFlags(5) along with the
                // Modifier, the shape and the click callback.
                WidgetSimpleCtaKt.WidgetSimpleCta((Modifier) this.first, roundedCornerShape, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                int changed = this.changed;
                // This branch applies the same changed | 1 step and the same unboxing as the kind
                // 0 branch, so flag handling does not depend on kind.
                SettingsUnitsItemKt.SettingsUnitsItem((SettingsDisplayModel) this.first, (Function1) this.second, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
