/*
 * Wraps the Play Billing client to check, buy, restore and acknowledge one subscription product,
 * "clsub001", and publishes the results through state flows. checkEnvironment is the entry point:
 * unless notifications are enabled, it builds or reuses a BillingClient and connects it, then
 * restores purchases and loads product details on a coroutine. Purchase results arrive from
 * restorePurchases or from the client listener through handlePurchases, and both feed
 * updateSubscribedStatus, which stores the IS_SUBSCRIBED flag and emits a status.
 * purchaseSubscription and openSubscriptionFlow depend on details loaded by queryProductDetails,
 * and onActivityPause ends the connection so the next checkEnvironment builds a new client.
 */
package es.zenritec.core.presentation.billing

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.RemoveSponsorsUseCaseContract
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.presentation.didomi.DidomiManager
import es.zenritec.core.presentation.listener.MainBillingListener

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class GoogleBilling(
    private val configurationRepositoryContract: ConfigurationRepositoryContract,
    private val dispatcher: CoroutineDispatcher,
    private val didomiContract: DidomiManager,
    private val removeSponsorsUseCase: RemoveSponsorsUseCaseContract?
) : BillingProvider, LifecycleObserver {

    /**
     * Built only inside checkEnvironment on the notifications-disabled path. restorePurchases
     * checks isInitialized, but onActivityPause and queryProductDetails use it directly, so
     * checkEnvironment must have taken that path first.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Stays null until the product-details callback finds "clsub001". While it is null,
     * purchaseSubscription does nothing and openSubscriptionFlow opens the generic subscriptions
     * page.
     */
    private var productDetails: ProductDetails? = null

    /**
     * Seeded from whether the IS_SUBSCRIBED key exists, then overwritten by each
     * updateSubscribedStatus call. isSubscribed returns it as is.
     */
    private var subscribed = false
    /**
     * Set after launchBillingFlow and cleared by the next listener callback, so handlePurchases
     * can tell a result from this launch apart from other updates.
     */
    private var purchaseFlowLaunched = false
    private var mainBillingListener: MainBillingListener? = null

    private val _products = MutableStateFlow<List<ProductDisplayModel>>(emptyList())
    private val products: StateFlow<List<ProductDisplayModel>> = _products.asStateFlow()

    override fun getProductsFlow(): StateFlow<List<ProductDisplayModel>> = products

    private val _selectedProduct = MutableStateFlow<ProductDetails?>(null)
    private val selectedProduct = _selectedProduct.asStateFlow()

    private val _subscribed: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val subscribedFlow = _subscribed.asStateFlow()

    /**
     * OtherResponse(false) marks that no result has arrived yet. Each billing outcome replaces it
     * with a SuccessResponse, and clearSubscriptionStatus puts the initial value back so the next
     * result is seen as a change.
     */
    private val _subscriptionStatus: MutableStateFlow<DataResponse<Boolean>> =
        MutableStateFlow(DataResponse.OtherResponse(false))
    private val subscriptionStatus = _subscriptionStatus.asStateFlow()

    override fun clearSubscriptionStatus() {
        _subscriptionStatus.value = DataResponse.OtherResponse(false)
    }

    override fun checkEnvironment(activity: FragmentActivity) {

        // When this returns true, billing is skipped entirely and the user is treated as
        // subscribed.
        val displayPermissionsAllowed = configurationRepositoryContract.isNotificationsEnabled()

        if (!displayPermissionsAllowed) {

            // Check if the user is already subscribed
            subscribed = configurationRepositoryContract.containsKey("IS_SUBSCRIBED")

            // Set MainActivity as the billing listener
            if (activity is MainBillingListener) {
                mainBillingListener = activity
            }

            // Initialize billing if it has not been, or resume if needed
            if (!::billingClient.isInitialized || !billingClient.isReady) {
                // After onActivityPause, endConnection leaves isReady false, so the next call
                // reaches this point and replaces the old client with a new one rather than
                // reconnecting it.
                billingClient =
                    BillingClient.newBuilder(activity.applicationContext).setListener { result, purchases ->
                        handlePurchases(result, purchases)
                    }.enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                    ).build()
            }

            if (!billingClient.isReady) {
                // Set up billing asynchronously
                billingClient.startConnection(object :
                    BillingClientStateListener {
                    // Called asynchronously on the billing client's callback.
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        when (billingResult.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                                // A new scope with no parent job, so this work is not cancelled
                                // with the activity. restorePurchases runs to completion before
                                // queryProductDetails starts.
                                CoroutineScope(dispatcher).launch {
                                    // Query existing subscriptions
                                    restorePurchases()
                                    // Fetch active subscription details
                                    queryProductDetails()
                                }
                            }

                            else -> {

                                // A failed setup is logged and reported, and it emits
                                // SuccessResponse(false) so collectors still receive a result.
                                Firebase.crashlytics
                                    .log(billingResult.debugMessage)
                                val exception = Exception()
                                Firebase.crashlytics.recordException(exception)

                                Timber.tag("BILLINGR").d(billingResult.debugMessage)
                                _subscriptionStatus.value = DataResponse.SuccessResponse(false)
                            }
                        }

                    }

                    // Only logs. Nothing reconnects here, and the next checkEnvironment call sees
                    // isReady false and rebuilds the client.
                    override fun onBillingServiceDisconnected() {
                        Timber.tag("BILLINGR").d("Billing connection disconnected")
                    }
                })
            } else {
                // Already connected: refresh purchases and product details
                CoroutineScope(dispatcher).launch {
                    restorePurchases()
                    queryProductDetails()
                }
            }
        } else {
            // Set subscribed as true as the app is upselling
            updateSubscribedStatus(true)
        }
    }

    /**
     * Ending the connection makes isReady false, which forces a rebuild on the next
     * checkEnvironment.
     */
    override fun onActivityPause() {
        billingClient.endConnection()
    }

    override fun onActivityResume() {
        mainBillingListener = null
    }

    override fun activateSubscription() {
        _subscribed.value = false
    }


    override fun purchaseSubscription(activity: FragmentActivity) {
        if (productDetails != null) {

            // Only the first subscription offer is used, and an empty token is passed when the
            // product has no offers.
            val productDetailsParamsList = listOf(
                //  set productDetails
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails!!)
                    // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                    // for a list of offers that are available to the user
                    .setOfferToken(
                        productDetails!!.subscriptionOfferDetails?.firstOrNull()?.offerToken
                            ?: ""
                    )
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // The outcome arrives later through the client listener in handlePurchases, not from
            // this call.
            billingClient.launchBillingFlow(activity, billingFlowParams)
            purchaseFlowLaunched = true

        }
    }

    override fun isSubscribed(): Boolean {
        return subscribed
    }

    /**
     * Returns silently when the client is missing or not connected, leaving the status flows
     * unchanged.
     */
    override suspend fun restorePurchases() {
        if (!::billingClient.isInitialized || !billingClient.isReady) {
            return
        }

        // Fetch active subscription
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()

        val result = billingClient.queryPurchasesAsync(params)

        val billingResult = result.billingResult
        val purchases = result.purchasesList

        // A failed query emits SuccessResponse(false) and returns before the subscribed state is
        // changed.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {

            Firebase.crashlytics
                .log(billingResult.debugMessage)
            val exception = Exception()
            Firebase.crashlytics.recordException(exception)

            Timber.tag("BILLINGR").d(billingResult.debugMessage)
            _subscriptionStatus.value = DataResponse.SuccessResponse(false)
            return
        }

        // Only the first purchase containing the product is checked. A pending or missing purchase
        // gives false, so a pending purchase counts as not subscribed.
        val purchase = purchases.find { it.products.contains("clsub001") }

        updateSubscribedStatus(purchase?.purchaseState == Purchase.PurchaseState.PURCHASED)

        // Every unacknowledged purchase in the list is acknowledged, whatever its product or
        // state.
        val noAcksYet = purchases.filter { !it.isAcknowledged }

        noAcksYet.forEach { purchase ->
            val purchaseToken = purchase.purchaseToken

            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()

            // The acknowledgement callback is empty, so a failed acknowledgement is neither
            // retried nor reported.
            this.billingClient.acknowledgePurchase(acknowledgePurchaseParams) { }
        }
    }

    override fun getSubscriptionStatusFlow(): StateFlow<DataResponse<Boolean>> {
        return subscriptionStatus
    }

    /**
     * Receives the listener results for purchases started by launchBillingFlow.
     */
    private fun handlePurchases(
        result: BillingResult, purchases: List<Purchase>?
    ) {
        // The subscribed state changes only on OK with a non-null list. Any matching purchase in
        // the PURCHASED state makes it true.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            updateSubscribedStatus(purchases.any { purchase ->
                purchase.products.contains("clsub001") &&
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            })
        }

        // Update the UI to reflect the changes
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchaseFlowLaunched) mainBillingListener?.onPurchasesUpdated()
        // Cleared after every callback. For example, a cancelled purchase gives a non-OK code: the
        // listener is notified, the subscribed state is unchanged, and the flag resets.
        purchaseFlowLaunched = false
    }

    override fun openSubscriptionFlow(activity: FragmentActivity) {
        // With details loaded, the URL carries the product id and this app's package in that
        // order. The escaped dollar signs keep Kotlin from treating %1$s and %2$s as templates.
        val url = productDetails?.let {
            "https://play.google.com/store/account/subscriptions?sku=%1\$s&package=%2\$s".format(
                it.productId, activity.packageName
            )
        } ?: "https://play.google.com/store/account/subscriptions"

        Intent(Intent.ACTION_VIEW).run {
            this.data = Uri.parse(url)
            activity.startActivity(this)
        }
    }

    override fun getSubscribedFlow(): StateFlow<Boolean> {
        return subscribedFlow
    }

    /**
     * Does nothing when the client is not connected, so productDetails and the products flow keep
     * their earlier values.
     */
    private fun queryProductDetails() {
        if (billingClient.isReady) {
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("clsub001")
                            .setProductType(BillingClient.ProductType.SUBS).build()
                    )
                ).build()

            // The billing result is ignored. An empty list sets productDetails to null and
            // publishes an empty product list.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { _, productDetailsList ->
                productDetails =
                    productDetailsList.firstOrNull { details -> details.productId == "clsub001" }
                // Offered as products with the formatted price of the first pricing phase.
                _products.value = productDetailsList.map { product ->
                    ProductDisplayModel(
                        id = product.productId,
                        name = product.name,
                        description = product.description,
                        price = product.subscriptionOfferDetails?.firstOrNull()
                            ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: ""
                    )
                }
            }
        }
    }

    /**
     * The emitted status is true only when the IS_SUBSCRIBED key existed before and the new state
     * is false. In that case consent is also reset. Every other combination emits false.
     */
    fun updateSubscribedStatus(isSubscribed: Boolean) {
        // Read before the asynchronous setFlag below, so this reflects the stored state from
        // before this update.
        val wasAlreadySubscribed = configurationRepositoryContract.containsKey("IS_SUBSCRIBED")
        if (wasAlreadySubscribed) {
            if (!isSubscribed) {
                didomiContract.resetConsent()
                _subscriptionStatus.value = DataResponse.SuccessResponse(true)
            } else {
                _subscriptionStatus.value = DataResponse.SuccessResponse(false)
            }
        } else {
            _subscriptionStatus.value = DataResponse.SuccessResponse(false)
        }

        // The in-memory flag changes right away, while the stored flag is written later on the
        // dispatcher.
        subscribed = isSubscribed

        // Runs on a detached scope. Sponsor removal is invoked only when subscribed and only if
        // the use case was supplied.
        CoroutineScope(dispatcher).launch {
            configurationRepositoryContract.setFlag("IS_SUBSCRIBED", isSubscribed)
            if (isSubscribed) {
                removeSponsorsUseCase?.invoke()
            }
        }

    }
}
