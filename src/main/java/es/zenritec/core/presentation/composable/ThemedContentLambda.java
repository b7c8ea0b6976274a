package es.zenritec.core.presentation.composable;

import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import es.zenritec.core.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a themed composable. Type 0 renders Screen and any other value renders
 * composeTheme, both with the same colors and content.
 */
public final class ThemedContentLambda implements Function2 {
    public final int type;
    public final int changedFlags;
    public final ComposableLambda content;
    public final Colors colors;

    /**
     * The type is the last argument, after the changed flags.
     */
    public ThemedContentLambda(Colors colors, ComposableLambda composableLambda, int i, int i2) {
        this.type = i2;
        this.colors = colors;
        this.content = composableLambda;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Colors colors = this.colors;
        ComposableLambda composableLambda = this.content;
        int i2 = this.changedFlags;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // Bit 1 forces the restarted call to recompose instead of skipping.
                int c = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ScreenKt.Screen(colors, (Function2) composableLambda, composer, c);
                return Unit.INSTANCE;
            default:
                int c2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ThemeKt.composeTheme(colors, (Function2) composableLambda, composer, c2);
                return Unit.INSTANCE;
        }
    }
}
