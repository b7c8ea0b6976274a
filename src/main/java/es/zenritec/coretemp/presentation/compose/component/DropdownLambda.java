/*
 * Keeps the full argument list of DropdownView, including its two changed words, so that invoke
 * can redraw the dropdown with the same values when Compose restarts the scope.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callback that re-runs the dropdown view with its captured arguments. */
public final class DropdownLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String description;
    public final Integer selectedIndex;
    public final boolean enabled;
    /**
     * Three long values forwarded in this order to DropdownView's sixth to eighth parameters;
     * swapping them in the constructor call changes which slot each one reaches.
     */
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final Function0 onOpen;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * Parameter order follows DropdownView's own order, with i and i2 being the two changed words.
     */
    public DropdownLambda(Modifier modifier, String str, String str2, Integer num, boolean z, long j, long j2, long j3, Function0 function0, Function0 function02, int i, int i2) {
        this.modifier = modifier;
        this.title = str;
        this.description = str2;
        this.selectedIndex = num;
        this.enabled = z;
        this.colorA = j;
        this.colorB = j2;
        this.colorC = j3;
        this.onOpen = function0;
        this.onDismiss = function02;
        this.changedFlags = i;
        this.changedFlags1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only the first changed word gets bit 0 set; the second is passed through
        // updateChangedFlags as stored. The incoming changed value is unboxed and ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        Function0 function0 = this.onOpen;
        Function0 function02 = this.onDismiss;
        DropdownViewKt.DropdownView(this.modifier, this.title, this.description, this.selectedIndex, this.enabled, this.colorA, this.colorB, this.colorC, function0, function02, (Composer) obj, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
