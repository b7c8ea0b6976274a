package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart function that re-invokes LevelCta with the captured model, three flags and three
 * callbacks.
 */
public final class LevelCtaComposable implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Function1 $onClick;
    public final Function1 $onDismiss;
    public final Function1 $onSecondaryClick;
    public final Modifier $modifier;
    public final BoxDisplayModel.LevelCta $model;
    public final boolean $isEnabled;
    public final boolean $isLoading;
    public final boolean $isError;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 0 and updateChangedFlags. $changed1 is passed through
        // untouched.
        int i = this.$changed | 1;
        Function1 function1 = this.$onDismiss;
        int i2 = this.$changed1;
        LevelCtaKt.LevelCta(this.$modifier, this.$model, this.$isEnabled, this.$isLoading, this.$isError, this.$onClick, this.$onSecondaryClick, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), i2);
        return Unit.INSTANCE;
    }

    /**
     * The three booleans bind as enabled, loading, error. The callbacks bind as click, secondary
     * click, dismiss. The two ints are the two changed masks, in that order.
     */
    public LevelCtaComposable(Modifier modifier, BoxDisplayModel.LevelCta levelCta, boolean z, boolean z2, boolean z3, Function1 function1, Function1 function12, Function1 function13, int i, int i2) {
        this.$modifier = modifier;
        this.$model = levelCta;
        this.$isEnabled = z;
        this.$isLoading = z2;
        this.$isError = z3;
        this.$onClick = function1;
        this.$onSecondaryClick = function12;
        this.$onDismiss = function13;
        this.$changed = i;
        this.$changed1 = i2;
    }
}
