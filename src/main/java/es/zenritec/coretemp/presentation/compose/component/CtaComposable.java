/*
 * Replays one of three call-to-action composables with arguments captured at construction, picked
 * by kind: 0 LinkOutCta, 1 SubscriptionCta, anything else TutorialCta. The stored BoxDisplayModel
 * is cast to the subtype each composable expects, so kind and model must agree or invoke throws
 * ClassCastException. The Composer arrives as the first argument of invoke.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CtaComposable implements Function2 {
    public final int $changed;
    /**
     * Second flag word, passed to the composable unchanged. Only $changed gets the force bit and
     * goes through updateChangedFlags.
     */
    public final int $changed1;
    public final Function1 $onClick;
    public final Function1 $onDismiss;
    public final Function1 $onLongClick;
    /**
     * Held as Modifier, but branches 1 and default cast it to Modifier.Companion. Those kinds
     * therefore need the plain Modifier companion object rather than a chained modifier.
     */
    public final Modifier $modifier;
    public final int kind;
    public final BoxDisplayModel model;
    public final boolean $isEnabled;
    public final boolean $isLoading;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                int i = this.$changed | 1;
                Function1 function1 = this.$onDismiss;
                int i2 = this.$changed1;
                LinkOutCtaKt.LinkOutCta(this.$modifier, (BoxDisplayModel.LinkOut) this.model, this.$isEnabled, this.$isLoading, this.$onClick, this.$onLongClick, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), i2);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int i3 = this.$changed | 1;
                Function1 function12 = this.$onDismiss;
                int i4 = this.$changed1;
                SubscriptionCtaKt.SubscriptionCta((Modifier.Companion) this.$modifier, (BoxDisplayModel.Subscription) this.model, this.$isEnabled, this.$isLoading, this.$onClick, this.$onLongClick, function12, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i3), i4);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int i5 = this.$changed | 1;
                Function1 function13 = this.$onDismiss;
                int i6 = this.$changed1;
                TutorialCtaKt.TutorialCta((Modifier.Companion) this.$modifier, (BoxDisplayModel.TutorialCta) this.model, this.$isEnabled, this.$isLoading, this.$onClick, this.$onLongClick, function13, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i5), i6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameter order differs from field order. The callbacks come as click, long click, dismiss,
     * and the last int is kind.
     */
    public CtaComposable(Modifier modifier, BoxDisplayModel boxDisplayModel, boolean z, boolean z2, Function1 function1, Function1 function12, Function1 function13, int i, int i2, int i3) {
        this.kind = i3;
        this.$modifier = modifier;
        this.model = boxDisplayModel;
        this.$isEnabled = z;
        this.$isLoading = z2;
        this.$onClick = function1;
        this.$onLongClick = function12;
        this.$onDismiss = function13;
        this.$changed = i;
        this.$changed1 = i2;
    }
}
