/*
 * Exposes a LottieAnimatable's current progress as a no-argument function that returns a boxed
 * Float.
 */
package es.zenritec.core.presentation.composable.component;

import com.airbnb.lottie.compose.LottieAnimatable;

import kotlin.jvm.functions.Function0;

public final class LottieAnimatableProgress implements Function0 {
    public final int variant;
    public final LottieAnimatable animatable;

    public LottieAnimatableProgress(LottieAnimatable animatable, int variant) {
        this.variant = variant;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke() {
        // Both branches read the same value, so the variant passed to the constructor does not
        // change the result.
        switch (this.variant) {
            case 0:
                return Float.valueOf(this.animatable.getValue().floatValue());
            default:
                return Float.valueOf(this.animatable.getValue().floatValue());
        }
    }
}
