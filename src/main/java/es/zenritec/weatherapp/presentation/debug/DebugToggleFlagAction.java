package es.zenritec.weatherapp.presentation.debug;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each action sends the opposite of one flag's current value to the view model. The uiState is
 * read at invocation, not at construction.
 */
public final class DebugToggleFlagAction implements Function0 {
    public final DebugActivity activity;
    public final int action;
    public final State uiState;

    public DebugToggleFlagAction(DebugActivity activity, State uiState, int action) {
        this.action = action;
        this.activity = activity;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                activity.getViewModel().updateFlag("DEBUG_ADS_FILE_ENABLED", !((DebugViewModel.UiState) uiState.getValue()).debugAdsFileEnabled);
                break;
            case 1:
                activity.getViewModel().updateFlag("USE_TEST_DEVICES", !((DebugViewModel.UiState) uiState.getValue()).useTestDevices);
                break;
            case 2:
                activity.getViewModel().updateFlag("FORCE_DELAY_INTERSTITIAL", !((DebugViewModel.UiState) uiState.getValue()).forceDelayInterstitial);
                break;
            case 3:
                activity.getViewModel().updateFlag("FAKE_LOCATION_ENABLED", !((DebugViewModel.UiState) uiState.getValue()).fakeLocationEnabled);
                break;
            case 4:
                activity.getViewModel().updateFlag("ANALYTICS_SCREEN_VIEW_FILE_ENABLED", !((DebugViewModel.UiState) uiState.getValue()).analyticsScreenViewFileEnabled);
                break;
            // Any action above 4 toggles ANALYTICS_EVENT_FILE_ENABLED.
            default:
                activity.getViewModel().updateFlag("ANALYTICS_EVENT_FILE_ENABLED", !((DebugViewModel.UiState) uiState.getValue()).analyticsEventFileEnabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
