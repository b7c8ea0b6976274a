/*
 * Packs the arguments of one of two composable calls into an object that Compose can call again
 * with a Composer and an Int. Each constructor sets switchCase together with the concrete types it
 * stores in the shared Serializable and Object fields. invoke picks its branch from switchCase,
 * casts those fields back and replays the call, passing the saved flags through
 * updateChangedFlags.
 */
package es.zenritec.beaches.presentation.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import es.zenritec.core.presentation.composable.component.LottieExternalKt;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BeachEnabledBoxLambda implements Function2 {
    // 0 restarts BeachEnabledBox, any other value restarts LottieExternal
    public final int switchCase;

    public final Modifier modifier;
    public final int flags;

    /**
     * Holds an ArrayList for BeachEnabledBox or a String for LottieExternal; Serializable is a
     * supertype both of them share.
     */
    public final Serializable content;
    public final boolean enabled;

    /**
     * Holds the Function1 interaction trigger for BeachEnabledBox or the Color for LottieExternal.
     */
    public final Object extra;
    public final int count;
    public final int changedFlags;

    /**
     * Sets switchCase to 0, so invoke's casts of modifier, content and extra to
     * Modifier.Companion, ArrayList and Function1 match what this constructor stores.
     */
    public BeachEnabledBoxLambda(Modifier.Companion modifier, ArrayList arrayList, int i, boolean z, Function1 function1, int changedFlags, int flags) {
        this.switchCase = 0;
        this.modifier = modifier;
        this.content = arrayList;
        this.count = i;
        this.enabled = z;
        this.extra = function1;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    public BeachEnabledBoxLambda(Modifier modifier, boolean z, String str, Color color, int i, int changedFlags, int flags) {
        this.switchCase = 1;
        this.modifier = modifier;
        this.enabled = z;
        this.content = str;
        this.extra = color;
        this.count = i;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.switchCase) {
            case 0: {
                Composer p0_BeachEnabledBox = (Composer) p0;
                ((Integer) p1).getClass();

                // The Int argument is only cast, which fails on anything but a non-null Integer,
                // and its value goes no further. Bit 0 of the saved mask is forced on before
                // updateChangedFlags in both branches, so a saved changedFlags of 6 goes in as 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ArrayList content = (ArrayList) this.content;
                Modifier.Companion modifier = (Modifier.Companion) this.modifier;
                Function1 interactionTrigger = (Function1) this.extra;

                BeachEnabledBoxKt.BeachEnabledBox(modifier, content, this.count, this.enabled, interactionTrigger, p0_BeachEnabledBox, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer p0_LottieAnimation = (Composer) p0;
                ((Integer) p1).getClass();

                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int repeatMode = this.count;
                Modifier modifier = this.modifier;
                String src = (String) this.content;
                Color backgroundColor = (Color) this.extra;

                LottieExternalKt.LottieExternal(modifier, this.enabled, src, backgroundColor, repeatMode, p0_LottieAnimation, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
