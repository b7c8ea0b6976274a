/*
 * Zero-argument callback that resets the home pager and then asks the splash ViewModel to run its
 * checks, passing along the two flags captured at construction.
 */
package es.zenritec.weatherapp.presentation.view.splash;

import es.zenritec.weatherapp.presentation.view.pager.HomePagerFragments;
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashDismissAction implements Function0 {
    public final SplashViewModel viewModel;
    public final boolean enabled;
    public final boolean resetOnStart;

    @Override
    public final Object invoke() {
        // The home reset always runs before runChecksIfNeeded, on every invocation, whatever the
        // flag values are.
        HomePagerFragments.INSTANCE.resetHome(true);
        this.viewModel.runChecksIfNeeded(this.enabled, this.resetOnStart);
        return Unit.INSTANCE;
    }

    public SplashDismissAction(SplashViewModel splashViewModel, boolean enabled, boolean resetOnStart) {
        this.viewModel = splashViewModel;
        this.enabled = enabled;
        this.resetOnStart = resetOnStart;
    }
}
