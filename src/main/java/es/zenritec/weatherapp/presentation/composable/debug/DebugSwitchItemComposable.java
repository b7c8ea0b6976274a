/*
 * Re-runs one of two composables that take the same modifier, text, checked flag, onClick callback
 * and flags, with type choosing between them. Type 0 calls DebugSwitchItem, and any other value
 * calls SettingsHomeRadioButtonCtaItem. invoke takes a Composer and an int, ignores the int and
 * returns Unit.
 */
package es.zenritec.weatherapp.presentation.composable.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.weatherapp.presentation.composable.settings.SettingsHomeRadioButtonCtaItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DebugSwitchItemComposable implements Function2 {
    /**
     * Used only to choose the target in invoke. It is the last constructor argument and comes
     * after changed.
     */
    public final int type;
    /**
     * Typed as Modifier.Companion, so only the companion modifier can be stored here, not a
     * chained Modifier.
     */
    public final Modifier.Companion modifier;
    public final String text;
    public final boolean checked;
    public final Function0 onClick;
    public final int changed;

    public DebugSwitchItemComposable(Modifier.Companion modifier, String text, boolean checked, Function0 onClick, int changed, int type) {
        this.type = type;
        this.modifier = modifier;
        this.text = text;
        this.checked = checked;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is forced on in changed before updateChangedFlags, so 2 becomes 3. The
                // final argument is 0 in both branches.
                DebugSwitchItemKt.DebugSwitchItem(this.modifier, this.text, this.checked, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SettingsHomeRadioButtonCtaItemKt.SettingsHomeRadioButtonCtaItem(this.modifier, this.text, this.checked, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
