/*
 * Captures three values of any type, a LifecycleOwner, a Function1 and two flag ints, then replays
 * one of two LifecycleEffectKt calls. When b is 0, invoke calls j; any other value calls l. Both
 * calls receive every captured field in declaration order, then the incoming composer and int.
 */
package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for the three-key lifecycle effects; {@code b} selects the effect.
 */
public final class i implements Function2 {
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final LifecycleOwner f;
    public final Function1 g;
    public final int h;
    /**
     * Second flags int, passed right after h. Both branches forward the two ints untouched.
     */
    public final int i;

    /**
     * Stores each parameter into the field of the same position, with kind last.
     */
    public i(Object firstArg, Object secondArg, Object thirdArg, LifecycleOwner owner, Function1 content, int changedFlags, int changedFlags2, int kind) {
        this.b = kind;
        this.c = firstArg;
        this.d = secondArg;
        this.e = thirdArg;
        this.f = owner;
        this.g = content;
        this.h = changedFlags;
        this.i = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (b) {
            case 0: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                return LifecycleEffectKt.j(c, d, e, f, g, h, i, composer, changed);
            }
            default: {
                Composer composer = (Composer) composerValue;
                int changed = (int) changedValue;
                return LifecycleEffectKt.l(c, d, e, f, g, h, i, composer, changed);
            }
        }
    }
}
