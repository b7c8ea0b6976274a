/*
 * Forwards two Unit arguments to BalloonSemanticsKt.a and returns its result, holding no state.
 */
package com.skydoves.balloon.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class g implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        return BalloonSemanticsKt.a((Unit) first, (Unit) second);
    }
}
