/*
 * Calls ServerImage again with the nine display arguments captured at construction, adding the
 * Composer it is invoked with and a recomputed changed mask, then returns Unit. No field changes
 * after the constructor, so each invoke repeats the same call.
 */
package es.zenritec.core.presentation.composable.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ServerImageLambda implements Function2 {
    public final Alignment alignment;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int changedBits;
    public final int defaultBits;
    public final String imageUrl;
    public final String contentDescription;
    /**
     * Nullable boxed resource id; a null is handed to ServerImage as is.
     */
    public final Integer placeholderRes;
    public final ContentScale contentScale;
    public final Modifier modifier;
    public final Function1 onResult;

    public ServerImageLambda(Modifier modifier, String imageUrl, String contentDescription, Alignment alignment, float alpha, ContentScale contentScale, ColorFilter colorFilter, Integer placeholderRes, Function1 onResult, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.imageUrl = imageUrl;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.alpha = alpha;
        this.contentScale = contentScale;
        this.colorFilter = colorFilter;
        this.placeholderRes = placeholderRes;
        this.onResult = onResult;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The following line only validates the second argument: null throws NullPointerException,
        // a non-Integer throws ClassCastException, and the value itself is discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored mask gets its lowest bit set before updateChangedFlags, while defaultBits is
        // forwarded unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ServerImageKt.ServerImage(this.modifier, this.imageUrl, this.contentDescription, this.alignment, this.alpha, this.contentScale, this.colorFilter, this.placeholderRes, this.onResult, composer, updateChangedFlags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
