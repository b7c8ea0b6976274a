/*
 * Reacts to every Didomi consent change by reapplying consent through the manager, logging each
 * purpose's enabled state, then passing the event to the base listener.
 */
package es.zenritec.core.presentation.didomi

import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import timber.log.Timber

class DidomiConsentListener(private val didomiManager: DidomiManager) : EventListener() {

    override fun consentChanged(event: ConsentChangedEvent) {
        didomiManager.applyConsent()
        didomiManager.didomi.getCurrentUserStatus().purposes.values.forEach {
            Timber.tag("TESTING/DIDOMI").d("purpose ${it.id} ${it.enabled}")
        }
        super.consentChanged(event)
    }

}
