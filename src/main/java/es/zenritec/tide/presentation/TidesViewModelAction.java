/*
 * Packages a deferred call on a TidesViewModel as a no-argument Kotlin function, and picks the
 * target method from the kind code fixed at construction.
 */
package es.zenritec.tide.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TidesViewModelAction implements Function0 {
    public final Object argument;
    public final int kind;
    public final TidesViewModel viewModel;

    public TidesViewModelAction(TidesViewModel viewModel, Object argument, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes the argument to handleSponsorResult. Any other value, including negative
        // ones, goes to onBundleReceived, and both branches return Unit.
        switch (kind) {
            case 0:
                this.viewModel.handleSponsorResult(this.argument);
                return Unit.INSTANCE;
            default:
                this.viewModel.onBundleReceived(this.argument);
                return Unit.INSTANCE;
        }
    }
}
