/*
 * Wraps one stored object and a kind so that a one-argument call can be forwarded to one of three
 * functions. Kinds 0 and 1 pass a ComposeView with an IntSize or a Context, and any other kind
 * passes an ArrayList with a placement scope.
 */
package com.skydoves.balloon.compose;

import android.content.Context;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.unit.IntSize;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class c implements Function1 {
    // Selects which lambda body invoke runs.
    public final int b;
    public final Object c;

    public c(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.b) {
            case 0:
                return BalloonKt.d((ComposeView) this.c, (IntSize) arg);
            case 1:
                return BalloonKt.g((ComposeView) this.c, (Context) arg);
            default:
                return BalloonKt$BalloonLayout$1$1.a((ArrayList) this.c, (Placeable.PlacementScope) arg);
        }
    }
}
