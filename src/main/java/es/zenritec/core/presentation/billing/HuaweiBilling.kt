/*
 * Implements BillingProvider on the Huawei IAP client, keeping subscription state in three places:
 * the in-memory subscribed flag, the persisted IS_SUBSCRIBED flag in configRepository and the
 * _subscriptionStatus flow. checkEnvironment either asks IapClient whether the environment is
 * ready, leaving the outcome to its listeners, or applies a subscribed state at once.
 * applySubscriptionState and activateSubscription persist the flag and, when subscribed, run
 * removeSponsorsUseCase on the dispatcher.
 */
package es.zenritec.core.presentation.billing

import androidx.fragment.app.FragmentActivity

import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.StartIapActivityReq

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.RemoveSponsorsUseCaseContract
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.presentation.didomi.DidomiManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HuaweiBilling(
    private val configRepository: ConfigurationRepositoryContract,
    private val dispatcher: CoroutineDispatcher,
    private val didomiManager: DidomiManager,
    private val removeSponsorsUseCase: RemoveSponsorsUseCaseContract?
) : BillingProvider {

    /**
     * In-memory flag returned by isSubscribed; set by checkEnvironment, activateSubscription and
     * applySubscriptionState.
     */
    private var subscribed: Boolean = false

    /**
     * Internal and a plain JVM field so other classes in this module can set it; outside callers
     * only see the read-only subscriptionStatus.
     */
    @JvmField
    internal val _subscriptionStatus = MutableStateFlow<DataResponse<Boolean>>(
        DataResponse.OtherResponse(false)
    )
    private val subscriptionStatus: StateFlow<DataResponse<Boolean>> =
        _subscriptionStatus.asStateFlow()

    internal val _productList = MutableStateFlow<List<ProductDisplayModel>>(emptyList())
    private val productList: StateFlow<List<ProductDisplayModel>> =
        _productList.asStateFlow()

    private val _purchaseResult = MutableStateFlow<Any?>(null)
    val purchaseResultFlow: StateFlow<Any?> = _purchaseResult.asStateFlow()

    private val subscribedState: StateFlow<Boolean> = MutableStateFlow(false)

    override fun clearSubscriptionStatus() {
        _subscriptionStatus.value = DataResponse.OtherResponse(false)
    }

    override fun checkEnvironment(activity: FragmentActivity) {
        // With notifications disabled the stored key seeds subscribed and the IAP environment
        // check follows; otherwise the provider is marked subscribed without contacting IAP.
        if (!configRepository.isNotificationsEnabled()) {
            // Takes the presence of the IS_SUBSCRIBED key, not its stored value.
            subscribed = configRepository.containsKey("IS_SUBSCRIBED")
            val iapClient: IapClient = Iap.getIapClient(activity)
            val task: Task<IsEnvReadyResult> = iapClient.isEnvReady()
            task.addOnSuccessListener(
                HuaweiBillingSuccessListener(this@HuaweiBilling, activity)
            ).addOnFailureListener(BillingFailureListener(0))
        } else {
            applySubscriptionState(true)
        }
    }

    override fun getSubscriptionStatusFlow(): StateFlow<DataResponse<Boolean>> = subscriptionStatus

    override fun getProductsFlow(): StateFlow<List<ProductDisplayModel>> = productList

    override fun getSubscribedFlow(): StateFlow<Boolean> = subscribedState

    override fun onActivityResume() {
    }

    override fun onActivityPause() {
    }

    /**
     * subscribed changes at once, while storing the flag and removing sponsors run later in a new
     * scope on dispatcher, so isSubscribed can be true before the flag is stored.
     */
    override fun activateSubscription() {
        subscribed = true
        CoroutineScope(dispatcher).launch {
            configRepository.setFlag("IS_SUBSCRIBED", true)
            removeSponsorsUseCase?.invoke()
        }
    }

    override fun isSubscribed(): Boolean = subscribed

    override fun openSubscriptionFlow(activity: FragmentActivity) {
        val req = StartIapActivityReq().apply {
            type = 3
            subscribeProductId = "clsub001"
        }
        Iap.getIapClient(activity)
            .startIapActivity(req)
            .addOnSuccessListener(BillingSuccessListener(activity, 2))
            .addOnFailureListener(HuaweiBillingFailureListener(this, 0))
    }

    override fun purchaseSubscription(activity: FragmentActivity) {
        val req = PurchaseIntentReq().apply {
            productId = "clsub001"
            priceType = 2
        }
        Iap.getIapClient(activity)
            .createPurchaseIntent(req)
            .addOnSuccessListener(HuaweiBillingSuccessListener(activity, this))
            .addOnFailureListener(HuaweiBillingFailureListener(this, 1))
    }

    override suspend fun restorePurchases() {
    }

    /**
     * With a stored IS_SUBSCRIBED key, false resets consent and emits SuccessResponse(true), and
     * true emits SuccessResponse(false); with no key SuccessResponse(false) is emitted either way.
     * For example, a first call with true emits false, then stores the flag and removes sponsors.
     */
    fun applySubscriptionState(subscribed: Boolean) {
        // Read before the flag is written below, so when the flag was never stored the no-key
        // branch is taken.
        val hasStored = configRepository.containsKey("IS_SUBSCRIBED")
        if (hasStored) {
            if (!subscribed) {
                didomiManager.resetConsent()
                _subscriptionStatus.value = DataResponse.SuccessResponse(true)
            } else {
                _subscriptionStatus.value = DataResponse.SuccessResponse(false)
            }
        } else {
            _subscriptionStatus.value = DataResponse.SuccessResponse(false)
        }
        this.subscribed = subscribed

        CoroutineScope(dispatcher).launch {
            configRepository.setFlag("IS_SUBSCRIBED", subscribed)
            if (subscribed) {
                removeSponsorsUseCase?.invoke()
            }
        }
    }
}
