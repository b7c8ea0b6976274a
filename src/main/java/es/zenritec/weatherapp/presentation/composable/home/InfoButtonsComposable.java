/*
 * Captures every argument of an InfoButtons call, including two separate click callbacks, so that
 * invoke can run it again with the Composer it receives. The int passed with the Composer is
 * ignored, and the flags come from the captured changed value. Unit is returned.
 */
package es.zenritec.weatherapp.presentation.composable.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import es.zenritec.core.presentation.extensions.ScreenWidthType;
import es.zenritec.coretemp.domain.model.InfoButtonDisplayModel;
import es.zenritec.coretemp.presentation.model.boxes.PollenLevelType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InfoButtonsComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final PollenLevelType pollenLevel;
    public final Color color;
    public final InfoButtonDisplayModel infoButton;
    public final boolean selected;
    public final ScreenWidthType screenWidthType;
    /**
     * The two callbacks are kept apart and passed to InfoButtons in this order, onButtonClick
     * before onInfoClick. Swapping them would swap which click reaches which handler.
     */
    public final Function1 onButtonClick;
    public final Function1 onInfoClick;
    public final int changed;

    /**
     * Parameter order follows the field order and the argument order of the InfoButtons call. A
     * new value has to sit at the matching position in all three places.
     */
    public InfoButtonsComposable(Modifier modifier, String str, PollenLevelType pollenLevelType, Color color, InfoButtonDisplayModel infoButtonDisplayModel, boolean z, ScreenWidthType screenWidthType, Function1 function1, Function1 function12, int i) {
        this.modifier = modifier;
        this.text = str;
        this.pollenLevel = pollenLevelType;
        this.color = color;
        this.infoButton = infoButtonDisplayModel;
        this.selected = z;
        this.screenWidthType = screenWidthType;
        this.onButtonClick = function1;
        this.onInfoClick = function12;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of changed is set before updateChangedFlags, so 16 becomes 17. No defaults value
        // follows.
        InfoButtonsKt.InfoButtons(this.modifier, this.text, this.pollenLevel, this.color, this.infoButton, this.selected, this.screenWidthType, this.onButtonClick, this.onInfoClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
