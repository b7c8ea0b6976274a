/*
 * Wraps WidgetConfigViewModel.publishWidgetState as a Kotlin no-argument function bound to one
 * Semaphore. Every case, 0 through 2 and the default, makes the same call with the stored
 * semaphore, so caseIndex does not change the outcome.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetConfigSemaphoreLambda implements Function0 {
    public final int caseIndex;
    public final WidgetConfigViewModel viewModel;
    /**
     * Supplied by the caller at construction, and the same instance is passed to
     * publishWidgetState on every invoke.
     */
    public final Semaphore semaphore;

    public WidgetConfigSemaphoreLambda(WidgetConfigViewModel widgetConfigViewModel, Semaphore semaphore, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = widgetConfigViewModel;
        this.semaphore = semaphore;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WidgetConfigViewModel widgetConfigViewModel = this.viewModel;
        Semaphore semaphore = this.semaphore;
        switch (this.caseIndex) {
            case 0:
                widgetConfigViewModel.publishWidgetState(semaphore);
                return Unit.INSTANCE;
            case 1:
                widgetConfigViewModel.publishWidgetState(semaphore);
                return Unit.INSTANCE;
            case 2:
                widgetConfigViewModel.publishWidgetState(semaphore);
                return Unit.INSTANCE;
            default:
                widgetConfigViewModel.publishWidgetState(semaphore);
                return Unit.INSTANCE;
        }
    }
}
