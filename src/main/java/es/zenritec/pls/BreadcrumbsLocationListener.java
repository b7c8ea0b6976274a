/*
 * Receives location updates from the breadcrumbs SDK and logs each one under the loc-track tag. It
 * then hands the update to BreadcrumbsManager.updatePlsStatus inside a coroutine on the IO
 * dispatcher, so the callback returns without waiting for that work.
 */
package es.zenritec.pls;

import android.content.Context;

import com.rensavel.data.sdk.location.breadcrumbs.interfaces.RensavelLocationListener;
import com.rensavel.data.sdk.location.breadcrumbs.models.LocationModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import timber.log.Timber;

public final class BreadcrumbsLocationListener implements RensavelLocationListener {
    public final BreadcrumbsManager manager;

    public BreadcrumbsLocationListener(BreadcrumbsManager breadcrumbsManager) {
        this.manager = breadcrumbsManager;
    }

    @Override
    // com.rensavel.data.sdk.location.breadcrumbs.interfaces.RensavelLocationListener
    public final void onLocationChanged(Context context, LocationModel locationModel) {
        Timber.Forest forest = Timber.Forest;
        forest.tag("loc-track");
        forest.d("check data " + locationModel, new Object[0]);
        // Each update gets its own new scope, which is not stored, so several updates can run at
        // the same time on IO threads and finish in any order; returning Unit completes the
        // coroutine.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            this.manager.updatePlsStatus(locationModel);
            return Unit.INSTANCE;
        });
    }
}
