/*
 * Captures every argument of one SettingHomeRadioButtonCtaDual call so the call can be replayed
 * later against a supplied Composer. The constructor stores the values unchanged, and invoke
 * passes them back in the composable's parameter order. Adding a parameter to the composable
 * therefore means adding a field, a constructor argument and an argument in invoke.
 */
package es.zenritec.weatherapp.presentation.composable.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingHomeRadioButtonCtaDualContent implements Function2 {
    public final int $$changed;
    public final Modifier modifier;
    public final String title;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final boolean selected;
    public final PoiDisplayModel poi;

    public SettingHomeRadioButtonCtaDualContent(Modifier modifier, String title, boolean selected, PoiDisplayModel poi, Function0 onFirstClick, Function0 onSecondClick, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.selected = selected;
        this.poi = poi;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // The second argument must be a non-null Integer because it is unboxed first, yet its
        // value is never used. The stored flags get their lowest bit set before updateChangedFlags
        // adjusts them.
        SettingHomeRadioButtonCtaDualKt.SettingHomeRadioButtonCtaDual(this.modifier, this.title, this.selected, this.poi, this.onFirstClick, this.onSecondClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
