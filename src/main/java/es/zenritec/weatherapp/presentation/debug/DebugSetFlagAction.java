/*
 * Zero-argument callback that writes a fixed boolean into a shared Compose MutableState, so any
 * composable reading that state recomposes with the new value.
 */
package es.zenritec.weatherapp.presentation.debug;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugSetFlagAction implements Function0 {
    public final int action;
    /**
     * The written value does not depend on the current state, so invoking the same instance twice
     * writes the same value again and never toggles it.
     */
    public final MutableState flagState;

    public DebugSetFlagAction(int action, MutableState flagState) {
        this.action = action;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        // Actions 0-3 clear the flag, all others set it
        switch (this.action) {
            case 0:
                flagState.setValue(Boolean.FALSE);
                break;
            case 1:
                flagState.setValue(Boolean.FALSE);
                break;
            case 2:
                flagState.setValue(Boolean.FALSE);
                break;
            case 3:
                flagState.setValue(Boolean.FALSE);
                break;
            case 4:
                flagState.setValue(Boolean.TRUE);
                break;
            case 5:
                flagState.setValue(Boolean.TRUE);
                break;
            case 6:
                flagState.setValue(Boolean.TRUE);
                break;
            default:
                flagState.setValue(Boolean.TRUE);
                break;
        }
        // Unit is returned because the Function0 contract requires an object result.
        return Unit.INSTANCE;
    }
}
