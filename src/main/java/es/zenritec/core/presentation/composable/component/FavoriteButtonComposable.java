/*
 * Holds one FavoriteButtonKt.FavoriteButton call and replays it for Compose through invoke,
 * returning Unit. The call carries its favourite state, two tints, a background colour and a click
 * callback.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FavoriteButtonComposable implements Function2 {
    public final Modifier modifier;
    public final boolean isFavorite;
    /**
     * These tints are boxed Color objects, so either can be null here. backgroundColor, by
     * contrast, is a packed long.
     */
    public final Color tint;
    public final Color selectedTint;
    public final long backgroundColor;
    public final Function0 onClick;
    public final int changed;

    public FavoriteButtonComposable(Modifier modifier, boolean z, Color color, Color color2, long j, Function0 function0, int i) {
        this.modifier = modifier;
        this.isFavorite = z;
        this.tint = color;
        this.selectedTint = color2;
        this.backgroundColor = j;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only one flag word exists and there is no defaults mask. Bit 0 is set before
        // updateChangedFlags, and the result follows the Composer.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.onClick;
        FavoriteButtonKt.FavoriteButton(this.modifier, this.isFavorite, this.tint, this.selectedTint, this.backgroundColor, function0, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
