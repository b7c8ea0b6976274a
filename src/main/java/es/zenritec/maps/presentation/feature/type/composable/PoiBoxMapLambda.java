/*
 * Function2 that recomposes PoiBoxMap with the ten values captured when it was built: the
 * modifier, index, enabled flag, view model, content lambda, three callbacks and two flag words.
 * On invoke it forwards them all with the given Composer. The change flags get their lowest bit
 * set, while the defaults word passes through untouched.
 */
package es.zenritec.maps.presentation.feature.type.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import es.zenritec.maps.presentation.feature.type.PoiMapViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PoiBoxMapLambda implements Function2 {
    public final int changed;
    /**
     * Forwarded as the last argument without change, unlike changed, which is adjusted on each
     * call.
     */
    public final int defaults;
    public final Modifier modifier;
    public final int index;
    public final boolean enabled;
    public final PoiMapViewModel viewModel;
    /**
     * Stored as ComposableLambda but cast to Function2 when forwarded, so the object must also
     * implement Function2 or invoke throws ClassCastException.
     */
    public final ComposableLambda content;
    public final Function1 onItemSelected;
    public final Function1 onItemClick;
    public final Function0 onClose;

    public PoiBoxMapLambda(Modifier modifier, int index, boolean enabled, PoiMapViewModel viewModel, ComposableLambda content, Function1 onItemSelected, Function1 onItemClick, Function0 onClose, int changed, int defaults) {
        this.modifier = modifier;
        this.index = index;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.content = content;
        this.onItemSelected = onItemSelected;
        this.onItemClick = onItemClick;
        this.onClose = onClose;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = this.modifier;
        PoiMapViewModel viewModel = this.viewModel;
        Function0 onClose = this.onClose;
        int defaults = this.defaults;
        // Example of the flag step: captured changed 2 is sent through updateChangedFlags as 3,
        // and defaults is sent as captured.
        PoiBoxMapKt.PoiBoxMap(modifier, this.index, this.enabled, viewModel, (Function2) this.content, this.onItemSelected, this.onItemClick, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
