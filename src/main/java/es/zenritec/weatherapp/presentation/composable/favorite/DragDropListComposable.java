/*
 * Stores each argument of a DragDropList call so that invoke can run it again with the Composer it
 * receives, returning Unit. The items list, the onMove callback and the DragDropListState are
 * handed over as captured. This means the same state instance reaches DragDropList on every run.
 * The int given to invoke is ignored, and the flags come from the captured changed value.
 */
package es.zenritec.weatherapp.presentation.composable.favorite;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import es.zenritec.coretemp.presentation.helpers.DragDropListState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragDropListComposable implements Function2 {
    public final Modifier modifier;
    public final Arrangement.Vertical verticalArrangement;
    public final Alignment.Horizontal horizontalAlignment;
    public final PaddingValues contentPadding;
    public final List items;
    public final Function2 onMove;
    public final DragDropListState state;
    /**
     * Held as a ComposableLambda and cast to a four-argument function when passed to DragDropList,
     * because that is the type the call takes.
     */
    public final ComposableLambda itemContent;
    public final int changed;

    public DragDropListComposable(Modifier modifier, Arrangement.Vertical vertical, Alignment.Horizontal horizontal, PaddingValues paddingValues, List items, Function2 onMove, DragDropListState dragDropListState, ComposableLambda composableLambda, int changed) {
        this.modifier = modifier;
        this.verticalArrangement = vertical;
        this.horizontalAlignment = horizontal;
        this.contentPadding = paddingValues;
        this.items = items;
        this.onMove = onMove;
        this.state = dragDropListState;
        this.itemContent = composableLambda;
        // Passed through only after bit 0 is set in invoke, and is never changed in place.
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 of changed is set before updateChangedFlags, so 8 becomes 9. The trailing argument
        // is always 0.
        DragDropListKt.DragDropList(this.modifier, this.verticalArrangement, this.horizontalAlignment, this.contentPadding, this.items, this.onMove, this.state, (kotlin.jvm.functions.Function4) this.itemContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
