package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart function for two call-to-action variants with identical parameter lists. kind 0
 * re-invokes SimpleCta and any other value ValueCta.
 */
public final class SimpleOrValueCtaComposable implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Function1 $onClick;
    public final Function1 $onDismiss;
    public final Function1 $onLongClick;
    public final Modifier $modifier;
    public final int kind;
    public final BoxDisplayModel model;
    public final boolean $isEnabled;
    public final boolean $isLoading;
    public final boolean $isSelected;
    public final boolean $isHighlighted;
    public final boolean $isVisible;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Only the first mask gets bit 0 and updateChangedFlags. $changed1 is passed
                // through unchanged.
                int i = this.$changed | 1;
                Function1 function1 = this.$onDismiss;
                int i2 = this.$changed1;
                // The model must be a SimpleCta for kind 0 and a ValueCta otherwise. A mismatch
                // throws ClassCastException.
                SimpleCtaKt.SimpleCta(this.$modifier, (BoxDisplayModel.SimpleCta) this.model, this.$isEnabled, this.$isLoading, this.$isSelected, this.$isHighlighted, this.$isVisible, this.$onClick, this.$onLongClick, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), i2);
                return unit;
            default:
                ((Integer) obj2).getClass();
                int i3 = this.$changed | 1;
                Function1 function12 = this.$onDismiss;
                int i4 = this.$changed1;
                ValueCtaKt.ValueCta(this.$modifier, (BoxDisplayModel.ValueCta) this.model, this.$isEnabled, this.$isLoading, this.$isSelected, this.$isHighlighted, this.$isVisible, this.$onClick, this.$onLongClick, function12, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i3), i4);
                return unit;
        }
    }

    /**
     * The five booleans bind in order as enabled, loading, selected, highlighted, visible. The
     * callbacks bind as click, long click, dismiss, and the trailing ints are both changed masks,
     * then kind.
     */
    public SimpleOrValueCtaComposable(Modifier modifier, BoxDisplayModel boxDisplayModel, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, Function1 function1, Function1 function12, Function1 function13, int i, int i2, int i3) {
        this.kind = i3;
        this.$modifier = modifier;
        this.model = boxDisplayModel;
        this.$isEnabled = z;
        this.$isLoading = z2;
        this.$isSelected = z3;
        this.$isHighlighted = z4;
        this.$isVisible = z5;
        this.$onClick = function1;
        this.$onLongClick = function12;
        this.$onDismiss = function13;
        this.$changed = i;
        this.$changed1 = i2;
    }
}
