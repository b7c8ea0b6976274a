/*
 * Declares a billing backend driven from a FragmentActivity: checking the environment, starting
 * subscription and purchase flows, restoring purchases and following activity resume and pause,
 * with subscription status, products and a subscribed flag exposed as StateFlows.
 */
package es.zenritec.core.presentation.billing

import androidx.fragment.app.FragmentActivity

import es.zenritec.core.domain.helper.DataResponse

import kotlinx.coroutines.flow.StateFlow

interface BillingProvider {
    fun checkEnvironment(activity: FragmentActivity)
    fun clearSubscriptionStatus()
    fun onActivityResume()
    fun onActivityPause()
    fun isSubscribed(): Boolean
    fun openSubscriptionFlow(activity: FragmentActivity)
    fun purchaseSubscription(activity: FragmentActivity)
    suspend fun restorePurchases()
    fun getSubscriptionStatusFlow(): StateFlow<DataResponse<Boolean>>
    fun getProductsFlow(): StateFlow<List<ProductDisplayModel>>
    fun activateSubscription()
    fun getSubscribedFlow(): StateFlow<Boolean>

}
