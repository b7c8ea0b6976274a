/*
 * Handles Google Play Billing's response to acknowledging one purchase. Only an OK response for a
 * PURCHASED purchase can change GoogleBilling's state, and only while awaitingPurchase is set.
 * With an OK response, PENDING and UNSPECIFIED_STATE are only logged. A response that is not OK
 * does nothing.
 */
package es.zenritec.core.presentation.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class PurchaseAcknowledgeListener(private val purchase: Purchase, private val billing: GoogleBilling): AcknowledgePurchaseResponseListener{
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchase.purchaseState == Purchase.PurchaseState.PURCHASED){
            if(billing.awaitingPurchase) {
                billing.subscribed = true
                // updateSubscribedStatus runs in a new coroutine on billing.context and is not
                // awaited. It may finish after the flow is updated on the next line.
                CoroutineScope(billing.context).launch { updateSubscribedStatus(billing, true) }
                billing.subscribedFlow.value = true
                billing.awaitingPurchase = false
            }
            Timber.tag("BILLINGR").d("PURCHASED")
        }
        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchase.purchaseState == Purchase.PurchaseState.PENDING){
            Timber.tag("BILLINGR").d("PENDING")
        }
        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE){
            Timber.tag("BILLINGR").d("UNSPECIFIED_STATE")
        }

    }

}
