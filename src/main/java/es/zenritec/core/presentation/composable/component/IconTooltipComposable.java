/*
 * Captures one IconTooltipKt.IconTooltip call and replays it when Compose invokes it with a
 * Composer and an Integer. The call covers an icon with optional title, text and
 * content-description resources, plus balloon arrow settings. invoke rebuilds two changed-flag
 * words and forwards them after the Composer. There is no defaults mask or callback, so the call
 * depends only on these stored values.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.skydoves.balloon.ArrowOrientation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTooltipComposable implements Function2 {
    public final Modifier modifier;
    public final Integer iconRes;
    public final long iconTint;
    /**
     * A plain string stored next to the optional textRes; both are passed to IconTooltip
     * unchanged.
     */
    public final String text;
    public final float iconSize;
    public final Integer titleRes;
    public final Integer textRes;
    public final Integer contentDescriptionRes;
    public final long backgroundColor;
    public final long textColor;
    public final ArrowOrientation arrowOrientation;
    public final float arrowPosition;
    public final int changed;
    public final int changed1;

    /**
     * Parameters map to fields in order, and the last two ints are the changed-flag words.
     */
    public IconTooltipComposable(Modifier modifier, Integer num, long j, String str, float f, Integer num2, Integer num3, Integer num4, long j2, long j3, ArrowOrientation arrowOrientation, float f2, int i, int i2) {
        this.modifier = modifier;
        this.iconRes = num;
        this.iconTint = j;
        this.text = str;
        this.iconSize = f;
        this.titleRes = num2;
        this.textRes = num3;
        this.contentDescriptionRes = num4;
        this.backgroundColor = j2;
        this.textColor = j3;
        this.arrowOrientation = arrowOrientation;
        this.arrowPosition = f2;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first word gets bit 0 before updateChangedFlags, and the second is converted without
        // it.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Integer num = this.titleRes;
        Integer num2 = this.textRes;
        Integer num3 = this.contentDescriptionRes;
        ArrowOrientation arrowOrientation = this.arrowOrientation;
        float f = this.arrowPosition;
        IconTooltipKt.IconTooltip(this.modifier, this.iconRes, this.iconTint, this.text, this.iconSize, num, num2, num3, this.backgroundColor, this.textColor, arrowOrientation, f, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
