/*
 * Handles successful Huawei IAP task results, and kind decides how result and target are cast.
 * Kind 0 turns owned purchases into a subscription state on HuaweiBilling, and kind 1 publishes
 * the product list to it. Any other kind starts the IAP activity from a FragmentActivity. If kind
 * and target do not match, the cast throws a ClassCastException.
 */
package es.zenritec.core.presentation.billing

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.amazon.aps.ads.util.TAG
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.ProductInfoResult
import com.huawei.hms.iap.entity.StartIapActivityResult
import es.zenritec.core.domain.helper.DataResponse
import org.json.JSONException
import timber.log.Timber

class BillingSuccessListener(private val target: Any, private val kind: Int): OnSuccessListener<Any> {
    @SuppressLint("TimberTagLength")
    override fun onSuccess(result: Any?) {
        when(kind){
            0 -> {
                val data = (result as OwnedPurchasesResult?)?.inAppPurchaseDataList
                val huawei = target as HuaweiBilling
                // A null or empty purchase list means there is no subscription, so the state is
                // set to false.
                if(data == null || data.isEmpty()) {
                    huawei.applySubscriptionState(subscribed = false)
                }else{
                    // applySubscriptionState is called once for each purchase entry, not once for
                    // the whole list.
                    data.forEach { inAppPurchaseDataStr ->
                        try {
                            InAppPurchaseData(inAppPurchaseDataStr).let{
                                // Subscribed is true only when the entry's productId is "clsub001"
                                // and its subscription is valid. For example, a valid subscription
                                // to any other product gives false.
                                huawei.applySubscriptionState(it.productId == "clsub001" && it.isSubValid)
                            }
                        } catch (e: JSONException) {
                            Firebase.crashlytics.recordException(e)
                            Timber.tag(huawei.TAG).e(e)
                            huawei._subscriptionStatus.value = DataResponse.SuccessResponse(false)
                        }
                    }
                }
            }
            // Each ProductInfo is mapped to a ProductDisplayModel in the same order. The cast here
            // is non-null, so a null result throws.
            1 -> (target as HuaweiBilling)._productList.value = (result as ProductInfoResult).productInfoList.map { ProductDisplayModel(it.productId, it.productName, it.productDesc, it.price) }
            else -> (result as StartIapActivityResult?)?.startActivity(target as FragmentActivity)
        }

    }
}
