/*
 * Function2 that recomposes MapImage with the image settings it captured: modifier, URL, loader,
 * alignment, alpha and content scale. When invoked with a Composer, it copies each field into a
 * local and calls MapImage once with that Composer and the adjusted change flags. Nothing is
 * recomputed between calls, so every invocation renders from the same captured values.
 */
package es.zenritec.maps.presentation.feature.type.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import coil.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapImageLambda implements Function2 {
    public final Alignment alignment;
    public final float alpha;
    public final ContentScale contentScale;
    /**
     * Flags from the first composition; they are adjusted on each invoke rather than stored
     * already adjusted.
     */
    public final int changed;
    public final Modifier modifier;
    public final String imageUrl;
    public final ImageLoader imageLoader;

    public MapImageLambda(Modifier modifier, String imageUrl, ImageLoader imageLoader, Alignment alignment, float alpha, ContentScale contentScale, int changed) {
        this.modifier = modifier;
        this.imageUrl = imageUrl;
        this.imageLoader = imageLoader;
        this.alignment = alignment;
        this.alpha = alpha;
        this.contentScale = contentScale;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = this.modifier;
        ImageLoader imageLoader = this.imageLoader;
        Alignment alignment = this.alignment;
        // The lowest bit is set before updateChangedFlags. For example, 4 becomes 5, while 5 stays
        // 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String imageUrl = this.imageUrl;
        float alpha = this.alpha;
        ContentScale contentScale = this.contentScale;
        // A constant 0 goes in the final int position, so that argument is identical on every
        // recomposition.
        MapImageKt.MapImage(modifier, imageUrl, imageLoader, alignment, alpha, contentScale, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
