package es.zenritec.core.presentation.composable.component;

import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import es.zenritec.coretemp.presentation.compose.component.EltScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for three wrappers around one content lambda: type 0 is VerticalAnimation, 1 is
 * EltScreen, and any other value is TransparentScreen.
 */
public final class EltScreenContentLambda implements Function2 {
    public final int type;
    public final ComposableLambda content;
    public final int changedFlags;

    /**
     * The type is the third argument, after the changed flags.
     */
    public EltScreenContentLambda(ComposableLambda composableLambda, int i, int i2) {
        this.type = i2;
        this.content = composableLambda;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposableLambda composableLambda = this.content;
        int i2 = this.changedFlags;
        int i = this.type;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                VerticalAnimationKt.VerticalAnimation((Function2) composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                EltScreenKt.EltScreen((Function2) composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                EltScreenKt.TransparentScreen((Function2) composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
