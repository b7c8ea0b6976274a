/*
 * Calls ResourceImage again with the seven display arguments captured at construction, the
 * Composer it receives and a recomputed changed mask, then returns Unit. Unlike ServerImageLambda,
 * the image is a plain int resource id with no URL or result callback.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServerImagePlaceholderLambda implements Function2 {
    public final Alignment alignment;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int changedBits;
    public final int defaultBits;
    public final String contentDescription;
    /**
     * Primitive int, so it cannot be null, unlike the boxed placeholder id in ServerImageLambda.
     */
    public final int resId;
    public final ContentScale contentScale;
    public final Modifier modifier;

    public ServerImagePlaceholderLambda(Modifier modifier, int resId, String contentDescription, Alignment alignment, float alpha, ContentScale contentScale, ColorFilter colorFilter, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.resId = resId;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.alpha = alpha;
        this.contentScale = contentScale;
        this.colorFilter = colorFilter;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The next line checks only that the second argument is a non-null Integer, throwing
        // otherwise; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the low bit of the saved changed mask before updateChangedFlags, while defaultBits
        // is forwarded as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ServerImageKt.ResourceImage(this.modifier, this.resId, this.contentDescription, this.alignment, this.alpha, this.contentScale, this.colorFilter, composer, updateChangedFlags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
