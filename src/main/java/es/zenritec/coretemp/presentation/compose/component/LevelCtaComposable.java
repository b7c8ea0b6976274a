/*
 * Holds the full argument list for LevelCta and calls it when invoked with a Composer, returning
 * Unit. Unlike the other CTA wrappers, it carries an error flag and a secondary click callback. It
 * also takes the model already typed as BoxDisplayModel.LevelCta, so invoke needs no model cast.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LevelCtaComposable implements Function2 {
    public final int $changed;
    /**
     * Handed to LevelCta untouched as its second flag word. Only $changed gets the force bit and
     * goes through updateChangedFlags.
     */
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
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        int changedForced = this.$changed | 1;
        LevelCtaKt.LevelCta(this.$modifier, this.$model, this.$isEnabled, this.$isLoading, this.$isError, this.$onClick, this.$onSecondaryClick, this.$onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedForced), this.$changed1);
        return Unit.INSTANCE;
    }

    /**
     * Parameter order mirrors the argument order used in invoke, with the three callbacks as
     * click, secondary click and dismiss.
     */
    public LevelCtaComposable(Modifier modifier, BoxDisplayModel.LevelCta model, boolean isEnabled, boolean isLoading, boolean isError, Function1 onClick, Function1 onSecondaryClick, Function1 onDismiss, int changed, int changed1) {
        this.$modifier = modifier;
        this.$model = model;
        this.$isEnabled = isEnabled;
        this.$isLoading = isLoading;
        this.$isError = isError;
        this.$onClick = onClick;
        this.$onSecondaryClick = onSecondaryClick;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
        this.$changed1 = changed1;
    }
}
