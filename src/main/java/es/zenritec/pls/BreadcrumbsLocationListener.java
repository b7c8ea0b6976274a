package es.zenritec.pls;

import android.content.Context;

import com.rensavel.data.sdk.location.breadcrumbs.interfaces.RensavelLocationListener;
import com.rensavel.data.sdk.location.breadcrumbs.models.LocationModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import timber.log.Timber;

/**
 * Receives location updates and hands each one to the manager to update the status.
 */
public final class BreadcrumbsLocationListener implements RensavelLocationListener {
    public final BreadcrumbsManager manager;

    public BreadcrumbsLocationListener(BreadcrumbsManager breadcrumbsManager) {
        this.manager = breadcrumbsManager;
    }

    @Override
    // com.rensavel.data.sdk.location.breadcrumbs.interfaces.RensavelLocationListener
    public final void onLocationChanged(Context context, LocationModel locationModel) {
        Timber.Forest forest = Timber.Forest;
        forest.k("loc-track");
        // The location model goes into the log through its toString.
        forest.b("check data " + locationModel, new Object[0]);
        DefaultScheduler defaultScheduler = Dispatchers.a;
        // A new scope on the IO scheduler is created for each update. It is not tied to any
        // lifecycle, so nothing cancels the work.
        BuildersKt.c(CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.b), null, null, new BreadcrumbsManager$updatePlsStatus$1$1(this.manager, locationModel, null), 3);
    }
}
