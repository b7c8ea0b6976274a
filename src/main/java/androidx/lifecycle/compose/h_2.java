/*
 * Captures two values of any type, a LifecycleOwner, a Function1 and two flag ints, then replays
 * one of two LifecycleEffectKt calls. When b is 0, invoke calls k; any other value calls b. Both
 * calls receive every captured field in declaration order, followed by the incoming composer and
 * int.
 */
package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for the two-key lifecycle effects; {@code b} selects the effect.
 */
public final class h_2 implements Function2 {
    public final int b;
    public final Object c;
    public final Object d;
    public final LifecycleOwner e;
    public final Function1 f;
    public final int g;
    /**
     * Second flags int. Both branches pass g and then h, and neither is changed before the call.
     */
    public final int h;

    /**
     * The parameter order matches the field order c, d, e, f, g, h, and kind only selects the
     * branch.
     */
    public h_2(Object firstArg, Object secondArg, LifecycleOwner owner, Function1 content, int changedFlags, int changedFlags2, int kind) {
        this.b = kind;
        this.c = firstArg;
        this.d = secondArg;
        this.e = owner;
        this.f = content;
        this.g = changedFlags;
        this.h = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (b) {
            case 0: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                return LifecycleEffectKt.k(c, d, e, f, g, h, composer, changed);
            }
            default: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                return LifecycleEffectKt.b(c, d, e, f, g, h, composer, changed);
            }
        }
    }
}
