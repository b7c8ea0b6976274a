/*
 * Captures the arguments of one of five different composable calls so the Compose runtime can call
 * them again through this two-argument Function2, given a Composer and an int. Each constructor
 * fills the shared fields and fixes kind. invoke then switches on kind, casts the fields back to
 * the types that composable expects and calls it with the current Composer. The field types must
 * fit the casts in the chosen branch, or invoke throws ClassCastException.
 */
package es.zenritec.compare.presentation.composable;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import es.zenritec.compare.presentation.model.CompareType;
import es.zenritec.coretemp.presentation.compose.component.GridIconTextDetailBoxKt;
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel;
import es.zenritec.editorialcontent.presentation.composable.EditorialBoxCarrouselKt;
import es.zenritec.weatherapp.presentation.adapter.DispatchAction;
import es.zenritec.weatherapp.presentation.composable.debug.DebugFakeLocationKt;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompareComposeLambda implements Function2 {
    // Selects which composable is re-invoked on recomposition.
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the main data argument, whose type depends on kind: a CompareType.SelectPois, an
     * ArrayList, a WrapDisplayModel or a String.
     */
    public final Object payload;
    /**
     * Usually a Function1 handler, but for kind 1 it carries the Integer passed to
     * GridIconTextDetailBox.
     */
    public final Object callback;
    public final boolean flag;
    public final Object extra;
    /**
     * Compose changed-parameter mask captured from the original call and replayed on every invoke.
     */
    public final int changed;

    /**
     * Serves kinds 0 and 2, which share this shape: kind 0 expects a CompareType.SelectPois
     * payload and a Function1 extra, and kind 2 expects a WrapDisplayModel payload and a
     * DispatchAction extra.
     */
    public CompareComposeLambda(Modifier.Companion modifier, boolean flag, Object payload, Function1 callback, Function extra, int changed, int kind) {
        this.kind = kind;
        this.modifier = (Modifier)modifier;
        this.flag = flag;
        this.payload = payload;
        this.callback = callback;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Fixes kind 3, for debugFakeLocation; extra is the Function0 passed last.
     */
    public CompareComposeLambda(Modifier modifier, String payload, boolean flag, Function1 callback, Function0 extra, int changed) {
        this.kind = 3;
        this.modifier = (Modifier)modifier;
        this.payload = payload;
        this.flag = flag;
        this.callback = callback;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Fixes kind 1; the Integer is stored in callback and the PaddingValues in extra.
     */
    public CompareComposeLambda(Modifier.Companion modifier, ArrayList payload, Integer callback, boolean flag, PaddingValues extra, int changed) {
        this.kind = 1;
        this.modifier = (Modifier)modifier;
        this.payload = payload;
        this.callback = callback;
        this.flag = flag;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Fixes kind 4; extra keeps the second String, which is later passed as the title.
     */
    public CompareComposeLambda(Modifier modifier, String payload, String extra, Function1 callback, boolean flag, int changed) {
        this.kind = 4;
        this.modifier = (Modifier)modifier;
        this.payload = payload;
        this.extra = extra;
        this.callback = callback;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object param0, Object param1) {
        Unit result = null;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer)param0;
                ((Number)param1).intValue();
                // The stored mask with bit 0 set goes through updateChangedFlags; the int in
                // param1 is unboxed but its value is never used.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 callback = (Function1)this.callback;
                Function1 extra = (Function1)this.extra;
                CompareSelectPoisViewKt.CompareSelectPoisView((Modifier.Companion)this.modifier, this.flag, (CompareType.SelectPois)this.payload, callback, extra, composer, changedFlags);
                result = Unit.INSTANCE;
                break;
            case 3:
                composer = (Composer)param0;
                ((Number)param1).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String label = (String)this.payload;
                callback = (Function1)this.callback;
                Function0 onClick = (Function0)this.extra;
                DebugFakeLocationKt.debugFakeLocation(this.modifier, label, this.flag, callback, onClick, composer, changedFlags);
                result = Unit.INSTANCE;
                break;
            case 1:
                composer = (Composer)param0;
                ((Number)param1).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GridIconTextDetailBoxKt.GridIconTextDetailBox((Modifier.Companion)this.modifier, (ArrayList)this.payload, (Integer)this.callback, this.flag, (PaddingValues)this.extra, composer, changedFlags);
                result = Unit.INSTANCE;
                break;
            // Reached by kind 4 and by any kind not listed, so an unexpected value ends up here
            // and fails the String casts unless the fields happen to fit.
            default:
                composer = (Composer)param0;
                ((Number)param1).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                label = (String)this.payload;
                String title = (String)this.extra;
                Function1 onChange = (Function1)this.callback;
                boolean enabled = this.flag;
                DebugFakeLocationKt.debugFakeLocationBox(this.modifier, label, title, onChange, enabled, composer, changedFlags);
                result = Unit.INSTANCE;
                break;
            case 2:
                composer = (Composer)param0;
                ((Number)param1).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                callback = (Function1)this.callback;
                DispatchAction dispatcher = (DispatchAction)this.extra;
                EditorialBoxCarrouselKt.editorialBoxList((Modifier.Companion)this.modifier, this.flag, (WrapDisplayModel)this.payload, callback, dispatcher, composer, changedFlags);
                result = Unit.INSTANCE;
                break;
        }
        // Every branch sets result, so invoke always returns Unit.INSTANCE.
        return result;
    }
}
