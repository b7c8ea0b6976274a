package es.zenritec.coretemp.presentation.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart function for the nearby ski stations UI. kind 0 re-invokes SkiNearbyStationsContent and
 * any other value SkiNearbyStationsBox.
 */
public final class SkiNearbyStationsComposable implements Function2 {
    public final int $changed;
    public final WrapDisplayModel $model;
    public final int kind;
    public final Function1 stationAdapter;
    public final Function0 stationListener;
    public final boolean stationsVisible;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Both branches pass the same visibility flag, model, event handler and track
                // action. Only the target composable differs.
                int i = this.$changed | 1;
                Function1 boxEventHandler = this.stationAdapter;
                Function0 boxTrackAction = this.stationListener;
                SkiNearbyStationsBoxKt.SkiNearbyStationsContent(this.stationsVisible, this.$model, boxEventHandler, boxTrackAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i));
                return unit;
            default:
                ((Integer) obj2).getClass();
                int i2 = this.$changed | 1;
                Function1 boxEventHandler2 = this.stationAdapter;
                Function0 boxTrackAction2 = this.stationListener;
                SkiNearbyStationsBoxKt.SkiNearbyStationsBox(this.stationsVisible, this.$model, boxEventHandler2, boxTrackAction2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2));
                return unit;
        }
    }

    /**
     * The changed mask comes before kind. Both are ints, so swapping them compiles and silently
     * picks the wrong branch and mask.
     */
    public SkiNearbyStationsComposable(boolean z, WrapDisplayModel wrapDisplayModel, Function1 boxEventHandler, Function0 boxTrackAction, int i, int i2) {
        this.kind = i2;
        this.stationsVisible = z;
        this.$model = wrapDisplayModel;
        this.stationAdapter = boxEventHandler;
        this.stationListener = boxTrackAction;
        this.$changed = i;
    }
}
