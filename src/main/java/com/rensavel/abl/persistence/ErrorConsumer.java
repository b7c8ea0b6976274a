/*
 * Provides an RxJava Action that only writes a debug log line; the integer given at construction
 * picks which success message run emits. Indices 0 to 14 each have a case. Cases 8 and 4 also read
 * state from the BreadcrumbRepository singleton to fill in their message, so the logged values are
 * the ones present when run executes, not when the instance was built.
 */
package com.rensavel.abl.persistence;

import com.rensavel.abl.locationproviders.LocationUpdatesService;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class ErrorConsumer
        implements Action
{
    /**
     * Selects the message in run and is fixed for the life of the instance, so each distinct
     * message needs its own instance.
     */
    public final int index;

    public ErrorConsumer(int index)
    {
        this.index = index;
    }
    
    @Override
    public final void run()
    {
        // Every case returns after logging except default, which breaks out of the switch so
        // control reaches the heartbeat message below.
        switch (index)
        {
            default: 
                break;
            case 14: 
                Timber.Forest.d("Saved Last location successfully.", new Object[0]);
                return;
            case 13: 
                Timber.Forest.d("Saved Last location successfully.", new Object[0]);
                return;
            case 12: 
                Timber.Forest.d("Uploading breadcrumbs processed successfully.", new Object[0]);
                return;
            case 11: 
                Timber.Forest.d("Location Profile processed successfully", new Object[0]);
                return;
            case 10: 
                Timber.Forest.d("Location Tracking status processed successfully", new Object[0]);
                return;
            case 9: 
            {
                LocationUpdatesService service = LocationUpdatesService.instance;
                Timber.Forest.d("New location processed successfully.", new Object[0]);
                return;
            }
            case 8: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.Forest forest = Timber.Forest;
                BreadcrumbRepository.INSTANCE.getClass();
                // The queue size is boxed as an Integer to fill the %d placeholder; a queue
                // holding 3 entries logs "3 Breadcrumbs loaded".
                forest.d("%d Breadcrumbs loaded", new Object[] { Integer.valueOf(BreadcrumbRepository.INSTANCE.getBreadcrumbQueue().size()) });
                return;
            }
            case 7: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.Forest.d("Config updated successfully", new Object[0]);
                return;
            }
            case 6: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.Forest.d("Breadcrumb saved successfully", new Object[0]);
                return;
            }
            case 5: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.Forest.d("Initial state loaded successfully", new Object[0]);
                return;
            }
            case 4: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.Forest forest = Timber.Forest;
                BreadcrumbRepository.INSTANCE.getClass();
                // The profile fills %s through its string form, so the line shows whatever
                // getLocationProfile returns at the moment run executes, null included.
                forest.d("LocationProfile updated successfully %s", new Object[] { BreadcrumbRepository.INSTANCE.getLocationProfile() });
                return;
            }
            case 3: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.Forest.d("Breadcrumb saved successfully", new Object[0]);
                return;
            }
            case 2: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.Forest.d("Config saved successfully", new Object[0]);
                return;
            }
            case 1: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.Forest.d("Uploaded Breadcrumbs deleted successfully", new Object[0]);
                return;
            }
            case 0: 
            {
                BreadcrumbRepository repository = BreadcrumbRepository.INSTANCE;
                Timber.Forest.d("LocationProfile saved successfully", new Object[0]);
                return;
            }
        }
        // Reached only for an index outside 0 to 14, such as -1 or 15, because every listed case
        // returns before this point.
        Timber.Forest.d("Uploading heartbeat processed successfully.", new Object[0]);
    }
}
