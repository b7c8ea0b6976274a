/*
 * Holds one RadioButtonCtaItemKt.RadioButtonCtaItem call and replays it when Compose invokes it
 * with a Composer and an Integer. The call carries a shape, icon data, title, subtitle, flags for
 * selected, enabled and divider, two text styles, selected and unselected colours and a click
 * callback. invoke rebuilds the two changed-flag words, forwards them with the stored defaults
 * mask after the Composer and returns Unit. Since fields are final, a replay always passes the
 * selection captured at construction.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import es.zenritec.core.presentation.model.IconTypeDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RadioButtonCtaComposable implements Function2 {
    public final Modifier modifier;
    public final RoundedCornerShape shape;
    /**
     * iconType and iconRes are stored side by side and both reach RadioButtonCtaItem. The iconRes
     * Integer may be null here.
     */
    public final IconTypeDisplayModel iconType;
    public final Integer iconRes;
    public final String title;
    public final String subtitle;
    public final Color iconTint;
    public final boolean selected;
    public final boolean enabled;
    public final boolean showDivider;
    public final TextStyle titleStyle;
    public final TextStyle subtitleStyle;
    public final long selectedColor;
    public final long unselectedColor;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The first String is the title and the second the subtitle. The three trailing ints are the
     * two flag words and the defaults mask.
     */
    public RadioButtonCtaComposable(Modifier modifier, RoundedCornerShape roundedCornerShape, IconTypeDisplayModel iconTypeDisplayModel, Integer num, String str, String str2, Color color, boolean z, boolean z2, boolean z3, TextStyle textStyle, TextStyle textStyle2, long j, long j2, Function0 function0, int i, int i2, int i3) {
        this.modifier = modifier;
        this.shape = roundedCornerShape;
        this.iconType = iconTypeDisplayModel;
        this.iconRes = num;
        this.title = str;
        this.subtitle = str2;
        this.iconTint = color;
        this.selected = z;
        this.enabled = z2;
        this.showDivider = z3;
        this.titleStyle = textStyle;
        this.subtitleStyle = textStyle2;
        this.selectedColor = j;
        this.unselectedColor = j2;
        this.onClick = function0;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the first word only before updateChangedFlags, and the second word is
        // converted without it.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function0 function0 = this.onClick;
        int i = this.defaults;
        RadioButtonCtaItemKt.RadioButtonCtaItem(this.modifier, this.shape, this.iconType, this.iconRes, this.title, this.subtitle, this.iconTint, this.selected, this.enabled, this.showDivider, this.titleStyle, this.subtitleStyle, this.selectedColor, this.unselectedColor, function0, composer, iUpdateChangedFlags, iUpdateChangedFlags2, i);
        return Unit.INSTANCE;
    }
}
