/*
 * Restart lambda that re-calls one of six composables chosen by kind: CompareButton, ErrorView,
 * RadioButton, FilterButton, PollenRegionItem or DayWeatherItem. Any kind outside 0 to 4 reaches
 * DayWeatherItem. Three constructors fix kinds 0, 1 and 3, and the general one takes the kind as
 * its last argument. Fields are shared across kinds, so one field may hold a Modifier, a String, a
 * callback or a model depending on kind, and invoke casts each back.
 */
package es.zenritec.compare.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.core.presentation.composable.component.ErrorViewKt;
import es.zenritec.core.presentation.composable.component.RadioButtonCtaItemKt;
import es.zenritec.filters.presentation.composable.FilterButtonKt;
import es.zenritec.pollen.presentation.composable.PollenRegionItemKt;
import es.zenritec.pollen.presentation.model.PollenDisplayModel;
import es.zenritec.weather.presentation.composable.DayWeatherItemKt;
import es.zenritec.weather.presentation.model.DayDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompareItemComposable implements Function2 {
    public final int kind;
    public final Object modifierOrText;
    public final Object payload;
    /**
     * For kinds 0 and 3 this is the composable's own int argument. For the other kinds it holds
     * the change flags, which get 1 ORed in before updateChangedFlags.
     */
    public final int valueOrChanged;
    /**
     * For kinds 0 and 3 this holds the change flags. For the other kinds it is passed unchanged as
     * the trailing defaults argument.
     */
    public final int changedOrDefaults;
    public final boolean checked;

    /**
     * General constructor: i goes to valueOrChanged and i2 to changedOrDefaults. Kinds 2 and 4 and
     * the default branch therefore read them as change flags and defaults, and payload must match
     * the model type that branch casts to.
     */
    public CompareItemComposable(Modifier modifier, Object obj, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.modifierOrText = modifier;
        this.payload = obj;
        this.checked = z;
        this.valueOrChanged = i;
        this.changedOrDefaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                CompareButtonKt.CompareButton((Modifier.Companion) this.modifierOrText, this.valueOrChanged, this.checked, (Function0) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedOrDefaults | 1));
                return Unit.INSTANCE;
            case 1:
                // ErrorView casts payload to Function0, so a kind 1 built through the general
                // constructor needs a Function0 payload or the cast fails.
                ErrorViewKt.ErrorView((Modifier) this.modifierOrText, this.checked, (Function0) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.valueOrChanged | 1), this.changedOrDefaults);
                return Unit.INSTANCE;
            case 2:
                RadioButtonCtaItemKt.RadioButton((Modifier) this.modifierOrText, (Integer) this.payload, this.checked, composer, RecomposeScopeImplKt.updateChangedFlags(this.valueOrChanged | 1), this.changedOrDefaults);
                return Unit.INSTANCE;
            case 3:
                // For kind 3, modifierOrText holds the button's String text, not a Modifier, and
                // valueOrChanged is FilterButton's leading int.
                FilterButtonKt.FilterButton(this.valueOrChanged, this.checked, (String) this.modifierOrText, (Function0) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedOrDefaults | 1));
                return Unit.INSTANCE;
            case 4:
                PollenRegionItemKt.PollenRegionItem((Modifier) this.modifierOrText, (PollenDisplayModel) this.payload, this.checked, composer, RecomposeScopeImplKt.updateChangedFlags(this.valueOrChanged | 1), this.changedOrDefaults);
                return Unit.INSTANCE;
            default:
                DayWeatherItemKt.DayWeatherItem((Modifier) this.modifierOrText, (DayDisplayModel) this.payload, this.checked, composer, RecomposeScopeImplKt.updateChangedFlags(this.valueOrChanged | 1), this.changedOrDefaults);
                return Unit.INSTANCE;
        }
    }

    public CompareItemComposable(Modifier modifier, boolean z, Function0 function0, int i, int i2) {
        this.kind = 1;
        this.modifierOrText = modifier;
        this.checked = z;
        this.payload = function0;
        this.valueOrChanged = i;
        this.changedOrDefaults = i2;
    }

    public CompareItemComposable(Modifier.Companion companion, int i, boolean z, Function0 function0, int i2) {
        this.kind = 0;
        this.modifierOrText = companion;
        this.valueOrChanged = i;
        this.checked = z;
        this.payload = function0;
        this.changedOrDefaults = i2;
    }

    public CompareItemComposable(int i, boolean z, String str, Function0 function0, int i2) {
        this.kind = 3;
        this.valueOrChanged = i;
        this.checked = z;
        this.modifierOrText = str;
        this.payload = function0;
        this.changedOrDefaults = i2;
    }
}
