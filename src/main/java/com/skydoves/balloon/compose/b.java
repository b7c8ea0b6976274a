/*
 * Holds the arguments of one of three composable calls so that a Function2 taking a Composer and
 * an Integer of change flags can replay the call later. Field b picks the target: 0 goes to
 * BalloonKt.j, 1 goes to BalloonKt.c, and anything else goes to TemperatureViewKt.temperatureView.
 * Both constructors fill the same fields with different types, so the stored objects must suit the
 * kind, or the casts in invoke throw ClassCastException.
 */
package com.skydoves.balloon.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.skydoves.balloon.Balloon;

import es.zenritec.compare.presentation.composable.TemperatureViewKt;
import es.zenritec.compare.presentation.model.PoiAndDayOrHourDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class b implements Function2 {
    // Selects which composable body invoke runs.
    public final int b;
    public final Modifier c;
    public final Object d;
    public final Object e;
    public final Object g;
    public final Object h;
    public final Object i;
    /**
     * For kind 2 this holds the int value; for kinds 0 and 1 it holds the constructor's changed
     * int, which is passed as the eighth argument.
     */
    public final int j;
    public final Function1 f;
    /**
     * For kind 2 these are the change flags, which invoke ORs with 1; for kinds 0 and 1 this holds
     * the defaults int.
     */
    public final int k;

    public b(Modifier.Companion modifier, String title, PoiAndDayOrHourDisplayModel model, PoiAndDayOrHourDisplayModel previousModel, PoiAndDayOrHourDisplayModel nextModel, Dp size, int value, Function1 callback, int changed) {
        // This is fixed at 2, so this constructor always reaches the default branch of invoke.
        this.b = 2;
        this.c = modifier;
        this.d = title;
        this.e = model;
        this.g = previousModel;
        this.h = nextModel;
        this.i = size;
        this.j = value;
        this.f = callback;
        this.k = changed;
    }

    public b(Modifier modifier, Balloon.Builder builder, Object key, Function1 callback, Function1 secondCallback, Function2 content, Function3 scopedContent, int changed, int defaults, int kind) {
        // Only kinds 0 and 1 suit what this constructor stores; any other value reaches the branch
        // that casts d to String.
        this.b = kind;
        this.c = modifier;
        this.d = builder;
        this.e = key;
        this.f = callback;
        this.g = secondCallback;
        this.h = content;
        this.i = scopedContent;
        this.j = changed;
        this.k = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.b;
        Composer composer = (Composer) composerArg;
        Integer changedFlags = (Integer) changedArg;
        switch (kind) {
            case 0: {
                // Unboxing throws NullPointerException on a null argument; the value goes through
                // unchanged as the last argument.
                int changed = changedFlags;
                return BalloonKt.j(
                        this.c,
                        (Balloon.Builder) this.d,
                        this.e,
                        this.f,
                        (Function1) this.g,
                        (Function2) this.h,
                        (Function3) this.i,
                        this.j,
                        this.k,
                        composer,
                        changed);
            }
            case 1: {
                int changed = changedFlags;
                return BalloonKt.c(
                        this.c,
                        (Balloon.Builder) this.d,
                        this.e,
                        this.f,
                        (Function1) this.g,
                        (Function2) this.h,
                        (Function3) this.i,
                        this.j,
                        this.k,
                        composer,
                        changed);
            }
            default:
                // The invocation's own flags argument is ignored here. The flags come from the
                // stored k with the lowest bit set and are then adjusted by updateChangedFlags;
                // for example, k = 6 goes in as 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.k | 1);
                int value = this.j;
                Function1 callback = this.f;
                TemperatureViewKt.temperatureView(
                        (Modifier.Companion) this.c,
                        (String) this.d,
                        (PoiAndDayOrHourDisplayModel) this.e,
                        (PoiAndDayOrHourDisplayModel) this.g,
                        (PoiAndDayOrHourDisplayModel) this.h,
                        (Dp) this.i,
                        value, callback,
                        composer,
                        updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
