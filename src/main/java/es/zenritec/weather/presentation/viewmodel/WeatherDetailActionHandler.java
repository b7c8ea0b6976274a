/*
 * Zero-argument actions for WeatherDetailViewModel, chosen by kind. Kind 0 posts NavBack. Kind 1
 * returns a permit to the model's load semaphore and refreshes the detail items when the free
 * count says all loads are done. Any other kind posts NavigateToHome. Kind 1 fetches the semaphore
 * again for the permit check, so if the model's semaphore changes between the release and the
 * check, the check reads the new one.
 */
package es.zenritec.weather.presentation.viewmodel;

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;

import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WeatherDetailActionHandler implements Function0<Unit> {
    public final int kind;
    public final WeatherDetailViewModel viewModel;

    public WeatherDetailActionHandler(WeatherDetailViewModel weatherDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = weatherDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int availablePermits;
        switch (this.kind) {
            case 0:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                return Unit.INSTANCE;
            // Releases one permit, then refreshes only when exactly one permit is free (once every
            // load of loadWarnings is back). A null semaphore counts as zero, so it never triggers the refresh.
            case 1:
                Semaphore semaphore = this.viewModel.getLoadSemaphore();
                if (semaphore != null) {
                    semaphore.release();
                }
                Semaphore semaphore2 = this.viewModel.getLoadSemaphore();
                if (semaphore2 != null) {
                    availablePermits = semaphore2.availablePermits();
                } else {
                    availablePermits = 0;
                }
                // Example: at 0 free permits, the release makes 1 and updateDetailItems(true)
                // runs. At 1 free permit, the release makes 2 and nothing refreshes. So a surplus
                // release skips the refresh.
                if (availablePermits == 1) {
                    this.viewModel.updateDetailItems(true);
                }
                return Unit.INSTANCE;
            default:
                // Every kind above 1, and any negative kind, navigates home.
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.OtherFlow.NavigateToHome.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
