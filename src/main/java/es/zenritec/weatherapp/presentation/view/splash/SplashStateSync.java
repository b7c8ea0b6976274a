/*
 * Zero-argument callback run by the splash screen that first reports analytics screen changes and
 * then drives the splash flow from the ViewModel's state. It reads the current
 * AnalyticsAppStructure from shared Compose state, passes it to onStateChange only when it differs
 * from lastState, and stores it there so repeats are skipped. It then starts the Didomi consent
 * check when the CMP is ready and no step is pending, marks the splash time, and sends the session
 * start when a search step is shown.
 */
package es.zenritec.weatherapp.presentation.view.splash;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import es.zenritec.core.domain.extensions.ExtensionsKt;
import es.zenritec.core.presentation.viewmodel.SplashCPMBillingViewModel;
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure;
import es.zenritec.weatherapp.presentation.viewmodel.SplashCallback;
import es.zenritec.weatherapp.presentation.viewmodel.SplashFlowAction;
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class SplashStateSync implements Function0 {
    public final MutableState currentState;
    public final MutableState lastState;
    public final Function1 onNavigate;
    public final Function1 onStateChange;
    public final MutableState permissionGranted;
    public final SplashViewModel viewModel;

    public SplashStateSync(SplashViewModel splashViewModel, Function1 onNavigate, MutableState currentState, Function1 onStateChange, MutableState permissionGranted, MutableState lastState) {
        this.viewModel = splashViewModel;
        this.onNavigate = onNavigate;
        this.currentState = currentState;
        this.onStateChange = onStateChange;
        this.permissionGranted = permissionGranted;
        this.lastState = lastState;
    }

    @Override
    public final Object invoke() {
        AnalyticsAppStructure analyticsAppStructure = (AnalyticsAppStructure) this.currentState.getValue();
        // The permission screen is not reported again once permission was granted
        if (analyticsAppStructure != null && (!((Boolean) this.permissionGranted.getValue()).booleanValue() || !(analyticsAppStructure instanceof AnalyticsAppStructure.SplashPermission))) {
            // lastState is updated even when onStateChange is null; with lastState and current
            // state both equal to the same value, nothing is sent.
            if (!analyticsAppStructure.equals((AnalyticsAppStructure) this.lastState.getValue())) {
                Function1 stateChange = this.onStateChange;
                if (stateChange != null) {
                    stateChange.invoke(analyticsAppStructure);
                }
                this.lastState.setValue(analyticsAppStructure);
            }
        }
        SplashViewModel splashViewModel = this.viewModel;
        StateFlow uiState = splashViewModel.getUiState();
        // All four conditions must hold, so a non-null showSearch or showRequestPermissions, or a
        // session that has already started, skips the consent check for this invocation.
        if (splashViewModel.getCmpReady() && ((SplashViewModel.UiState) uiState.getValue()).getShowSearch() == null && ((SplashViewModel.UiState) uiState.getValue()).getShowRequestPermissions() == null && !splashViewModel.isSessionStarted()) {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(splashViewModel);
            // baseCheckDidomi receives SplashCallback variant 3 and SplashFlowAction variants 0
            // and 1 as its callbacks; the ViewModel is passed both as receiver and as first
            // argument.
            SplashCallback splashCallback = new SplashCallback(splashViewModel, 3);
            SplashFlowAction firstFlowAction = new SplashFlowAction(splashViewModel, 0);
            SplashFlowAction secondFlowAction = new SplashFlowAction(splashViewModel, 1);
            splashViewModel.baseCheckDidomi(splashViewModel, splashViewModel.getDidomiContract(), splashViewModel.getBillingProvider(), viewModelScope, splashCallback, firstFlowAction, secondFlowAction);
        }
        // markSplashTime(false) runs on every invocation, whatever the branches above decided.
        splashViewModel.markSplashTime(false);
        if (ExtensionsKt.isNotNull(((SplashViewModel.UiState) uiState.getValue()).getShowSearch())) {
            SplashScreenKt.sendSessionStart(splashViewModel, this.onNavigate);
        }
        return Unit.INSTANCE;
    }
}
