/*
 * Receives Google Play Billing responses for a GoogleBilling instance and writes the results
 * straight into its shared state. Product details set billing.selectedProductDetails and
 * billing.productListFlow. Purchase updates either acknowledge new purchases through
 * billing.billingClient or report cancellation or failure through billing.settingsCallback and
 * billing._errorStateFlow.
 */
package es.zenritec.core.presentation.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import timber.log.Timber

class GoogleBillingCallbacks(private val billing: GoogleBilling) :
    ProductDetailsResponseListener, PurchasesUpdatedListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        Timber.tag("BILLINGR").d(productDetailsList.toString())
        // The first product becomes selectedProductDetails, or null when the list is empty, and
        // every product in the list is published as a ProductDisplayModel.
        val firstList = productDetailsList.firstOrNull()
        billing.selectedProductDetails = firstList

        billing.productListFlow.value = productDetailsList.map { product ->
            ProductDisplayModel(
                id = product.productId,
                name = product.name,
                description = product.description,
                // Formatted price of the first pricing phase of the first offer, if any
                price = product.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    ?.formattedPrice ?: ""
            )
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Only an OK result with at least one purchase is processed here; an OK result with a null
        // or empty list falls through to the generic error branch.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null && purchases.isNotEmpty()
        ) {
            for (purchase in purchases) {
                // Play Billing expects each purchase to be acknowledged; purchases already
                // acknowledged are skipped, and each acknowledgement result goes to its own
                // PurchaseAcknowledgeListener.
                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    billing.billingClient.acknowledgePurchase(
                        params,
                        PurchaseAcknowledgeListener(purchase, billing)
                    )
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A user cancellation calls onBillingConnected instead of onBillingError and records
            // CANCELED, so it stays distinct from other failures.
            billing.settingsCallback?.onBillingConnected()
            billing._errorStateFlow.value = SubscriptionErrorResponse.CANCELED
        } else {
            billing.settingsCallback?.onBillingError()
            billing._errorStateFlow.value = SubscriptionErrorResponse.GENERIC_ERROR
        }
    }
}
