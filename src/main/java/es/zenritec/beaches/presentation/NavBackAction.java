/*
 * Zero-argument actions chosen by variant: 0 pushes NavBack onto a BeachInfoViewModel's screen
 * flow, 1 runs a BeachInfoRetry, and any other value pushes NavBack onto a BeachesViewModel's
 * screen flow. The target is cast in each branch, so its type must match the variant.
 */
package es.zenritec.beaches.presentation;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavBackAction implements Function0<Unit> {
    public final int variant;
    public final Object target;

    public NavBackAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                ((BeachInfoViewModel) this.target).getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((BeachInfoRetry) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((BeachesViewModel) this.target).getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
