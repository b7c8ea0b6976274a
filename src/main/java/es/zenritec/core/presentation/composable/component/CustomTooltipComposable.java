/*
 * Keeps the arguments of one CustomTooltipKt.CustomTooltip call so Compose can run the call again
 * through invoke. These include the lifecycle owner, the balloon arrow settings, a dismiss
 * callback and a composable content lambda. invoke takes a Composer and an Integer, rebuilds both
 * changed-flag words and passes them after the Composer. Unlike the button wrappers, no defaults
 * mask is stored or passed.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.ArrowOrientation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomTooltipComposable implements Function2 {
    public final Modifier modifier;
    /**
     * The four Integer resource ids may be null as far as this class is concerned; they are stored
     * and forwarded without checks.
     */
    public final Integer iconRes;
    public final boolean showTooltip;
    public final float iconSize;
    public final Integer titleRes;
    public final Integer textRes;
    public final Integer contentDescriptionRes;
    public final long iconTint;
    public final LifecycleOwner lifecycleOwner;
    public final long backgroundColor;
    public final ArrowOrientation arrowOrientation;
    public final float arrowPosition;
    public final long textColor;
    public final Function0 onDismiss;
    /**
     * Composable body, handed on to CustomTooltip as is.
     */
    public final ComposableLambda content;
    public final int changed;
    public final int changed1;

    /**
     * Parameters map to fields in order, and the two trailing ints are the changed-flag words.
     */
    public CustomTooltipComposable(Modifier modifier, Integer num, boolean z, float f, Integer num2, Integer num3, Integer num4, long j, LifecycleOwner lifecycleOwner, long j2, ArrowOrientation arrowOrientation, float f2, long j3, Function0 function0, ComposableLambda composableLambda, int i, int i2) {
        this.modifier = modifier;
        this.iconRes = num;
        this.showTooltip = z;
        this.iconSize = f;
        this.titleRes = num2;
        this.textRes = num3;
        this.contentDescriptionRes = num4;
        this.iconTint = j;
        this.lifecycleOwner = lifecycleOwner;
        this.backgroundColor = j2;
        this.arrowOrientation = arrowOrientation;
        this.arrowPosition = f2;
        this.textColor = j3;
        this.onDismiss = function0;
        this.content = composableLambda;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set in the first word only. Both words pass through updateChangedFlags and
        // become the last two arguments of CustomTooltip.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Integer num = this.textRes;
        Integer num2 = this.contentDescriptionRes;
        Function0 function0 = this.onDismiss;
        ComposableLambda composableLambda = this.content;
        CustomTooltipKt.CustomTooltip(this.modifier, this.iconRes, this.showTooltip, this.iconSize, this.titleRes, num, num2, this.iconTint, this.lifecycleOwner, this.backgroundColor, this.arrowOrientation, this.arrowPosition, this.textColor, function0, composableLambda, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
