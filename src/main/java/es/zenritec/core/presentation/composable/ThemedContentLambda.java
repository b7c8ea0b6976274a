/*
 * Function2 that calls one of two theme composables again with the colors, content lambda and
 * changed mask it captured. Type 0 calls ScreenKt.Screen and any other value calls
 * ThemeKt.composeTheme; both return Unit.
 */
package es.zenritec.core.presentation.composable;

import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import es.zenritec.core.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final int type;
    public final int changedFlags;
    public final ComposableLambda content;
    public final Colors colors;

    public ThemedContentLambda(Colors colors, ComposableLambda content, int changedFlags, int type) {
        this.type = type;
        this.colors = colors;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Colors colors = this.colors;
        ComposableLambda content = this.content;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) composerArg;
        switch (this.type) {
            case 0:
                // ORing in 1 sets the lowest bit of the mask before updateChangedFlags adjusts it;
                // for example, a stored 4 becomes 5. Both branches do the same, so either callee
                // gets that bit set.
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ScreenKt.Screen(colors, (Function2) content, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ThemeKt.composeTheme(colors, (Function2) content, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
