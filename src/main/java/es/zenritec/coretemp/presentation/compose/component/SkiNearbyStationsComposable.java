/*
 * Replays one of two composables with the same captured visibility flag, WrapDisplayModel, event
 * handler and boxTrackAction callback. Kind 0 calls SkiNearbyStationsContent, and any other kind
 * calls SkiNearbyStationsBox. No Modifier is stored, since neither call takes one.
 */
package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkiNearbyStationsComposable implements Function2 {
    public final int $changed;
    public final WrapDisplayModel $model;
    public final int kind;
    public final Function1 boxEventHandler;
    public final Function0 boxTrackAction;
    public final boolean stationsVisible;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer) changed).getClass();
                // ORing in 1 sets the lowest bit, which the Compose runtime treats as a forced
                // change. The Integer argument is only checked for null and type, never read.
                int changedForced = this.$changed | 1;
                SkiNearbyStationsBoxKt.SkiNearbyStationsContent(this.stationsVisible, this.$model, this.boxEventHandler, this.boxTrackAction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedForced));
                return unit;
            default:
                ((Integer) changed).getClass();
                int changedForced2 = this.$changed | 1;
                SkiNearbyStationsBoxKt.SkiNearbyStationsBox(this.stationsVisible, this.$model, this.boxEventHandler, this.boxTrackAction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedForced2));
                return unit;
        }
    }

    /**
     * kind comes last, after the flag word. Any value other than 0 selects the box rather than its
     * content.
     */
    public SkiNearbyStationsComposable(boolean stationsVisible, WrapDisplayModel model, Function1 boxEventHandler, Function0 boxTrackAction, int changed, int kind) {
        this.kind = kind;
        this.stationsVisible = stationsVisible;
        this.$model = model;
        this.boxEventHandler = boxEventHandler;
        this.boxTrackAction = boxTrackAction;
        this.$changed = changed;
    }
}
