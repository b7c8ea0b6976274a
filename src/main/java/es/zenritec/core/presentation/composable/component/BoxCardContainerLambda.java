/*
 * Function2 that holds every argument of BoxCardContainer. Each time it is invoked with a
 * Composer, it calls BoxCardContainer again with those same stored values and returns Unit.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxCardContainerLambda implements Function2 {
    public final Modifier modifier;
    public final PaddingValues padding;
    public final CornerBasedShape shape;
    public final float elevation;
    public final boolean enabled;
    public final long containerColor;
    public final long borderColor;
    public final ComposableLambda content;
    public final int changedFlags;
    /**
     * Passed on untouched; unlike changedFlags, it does not go through updateChangedFlags.
     */
    public final int defaultFlags;

    public BoxCardContainerLambda(Modifier modifier, PaddingValues paddingValues, CornerBasedShape cornerBasedShape, float f, boolean z, long j, long j2, ComposableLambda content, int i, int i2) {
        this.modifier = modifier;
        this.padding = paddingValues;
        this.shape = cornerBasedShape;
        this.elevation = f;
        this.enabled = z;
        this.containerColor = j;
        this.borderColor = j2;
        this.content = content;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored mask gets its lowest bit forced on before updateChangedFlags; for example, 0
        // becomes 1. The invoke's second argument plays no part.
        int c = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposableLambda content = this.content;
        int i = this.defaultFlags;
        // The arguments reach BoxCardContainer in constructor order, with the Composer and both
        // masks after the content, so changing either signature means changing both.
        BoxCardContainerKt.BoxCardContainer(this.modifier, this.padding, this.shape, this.elevation, this.enabled, this.containerColor, this.borderColor, content, composer, c, i);
        return Unit.INSTANCE;
    }
}
