/*
 * Function2 that wraps a stored content lambda in one of three screen composables: type 0 calls
 * VerticalAnimation, type 1 calls EltScreen and any other value calls TransparentScreen. Each
 * branch passes the Composer from the first argument and the stored mask with bit 0 set.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import es.zenritec.coretemp.presentation.compose.component.EltScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EltScreenContentLambda implements Function2 {
    /**
     * The caller supplies this through the constructor, so any value other than 0 or 1 selects
     * TransparentScreen.
     */
    public final int type;
    public final ComposableLambda content;
    public final int changedFlags;

    public EltScreenContentLambda(ComposableLambda content, int changedFlags, int type) {
        this.type = type;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposableLambda content = this.content;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) composerArg;
        // The second argument is never read. In every branch a stored changedFlags of 2 reaches
        // updateChangedFlags as 3.
        switch (this.type) {
            case 0:
                VerticalAnimationKt.VerticalAnimation((Function2) content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                EltScreenKt.EltScreen((Function2) content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                EltScreenKt.TransparentScreen((Function2) content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
