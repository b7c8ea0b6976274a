/*
 * A single Function0 type serves several ski screens, with classId choosing the action. Ids 0, 2
 * and 4, and any id outside 0 to 5, set the receiver view model's screenFlowStatus to NavBack. Ids
 * 1, 3 and 5 run the receiver as a SkiLoadAction.
 */
package es.zenritec.ski.presentation;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavBackCallback implements Function0 {
    public final int classId;
    public final Object receiver;

    public NavBackCallback(Object obj, int i) {
        classId = i;
        receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // classId and receiver must match: id 2 needs a SkiInfoViewModel, while id 6 or -1 falls
        // to the default branch and needs a SkiViewModel. A mismatch throws ClassCastException.
        // Every branch returns Unit.INSTANCE.
        switch (this.classId) {
            case 0:
                ((SkiCamsViewModel) this.receiver).screenFlowStatus.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SkiLoadAction) this.receiver).invoke();
                return Unit.INSTANCE;
            case 2:
                ((SkiInfoViewModel) this.receiver).screenFlowStatus.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((SkiLoadAction) this.receiver).invoke();
                return Unit.INSTANCE;
            case 4:
                ((SkiTrackMapInfoViewModel) this.receiver).screenFlowStatus.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((SkiLoadAction) this.receiver).invoke();
                return Unit.INSTANCE;
            default:
                ((SkiViewModel) this.receiver).screenFlowStatus.setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
