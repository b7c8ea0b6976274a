package com.rensavel.abl.persistence;

import com.rensavel.abl.locationproviders.LocationUpdatesService;

import io.reactivex.functions.Action;

import timber.log.Timber;

/**
 * Action that only logs a fixed success message, chosen by index when run executes.
 */
public final class ErrorConsumer
        implements Action
{
    /**
     * Fixed at construction. Indexes 0–14 map to the cases below; any other value falls to the
     * heartbeat message.
     */
    public final int index;

    public ErrorConsumer(int index)
    {
        this.index = index;
    }
    
    @Override
    public final void run()
    {
        switch (index)
        {
            // default only breaks out of the switch to the final log line. Every listed case
            // returns before reaching it.
            default: 
                break;
            case 14: 
                Timber.a.b("Saved Last location successfully.", new Object[0]);
                return;
            // Logs the same text as index 14. Indexes 3 and 6 also share one text.
            case 13: 
                Timber.a.b("Saved Last location successfully.", new Object[0]);
                return;
            case 12: 
                Timber.a.b("Uploading breadcrumbs processed successfully.", new Object[0]);
                return;
            case 11: 
                Timber.a.b("Location Profile processed successfully", new Object[0]);
                return;
            case 10: 
                Timber.a.b("Location Tracking status processed successfully", new Object[0]);
                return;
            case 9: 
            {
                LocationUpdatesService service = LocationUpdatesService.instance;
                Timber.a.b("New location processed successfully.", new Object[0]);
                return;
            }
            case 8: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.Forest forest = Timber.a;
                BreadcrumbRepository.INSTANCE.getClass();
                // The queue size is read when run executes, not when this action was created.
                forest.b("%d Breadcrumbs loaded", new Object[] { Integer.valueOf(BreadcrumbRepository.breadcrumbQueue.size()) });
                return;
            }
            case 7: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.a.b("Config updated successfully", new Object[0]);
                return;
            }
            case 6: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.a.b("Breadcrumb saved successfully", new Object[0]);
                return;
            }
            case 5: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.a.b("Initial state loaded successfully", new Object[0]);
                return;
            }
            case 4: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.Forest forest = Timber.a;
                BreadcrumbRepository.INSTANCE.getClass();
                // Formatted with %s, so the profile's toString is logged as it stands when run
                // executes.
                forest.b("LocationProfile updated successfully %s", new Object[] { BreadcrumbRepository.getLocationProfile() });
                return;
            }
            case 3: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.a.b("Breadcrumb saved successfully", new Object[0]);
                return;
            }
            case 2: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.a.b("Config saved successfully", new Object[0]);
                return;
            }
            case 1: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.a.b("Uploaded Breadcrumbs deleted successfully", new Object[0]);
                return;
            }
            case 0: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.a.b("LocationProfile saved successfully", new Object[0]);
                return;
            }
        }
        // Reached only for unlisted indexes, for example -1 or 15.
        Timber.a.b("Uploading heartbeat processed successfully.", new Object[0]);
    }
}
