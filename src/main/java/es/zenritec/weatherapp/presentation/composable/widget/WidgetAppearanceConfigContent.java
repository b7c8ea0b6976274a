/*
 * Holds the arguments of one WidgetAppearanceConfig call and replays that call when it is invoked
 * with a Composer. The arguments are an option index, four toggles, two no-argument click
 * callbacks and two one-argument change callbacks. The constructor and invoke list them in the
 * same order, toggles before callbacks. If the order changes on only one side, values of the same
 * type, such as two toggles or two callbacks, would silently reach the wrong parameters.
 */
package es.zenritec.weatherapp.presentation.composable.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WidgetAppearanceConfigContent implements Function2 {
    public final int $$changed;
    public final Modifier modifier;
    public final int selectedOption;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final boolean firstToggle;
    public final boolean secondToggle;
    public final boolean thirdToggle;
    public final boolean fourthToggle;

    public WidgetAppearanceConfigContent(Modifier modifier, int selectedOption, boolean firstToggle, boolean secondToggle, boolean thirdToggle, boolean fourthToggle, Function0 onFirstClick, Function0 onSecondClick, Function1 onFirstChange, Function1 onSecondChange, int changed) {
        this.modifier = modifier;
        this.selectedOption = selectedOption;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.fourthToggle = fourthToggle;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // The Integer argument is only unboxed, which throws if it is null. OR-ing 1 into
        // $$changed sets its lowest bit before updateChangedFlags rewrites the flags; every other
        // field is forwarded as stored.
        WidgetAppearanceConfigKt.WidgetAppearanceConfig(this.modifier, this.selectedOption, this.firstToggle, this.secondToggle, this.thirdToggle, this.fourthToggle, this.onFirstClick, this.onSecondClick, this.onFirstChange, this.onSecondChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
