/*
 * Callback contract for billing events: purchase updates, connection, restored purchases and
 * errors.
 */
package es.zenritec.core.presentation.listener

interface MainBillingListener {
    fun onPurchasesUpdated()

    fun onBillingConnected()

    fun onPurchaseRestored()

    fun onBillingError()
}
