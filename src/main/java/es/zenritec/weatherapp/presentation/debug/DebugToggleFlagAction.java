/*
 * Click callback that flips one debug switch. It reads the current boolean from the UI state,
 * negates it, and passes it with the switch's key to the view model's onSwitchChange. The action
 * number picks both the key and the matching UiState getter: 0 to 4 cover five named switches, and
 * any other value covers ANALYTICS_EVENT_FILE_ENABLED.
 */
package es.zenritec.weatherapp.presentation.debug;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugToggleFlagAction implements Function0 {
    public final DebugActivity activity;
    public final int action;
    /**
     * Read at click time rather than at construction, so the negation uses the latest UiState. Its
     * value must be a DebugViewModel.UiState or the cast fails.
     */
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
                // Example: if isAdsFilesEnabled() is true, DEBUG_ADS_FILE_ENABLED is sent as
                // false. A second click before a new UiState arrives would read the same value and
                // send false again.
                activity.getViewModel().onSwitchChange("DEBUG_ADS_FILE_ENABLED", !((DebugViewModel.UiState) uiState.getValue()).isAdsFilesEnabled());
                break;
            case 1:
                activity.getViewModel().onSwitchChange("USE_TEST_DEVICES", !((DebugViewModel.UiState) uiState.getValue()).getUseTestDevicesForAds());
                break;
            case 2:
                activity.getViewModel().onSwitchChange("FORCE_DELAY_INTERSTITIAL", !((DebugViewModel.UiState) uiState.getValue()).getForceDelayInter());
                break;
            case 3:
                activity.getViewModel().onSwitchChange("FAKE_LOCATION_ENABLED", !((DebugViewModel.UiState) uiState.getValue()).isFakeLocationDebugEnabled());
                break;
            case 4:
                activity.getViewModel().onSwitchChange("ANALYTICS_SCREEN_VIEW_FILE_ENABLED", !((DebugViewModel.UiState) uiState.getValue()).isAnalyticsScreenViewFilesEnabled());
                break;
            default:
                activity.getViewModel().onSwitchChange("ANALYTICS_EVENT_FILE_ENABLED", !((DebugViewModel.UiState) uiState.getValue()).isAnalyticsEventFilesEnabled());
                break;
        }
        return Unit.INSTANCE;
    }
}
