/*
 * Forwards its single argument to one of three functions chosen by the stored kind: 0 expects a
 * SemanticsPropertyReceiver, 1 a ComposeView, and any other value a BalloonWindow. With no
 * captured state, instances differ only by kind.
 */
package com.skydoves.balloon.compose;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class f implements Function1 {
    // Selects which lambda body invoke runs.
    public final int b;

    public f(int kind) {
        this.b = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.b) {
            case 0:
                return BalloonKt$Balloon$balloonComposeView$1$1$1.a((SemanticsPropertyReceiver) arg);
            case 1:
                return BalloonKt.b((ComposeView) arg);
            default:
                return BalloonKt.a((BalloonWindow) arg);
        }
    }
}
