/*
 * Kotlin zero-argument callback for the splash flow whose invoke runs one of three actions, chosen
 * by variant. Variant 0 marks the session not started, accepts all consent through Didomi, reports
 * first_open if it was not yet sent, and then starts the session. Variant 1 starts the session for
 * subscribed users and otherwise requests settings. Any other variant reports a
 * location-permission click and clears pending permission requests. The callback receives the
 * analytics display models and may be null.
 */
package es.zenritec.weatherapp.presentation.view.splash;

import es.zenritec.core.presentation.billing.BillingProvider;
import es.zenritec.coretemp.presentation.analytics.model.EventInAppDisplayModel;
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel;
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SplashActionHandler implements Function0<Unit> {
    // Selects which action invoke() performs
    public final int variant;
    public final Function1 callback;
    public final SplashViewModel viewModel;

    /**
     * The two-argument constructor always selects the default branch by storing variant 2.
     */
    public SplashActionHandler(SplashViewModel splashViewModel, Function1 callback) {
        this.variant = 2;
        this.callback = callback;
        this.viewModel = splashViewModel;
    }

    public SplashActionHandler(SplashViewModel splashViewModel, Function1 callback, int variant) {
        this.variant = variant;
        this.viewModel = splashViewModel;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0: {
                SplashViewModel splashViewModel = this.viewModel;
                splashViewModel.setSessionStarted(false);
                try {
                    splashViewModel.getDidomiContract().getDidomi().setUserAgreeToAll();
                } catch (io.didomi.sdk.exceptions.DidomiNotReadyException e) {
                    // Unchecked on the Kotlin side: the exception goes on unhandled, as there
                    throw new IllegalStateException(e);
                }
                // first_open is reported only while the repository says it was not yet sent; a
                // null callback skips the event, but the session still starts below.
                boolean firstOpenSent = splashViewModel.getConfigurationUseCase().getRepository().isFirstOpenSent();
                Function1 callback = this.callback;
                if (!firstOpenSent && callback != null) {
                    callback.invoke(new EventInAppDisplayModel("first_open", null));
                }
                SplashScreenKt.sendSessionStart(splashViewModel, callback);
                return Unit.INSTANCE;
            }
            case 1: {
                SplashViewModel splashViewModel = this.viewModel;
                BillingProvider billingProvider = splashViewModel.getBillingProvider();
                // A missing BillingProvider is handled like an unsubscribed user and falls back to
                // getSettings(null, false).
                if (billingProvider == null || !billingProvider.isSubscribed()) {
                    splashViewModel.getSettings(null, false);
                } else {
                    // For subscribed users, the consent contract is told about the subscription
                    // before the session start is sent.
                    splashViewModel.getDidomiContract().onUserSubscribed();
                    SplashScreenKt.sendSessionStart(splashViewModel, this.callback);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = this.callback;
                if (callback != null) {
                    callback.invoke(new EventTrackDisplayModel("click", "allow", "allow_button", "location_permission", null, null, null, null, null, null, null, null, null, "allow_button_not_allow", null, null, null, null, null, null, null, null, null, null, null));
                }
                this.viewModel.clearRequestPermissions();
                return Unit.INSTANCE;
            }
        }
    }
}
