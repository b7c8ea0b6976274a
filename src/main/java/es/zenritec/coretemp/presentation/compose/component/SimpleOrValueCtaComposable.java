/*
 * Replays either SimpleCta (kind 0) or ValueCta (any other kind) with one shared set of arguments
 * captured at construction. Both take the same parameters in the same order; only the cast of the
 * stored BoxDisplayModel differs. A model of the wrong subtype for the kind makes invoke throw
 * ClassCastException. The Composer comes in as the first argument.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SimpleOrValueCtaComposable implements Function2 {
    public final int $changed;
    /**
     * Goes to the composable unchanged as its second flag word.
     */
    public final int $changed1;
    public final Function1 $onClick;
    public final Function1 $onDismiss;
    public final Function1 $onLongClick;
    public final Modifier $modifier;
    public final int kind;
    public final BoxDisplayModel model;
    public final boolean $isEnabled;
    public final boolean $isLoading;
    /**
     * Five boolean states are forwarded in declaration order: enabled, loading, selected,
     * highlighted, visible. Since they share one type, swapping two still compiles but changes the
     * display.
     */
    public final boolean $isSelected;
    public final boolean $isHighlighted;
    public final boolean $isVisible;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer) changed).getClass();
                // Setting the lowest bit marks a forced change for the Compose runtime. The
                // Integer passed as the second argument is only checked for null and type.
                int changedForced = this.$changed | 1;
                SimpleCtaKt.SimpleCta(this.$modifier, (BoxDisplayModel.SimpleCta) this.model, this.$isEnabled, this.$isLoading, this.$isSelected, this.$isHighlighted, this.$isVisible, this.$onClick, this.$onLongClick, this.$onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedForced), this.$changed1);
                return unit;
            default:
                ((Integer) changed).getClass();
                int changedForced2 = this.$changed | 1;
                ValueCtaKt.ValueCta(this.$modifier, (BoxDisplayModel.ValueCta) this.model, this.$isEnabled, this.$isLoading, this.$isSelected, this.$isHighlighted, this.$isVisible, this.$onClick, this.$onLongClick, this.$onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedForced2), this.$changed1);
                return unit;
        }
    }

    /**
     * kind is the last parameter here, after both flag words.
     */
    public SimpleOrValueCtaComposable(Modifier modifier, BoxDisplayModel model, boolean isEnabled, boolean isLoading, boolean isSelected, boolean isHighlighted, boolean isVisible, Function1 onClick, Function1 onLongClick, Function1 onDismiss, int changed, int changed1, int kind) {
        this.kind = kind;
        this.$modifier = modifier;
        this.model = model;
        this.$isEnabled = isEnabled;
        this.$isLoading = isLoading;
        this.$isSelected = isSelected;
        this.$isHighlighted = isHighlighted;
        this.$isVisible = isVisible;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
        this.$changed1 = changed1;
    }
}
